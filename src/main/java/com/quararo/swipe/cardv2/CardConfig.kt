package com.quararo.swipe.cardv2

/**
 * How the card stack looks and whom it tells about swipes: the cards shown at once, the scale
 * and downward offset of each card beneath the top one, the top card's tilt at a full drag and
 * the share of the width a drag must pass to throw the card.
 */
class CardConfig {
    var showCount = 3
    var scaleGap = 0.05f
    var translateGapDp = 12
    var rotateDegree = 15f
    var swipeThreshold = 0.3f

    var swipeListener: CardCallback<*>? = null
        private set

    fun <T> setOnSwipeListener(listener: CardCallback<T>) {
        swipeListener = listener
    }

    companion object {
        const val SWIPING_NONE = -1
        const val SWIPING_LEFT = 4
        const val SWIPING_RIGHT = 8
    }
}
