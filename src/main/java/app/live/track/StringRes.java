/*
 * Re-exports string ids from the uikit R class as static int fields for use in this package.
 */
package app.live.track;

/**
 * Strings of the live-room popups (sign-in, tasks, boxes, call back).
 */
public final class StringRes {
    public static final int B065 = uikit.R.string.B065;
    public static final int open_box_toast = uikit.R.string.open_box_toast;
    public static final int open_box_button_text = uikit.R.string.open_box_button_text;
    public static final int txt_get_more_tasks = uikit.R.string.txt_get_more_tasks;
    public static final int ok_ok = uikit.R.string.ok_ok;
    public static final int countdownFormat = uikit.R.string.countdownFormat;
    /**
     * Six day labels, sign_day_one through sign_day_six, each with its own string id. No value
     * here is computed from a day number.
     */
    public static final int sign_day_one = uikit.R.string.sign_day_one;
    public static final int sign_day_two = uikit.R.string.sign_day_two;
    public static final int sign_day_three = uikit.R.string.sign_day_three;
    public static final int sign_day_four = uikit.R.string.sign_day_four;
    public static final int sign_day_five = uikit.R.string.sign_day_five;
    public static final int sign_day_six = uikit.R.string.sign_day_six;
}
