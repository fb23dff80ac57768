package app.base;

/**
 * String resources the login screens read, by the names the code uses.
 */
public final class StringRes {
    public static final int LOGIN_ERROR_MESSAGE = com.zaldanor.R.string.LOGIN_ERROR_MESSAGE;
}
