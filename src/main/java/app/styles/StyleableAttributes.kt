package app.styles

/**
 * Holds styleable resources, each initialised from the generated R.
 */
object StyleableAttributes {
    @JvmField
    val giftSubPanel: IntArray = com.zaldanor.R.styleable.GiftSubPanel

    @JvmField
    val giftSubPanelIsBlackBg = com.zaldanor.R.styleable.GiftSubPanel_isBlackBg
}
