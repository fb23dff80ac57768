package com.quararo.swipe

/**
 * Drawables of the card's page bar, each initialised from the generated R.
 */
object BarDrawables {
    @JvmField
    val checked = com.zaldanor.R.drawable.swipe_bar_checked

    @JvmField
    val unchecked = com.zaldanor.R.drawable.swipe_bar_unchecked
}
