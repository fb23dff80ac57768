/*
 * Exposes string resource ids from two generated R classes as public static int fields. The first
 * six come from the ui kit's R and the rest from the app's R, so removing a string from either
 * module breaks compilation here.
 */
package app.resources;

/**
 * Strings read through app.resources (media picker).
 */
public final class StringRes {
    public static final int choose_file = uikit.R.string.choose_file;
    public static final int take_photo = uikit.R.string.take_photo;
    public static final int choose_from_album = uikit.R.string.choose_from_album;
    public static final int choose_video = uikit.R.string.choose_video;
    public static final int cancel = uikit.R.string.cancel;
    public static final int camera_unavailable = uikit.R.string.camera_unavailable;
    /**
     * freeCardPrefix and freeCardSuffix are two separate strings, not one format string.
     */
    public static final int freeCardPrefix = com.zaldanor.R.string.freeCardPrefix;
    public static final int freeCardSuffix = com.zaldanor.R.string.freeCardSuffix;
    public static final int consumeLevelMessage = com.zaldanor.R.string.consumeLevelMessage;
    public static final int delete_video_hint = com.zaldanor.R.string.delete_video_hint;
    public static final int exposureSure = com.zaldanor.R.string.exposureSure;
    public static final int family_role_1 = com.zaldanor.R.string.family_role_1;
    public static final int family_role_2 = com.zaldanor.R.string.family_role_2;
    /**
     * These three are named as format strings; the arguments they expect are set in the resources,
     * not here.
     */
    public static final int active_days_format = com.zaldanor.R.string.active_days_format;
    public static final int interaction_days_format = com.zaldanor.R.string.interaction_days_format;
    public static final int intimacy_value_format = com.zaldanor.R.string.intimacy_value_format;
    public static final int voiceCall = com.zaldanor.R.string.voiceCall;
    public static final int videoCall = com.zaldanor.R.string.videoCall;
    public static final int costUnit = com.zaldanor.R.string.costUnit;
    public static final int income = com.zaldanor.R.string.income;
}
