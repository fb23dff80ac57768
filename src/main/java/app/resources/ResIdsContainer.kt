package app.resources

/**
 * Holds the view ids of the containers a screen gives its panels, each initialised from the
 * generated R.
 */
object ResIdsContainer {
    @JvmField
    val giftRoomPanelContainer = com.zaldanor.R.id.giftRoomPanelContainer

    @JvmField
    val giftEffectContainer = com.zaldanor.R.id.giftEffectPanelContainer
}
