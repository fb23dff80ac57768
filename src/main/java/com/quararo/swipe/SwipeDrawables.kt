package com.quararo.swipe

/**
 * Drawable resources of the swipe screens, each initialised from the generated R.
 */
object SwipeDrawables {
    @JvmField
    val defaultAvatar = com.zaldanor.R.drawable.defaultAvatar
}
