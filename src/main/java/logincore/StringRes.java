package logincore;

/**
 * String resources the login screens read, by the names the code uses.
 */
public final class StringRes {
    public static final int agreement_format = com.zaldanor.R.string.agreement_format;
    public static final int google_unavailable = com.zaldanor.R.string.google_unavailable;
    public static final int login_cancelled = com.zaldanor.R.string.login_cancelled;
    public static final int privacy_text = com.zaldanor.R.string.privacy_text;
    public static final int register_failed_prefix = com.zaldanor.R.string.register_failed_prefix;
    public static final int terms_text = com.zaldanor.R.string.terms_text;
}
