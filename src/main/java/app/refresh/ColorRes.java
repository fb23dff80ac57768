/*
 * Exposes six ui kit colour resource ids as public static int fields named after their resources.
 * A colour removed from the kit breaks compilation here.
 */
package app.refresh;

/**
 * Colours of the ui kit views.
 */
public final class ColorRes {
    public static final int button_color = uikit.R.color.button_color;
    public static final int cropColor = uikit.R.color.cropColor;
    public static final int emojiTabSelected = uikit.R.color.emojiTabSelected;
    public static final int emojiTabNormal = uikit.R.color.emojiTabNormal;
    public static final int spreadColor = uikit.R.color.spreadColor;
    public static final int tab_indicator = uikit.R.color.tab_indicator;
}
