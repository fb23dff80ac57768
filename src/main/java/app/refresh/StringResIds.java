/*
 * Exposes ui kit string resource ids as public static int fields, for a caller to resolve through
 * getString or a view's setText. Names mostly keep the kit's resource names, so
 * StringResIds.lately reads R.string.lately.
 */
package app.refresh;

/**
 * Strings of the ui kit views.
 */
public final class StringResIds {
    public static final int error_msg = uikit.R.string.error_msg;
    public static final int empty_msg = uikit.R.string.empty_msg;
    public static final int empty_button_msg = uikit.R.string.empty_button_msg;
    public static final int recentlyUsed = uikit.R.string.recentlyUsed;
    public static final int emojiTitle = uikit.R.string.emojiTitle;
    public static final int lately = uikit.R.string.lately;
    public static final int normal = uikit.R.string.normal;
    public static final int uikit_head_spread_status_mode5 = uikit.R.string.uikit_head_spread_status_mode5;
    public static final int uikit_head_spread_status = uikit.R.string.uikit_head_spread_status;
    /**
     * pay_pending_title and pay_pending_content make one title and body pair, next to the
     * ic_pay_pending drawable in DrawableResIds.
     */
    public static final int pay_pending_title = uikit.R.string.pay_pending_title;
    public static final int pay_pending_content = uikit.R.string.pay_pending_content;
    /**
     * The piggy strings give a success message, an amount label, claimed and unclaimed status
     * labels, and a claim label.
     */
    public static final int piggy_claim_success = uikit.R.string.piggy_claim_success;
    public static final int piggy_amount_label = uikit.R.string.piggy_amount_label;
    public static final int piggy_status_claimed = uikit.R.string.piggy_status_claimed;
    public static final int piggy_claimed = uikit.R.string.piggy_claimed;
    public static final int piggy_status_unclaimed = uikit.R.string.piggy_status_unclaimed;
    public static final int piggy_claim = uikit.R.string.piggy_claim;
    /**
     * Labels for the eleven filters. They use the same field names as the filter drawables in
     * DrawableResIds, filterNormal to filterTender.
     */
    public static final int filterNormal = uikit.R.string.filterNormal;
    public static final int filterPeach = uikit.R.string.filterPeach;
    public static final int filterLove = uikit.R.string.filterLove;
    public static final int filterBlues = uikit.R.string.filterBlues;
    public static final int filterSummer = uikit.R.string.filterSummer;
    public static final int filterFresh = uikit.R.string.filterFresh;
    public static final int filterIce = uikit.R.string.filterIce;
    public static final int filterCool = uikit.R.string.filterCool;
    public static final int filterStudent = uikit.R.string.filterStudent;
    public static final int filterMorning = uikit.R.string.filterMorning;
    public static final int filterTender = uikit.R.string.filterTender;
}
