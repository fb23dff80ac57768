/*
 * Gives Java code color resource ids as static final int fields read from the generated R; each is
 * an id to resolve through Android Resources, not a color value, and several fields carry shorter
 * names than their R entries.
 */
package res;

/**
 * Color resources the login screens read, by the names the code uses.
 */
public final class ColorRes {
    /**
     * ERROR and NORMAL are separate entries from tip_error and tip_normal and from
     * AppColors.underlineError and underlineNormal, so each pair is set on its own.
     */
    public static final int ERROR = com.zaldanor.R.color.ERROR;
    public static final int NORMAL = com.zaldanor.R.color.NORMAL;
    public static final int tip_error = com.zaldanor.R.color.tip_error;
    public static final int tip_normal = com.zaldanor.R.color.tip_normal;
    public static final int webview_title = com.zaldanor.R.color.webview_title;
    public static final int placeholder_background = com.zaldanor.R.color.placeholder_background;
    public static final int actionLinkColor = com.zaldanor.R.color.actionLinkColor;
    public static final int COLOR_TEXT = com.zaldanor.R.color.COLOR_TEXT;
    public static final int COLOR_SUB_TEXT = com.zaldanor.R.color.COLOR_SUB_TEXT;
    public static final int titleText = com.zaldanor.R.color.titleText;
    public static final int titleClip = com.zaldanor.R.color.titleClip;
    public static final int indicatorLine = com.zaldanor.R.color.indicatorLine;
    public static final int color_06CAC7 = com.zaldanor.R.color.color_06CAC7;
    public static final int color_808A9E = com.zaldanor.R.color.color_808A9E;
    public static final int white = com.zaldanor.R.color.white;
    public static final int dragItemBackground = com.zaldanor.R.color.dragItemBackground;
    public static final int coinTextNormal = com.zaldanor.R.color.coinTextNormal;
    public static final int coinTextFailed = com.zaldanor.R.color.coinTextFailed;
    public static final int coinStatusDefault = com.zaldanor.R.color.coinStatusDefault;
    public static final int coinStatusSuccess = com.zaldanor.R.color.coinStatusSuccess;
    public static final int coinStatusFailed = com.zaldanor.R.color.coinStatusFailed;
    /**
     * From here to the end the field names drop the prefix of their R entries: statusActive reads
     * chat_status_active and tabText reads chat6_tab_text, so a search by field name does not find
     * the resource.
     */
    public static final int statusActive = com.zaldanor.R.color.chat_status_active;
    public static final int statusOnline = com.zaldanor.R.color.chat_status_online;
    public static final int statusBusy = com.zaldanor.R.color.chat_status_busy;
    public static final int statusOffline = com.zaldanor.R.color.chat_status_offline;
    /**
     * These three keep upper-case names while their R entries are lower-case with a chat_hint
     * prefix.
     */
    public static final int HINT_HIGHLIGHT_BACKGROUND = com.zaldanor.R.color.chat_hint_highlight_background;
    public static final int HINT_HIGHLIGHT_TEXT = com.zaldanor.R.color.chat_hint_highlight_text;
    public static final int HINT_DEFAULT_TEXT = com.zaldanor.R.color.chat_hint_default_text;
    public static final int tabText = com.zaldanor.R.color.chat6_tab_text;
    public static final int clipColor = com.zaldanor.R.color.chat6_tab_clip;
    public static final int indicatorColor = com.zaldanor.R.color.chat6_tab_indicator;
}
