package refresh;

/**
 * Text appearances of the ui kit views.
 */
public final class StyleRes {
    public static final int TextAppearance_App_Caption1 = uikit.R.style.TextAppearance_App_Caption1;
}
