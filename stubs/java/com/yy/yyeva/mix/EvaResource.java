/*
 * Stand-in for YYEVA's dynamic resource (YYEVA is not served): one tagged slot of an animation
 * whose text and text style the app fills in.
 */
package com.yy.yyeva.mix;

public class EvaResource {
    private final String tag;
    private String text;
    private int fontSize;
    private String textAlign;
    private int textColor = -1;

    public EvaResource(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public String getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(String textAlign) {
        this.textAlign = textAlign;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
