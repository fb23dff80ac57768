package res;

/**
 * Color resources the login screens read, by the names the code uses.
 */
public final class ColorRes {
    public static final int ERROR = com.zaldanor.R.color.ERROR;
    public static final int NORMAL = com.zaldanor.R.color.NORMAL;
    public static final int tip_error = com.zaldanor.R.color.tip_error;
    public static final int tip_normal = com.zaldanor.R.color.tip_normal;
    public static final int webview_title = com.zaldanor.R.color.webview_title;
    public static final int placeholder_background = com.zaldanor.R.color.placeholder_background;
    public static final int actionLinkColor = com.zaldanor.R.color.actionLinkColor;
    public static final int COLOR_TEXT = com.zaldanor.R.color.COLOR_TEXT;
    public static final int COLOR_SUB_TEXT = com.zaldanor.R.color.COLOR_SUB_TEXT;
}
