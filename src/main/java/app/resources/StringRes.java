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
    public static final int freeCardPrefix = com.zaldanor.R.string.freeCardPrefix;
    public static final int freeCardSuffix = com.zaldanor.R.string.freeCardSuffix;
    public static final int consumeLevelMessage = com.zaldanor.R.string.consumeLevelMessage;
    public static final int delete_video_hint = com.zaldanor.R.string.delete_video_hint;
}
