package loginbase;

/**
 * String resources the login screens read, by the names the code uses.
 */
public final class StringRes {
    public static final int cancelledMessage = com.zaldanor.R.string.cancelledMessage;
    public static final int notAvailable = com.zaldanor.R.string.notAvailable;
    public static final int registerFailedPrefix = com.zaldanor.R.string.registerFailedPrefix;
}
