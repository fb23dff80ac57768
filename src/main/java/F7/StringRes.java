package F7;

/**
 * String resources the login screens read, by the names the code uses.
 */
public final class StringRes {
    public static final int captchaSent = com.zaldanor.R.string.captchaSent;
}
