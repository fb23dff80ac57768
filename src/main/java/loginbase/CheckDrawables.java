package loginbase;

/**
 * Drawable resources the login screens read, by the names the code uses.
 */
public final class CheckDrawables {
    public static final int checked = com.zaldanor.R.drawable.checked;
    public static final int unchecked = com.zaldanor.R.drawable.unchecked;
}
