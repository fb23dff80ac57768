/*
 * Holds public, mutable static int ids: two set in the static initializer, two taken from
 * animation resources.
 */
package app.party.room;

public final class AttrIds {
    public static int attr_a;
    public static int attr_b;

    static {
        AttrIds.attr_a = 2130772015;
        AttrIds.attr_b = 2130772016;
    }

    /** The gift panel's slide in and out. */
    public static int panelEnter = com.zaldanor.R.anim.gift_panel_enter;
    public static int panelExit = com.zaldanor.R.anim.gift_panel_exit;
}
