package com.quararo.swipe

/**
 * Style resources of the swipe screens, each initialised from the generated R.
 */
object SwipeStyles {
    @JvmField
    val dialogStyle = com.zaldanor.R.style.dialogStyle
}
