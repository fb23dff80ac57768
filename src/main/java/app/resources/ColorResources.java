package app.resources;

/**
 * Colours read through app.resources (media picker).
 */
public final class ColorResources {
    public static final int dialog_cancel_text = uikit.R.color.dialog_cancel_text;
}
