/*
 * Copies six colour ids from the uikit R class into this package. Coin text, day text and item
 * background each have a plain colour and a _signed twin.
 */
package app.live.track;

/**
 * Colours of the sign-in dialog items.
 */
public final class ColorRes {
    public static final int sign_coin_text_signed = uikit.R.color.sign_coin_text_signed;
    public static final int sign_day_text_signed = uikit.R.color.sign_day_text_signed;
    public static final int sign_item_bg_signed = uikit.R.color.sign_item_bg_signed;
    public static final int sign_coin_text = uikit.R.color.sign_coin_text;
    public static final int sign_day_text = uikit.R.color.sign_day_text;
    public static final int sign_item_bg = uikit.R.color.sign_item_bg;
}
