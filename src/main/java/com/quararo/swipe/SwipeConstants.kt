package com.quararo.swipe

import image.ImageScaleType

/**
 * Values shared by the swipe card views.
 */
object SwipeConstants {
    /** A card's video cover fills its page. */
    val COVER_IMAGE_OPTION = ImageScaleType.CENTER_CROP
}
