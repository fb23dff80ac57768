/*
 * Exposes eight ui kit view ids as public static int fields named as in the kit's R. An id removed
 * from the kit breaks compilation of this class.
 */
package app.refresh;

/**
 * View ids of the ui kit views.
 */
public final class IdRes {
    public static final int statusBarBackground = uikit.R.id.statusBarBackground;
    public static final int statusBarIcon = uikit.R.id.statusBarIcon;
    public static final int errorMessage = uikit.R.id.errorMessage;
    public static final int errorIcon = uikit.R.id.errorIcon;
    public static final int retryButton = uikit.R.id.retryButton;
    public static final int photo_view = uikit.R.id.photo_view;
    public static final int tv_dot = uikit.R.id.tv_dot;
    public static final int svga_image = uikit.R.id.svga_image;
}
