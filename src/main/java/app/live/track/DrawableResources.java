/*
 * Re-exports drawable ids from the uikit R class as static int fields, so code in this package can
 * use them without naming that class.
 */
package app.live.track;

/**
 * Drawables of the live-room popups and the intimacy float.
 */
public final class DrawableResources {
    public static final int open_box_button_bg = uikit.R.drawable.open_box_button_bg;
    /**
     * bg_sign_dialog and bg_sign_btn each have a _free twin, giving two sets of dialog and button
     * backgrounds.
     */
    public static final int bg_sign_dialog_free = uikit.R.drawable.bg_sign_dialog_free;
    public static final int bg_sign_btn_free = uikit.R.drawable.bg_sign_btn_free;
    public static final int bg_sign_dialog = uikit.R.drawable.bg_sign_dialog;
    public static final int bg_sign_btn = uikit.R.drawable.bg_sign_btn;
    /**
     * The sign-item icon comes as three drawables: bg_sign_item_icon_signed,
     * bg_sign_item_icon_available and the plain bg_sign_item_icon.
     */
    public static final int bg_sign_item_icon_signed = uikit.R.drawable.bg_sign_item_icon_signed;
    public static final int bg_sign_item_icon_available = uikit.R.drawable.bg_sign_item_icon_available;
    public static final int bg_sign_item_icon = uikit.R.drawable.bg_sign_item_icon;
    /**
     * The float guide and the battery guide each come in three variants, one of them named
     * Default. Nothing in this class picks between the variants.
     */
    public static final int floatGuideXiaomi = uikit.R.drawable.float_guide_xiaomi;
    public static final int floatGuideMotorola = uikit.R.drawable.float_guide_motorola;
    public static final int floatGuideDefault = uikit.R.drawable.float_guide_default;
    public static final int batteryGuideXiaomi = uikit.R.drawable.battery_guide_xiaomi;
    public static final int batteryGuideMotorola = uikit.R.drawable.battery_guide_motorola;
    public static final int batteryGuideDefault = uikit.R.drawable.battery_guide_default;
    public static final int INTIMACY_GRAY_BG = uikit.R.drawable.intimacy_gray_bg;
    public static final int INTIMACY_PINK_BG = uikit.R.drawable.intimacy_pink_bg;
}
