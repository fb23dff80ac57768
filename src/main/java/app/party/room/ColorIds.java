package app.party.room;

/**
 * Public, mutable int fields, set by their initializers or the static initializer. Any code can overwrite one,
 * and the new value is then seen everywhere the field is read.
 */
public final class ColorIds {
    public static int color_a;
    public static int color_b;
    public static int color_c;
    public static int color_d;
    public static int color_e;
    public static int color_f;
    public static int COLOR_NORMAL = com.zaldanor.R.color.party_tab_normal;
    public static int COLOR_SELECTED = com.zaldanor.R.color.party_tab_selected;
    public static int e = com.zaldanor.R.color.party_create_tab_selected;
    public static int f = com.zaldanor.R.color.party_create_tab_normal;
    public static int party_rank_tab_selected = com.zaldanor.R.color.party_rank_tab_selected;
    public static int party_rank_tab_normal = com.zaldanor.R.color.party_rank_tab_normal;
    public static int placeholderColor = com.zaldanor.R.color.party_placeholder;
    public static int bannerBackground = com.zaldanor.R.color.party_banner_background;
    public static int guideWave = com.zaldanor.R.color.party_guide_wave;

    static {
        // Each assignment stands alone and none reads another field, so the order of these lines
        // does not matter. A newly declared field needs its own line here, or it reads as 0.
        ColorIds.color_a = 2131099750;
        ColorIds.color_b = 2131099758;
        ColorIds.color_c = 2131100596;
        ColorIds.color_d = 2131100824;
        ColorIds.color_e = 2131100881;
        ColorIds.color_f = 2131100884;
    }
}
