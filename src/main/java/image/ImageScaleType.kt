package image

/**
 * How ImageLoader fits a loaded image into its view.
 */
enum class ImageScaleType {
    CENTER_CROP,
    FIT_CENTER,
    CENTER_INSIDE,
}
