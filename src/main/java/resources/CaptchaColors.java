package resources;

/**
 * Color resources the login screens read, by the names the code uses.
 */
public final class CaptchaColors {
    public static final int codeText = com.zaldanor.R.color.codeText;
    public static final int cursor = com.zaldanor.R.color.cursor;
}
