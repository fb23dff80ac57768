package evbero;

/**
 * Drawable ids of the CP room seats (cp.view.CpRoomSeatItemView), each initialised from the generated R.
 */
public final class DrawableRes {
    public static int ic_seat_empty = com.zaldanor.R.drawable.ic_seat_empty;
    public static int ic_seat_empty_second = com.zaldanor.R.drawable.ic_seat_empty_second;
    public static int ic_seat_empty_third = com.zaldanor.R.drawable.ic_seat_empty_third;
    public static int ic_mic_off = com.zaldanor.R.drawable.ic_mic_off;
    public static int ic_mic_on = com.zaldanor.R.drawable.ic_mic_on;

    private DrawableRes() {
    }
}
