package loginmodule;

/**
 * String resources the login screens read, by the names the code uses.
 */
public final class StringRes {
    public static final int adjust_register_token = com.zaldanor.R.string.adjust_register_token;
    public static final int login_type_captcha = com.zaldanor.R.string.login_type_captcha;
    public static final int login_type_facebook = com.zaldanor.R.string.login_type_facebook;
    public static final int login_type_google = com.zaldanor.R.string.login_type_google;
}
