/*
 * Exposes ui kit drawable resource ids as public static int fields. Most fields keep the resource
 * name. The camel-case ones map to snake-case resources, for example floatingIcon to floating_icon
 * and redPoint to red_point, so search by the resource name when tracing a drawable. A drawable
 * renamed or dropped in the kit makes this class fail to compile.
 */
package app.refresh;

/**
 * Drawables of the ui kit views.
 */
public final class DrawableResIds {
    public static final int error_icon = uikit.R.drawable.error_icon;
    public static final int empty_icon = uikit.R.drawable.empty_icon;
    public static final int floatingIcon = uikit.R.drawable.floating_icon;
    public static final int closeIcon = uikit.R.drawable.close_icon;
    public static final int icEmojiTabDefault = uikit.R.drawable.ic_emoji_tab_default;
    public static final int icEmojiTabPreview = uikit.R.drawable.ic_emoji_tab_preview;
    public static final int ic_image_placeholder = uikit.R.drawable.ic_image_placeholder;
    /**
     * bg_dot_selected and bg_dot_normal form a selected and normal pair.
     */
    public static final int bg_dot_selected = uikit.R.drawable.bg_dot_selected;
    public static final int bg_dot_normal = uikit.R.drawable.bg_dot_normal;
    public static final int uikit_bg_live_status = uikit.R.drawable.uikit_bg_live_status;
    public static final int uikit_bg_room_status = uikit.R.drawable.uikit_bg_room_status;
    public static final int placeholder = uikit.R.drawable.placeholder;
    public static final int redPoint = uikit.R.drawable.red_point;
    public static final int ic_pay_pending = uikit.R.drawable.ic_pay_pending;
    public static final int bg_top_float = uikit.R.drawable.bg_top_float;
    /**
     * Enabled and disabled variants of the same background.
     */
    public static final int bg_piggy_get_enabled = uikit.R.drawable.bg_piggy_get_enabled;
    public static final int bg_piggy_get_disabled = uikit.R.drawable.bg_piggy_get_disabled;
    public static final int layer_gray_02 = uikit.R.drawable.layer_gray_02;
    /**
     * The eleven filter drawables, filterNormal to filterTender, have string fields of the same
     * names in StringResIds, so an icon and its label can be found by one name.
     */
    public static final int filterNormal = uikit.R.drawable.filter_normal;
    public static final int filterPeach = uikit.R.drawable.filter_peach;
    public static final int filterLove = uikit.R.drawable.filter_love;
    public static final int filterBlues = uikit.R.drawable.filter_blues;
    public static final int filterSummer = uikit.R.drawable.filter_summer;
    public static final int filterFresh = uikit.R.drawable.filter_fresh;
    public static final int filterIce = uikit.R.drawable.filter_ice;
    public static final int filterCool = uikit.R.drawable.filter_cool;
    public static final int filterStudent = uikit.R.drawable.filter_student;
    public static final int filterMorning = uikit.R.drawable.filter_morning;
    public static final int filterTender = uikit.R.drawable.filter_tender;
    /**
     * Not one of the eleven named filters; it has no string of the same name.
     */
    public static final int filterSelectedBackground = uikit.R.drawable.filter_selected_background;
    public static final int beautyIcon = uikit.R.drawable.beauty_icon;
}
