package giftpanel

/**
 * The gift panel as the chat, party and 1v1 hosts ask GiftServiceLocator for it.
 */
interface GiftPanelService : GiftPanelApi
