package app.party.room;

/**
 * Six public, mutable int fields filled in by the static initializer. Any code can overwrite one,
 * and the new value is then seen everywhere the field is read.
 */
public final class ColorIds {
    public static int color_a;
    public static int color_b;
    public static int color_c;
    public static int color_d;
    public static int color_e;
    public static int color_f;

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
