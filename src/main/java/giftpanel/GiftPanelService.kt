package giftpanel

/**
 * The gift panel as the chat, party and 1v1 hosts ask GiftServiceLocator for it.
 */
interface GiftPanelService : GiftPanelApi {
    /** Whether the panel is on screen. */
    fun isShowing(): Boolean

    fun hide()

    /** Selects the gift with this id in the loaded boxes; false when the panel holds no such gift. */
    fun selectGiftById(giftId: Int): Boolean

    /** A gift id to select as soon as the gift boxes are loaded. */
    fun setWaitingGiftId(giftId: Int)
}
