package giftpanel

/**
 * What a gift panel offers its hosts; GiftServiceLocator hands out the first panel class that
 * implements the asked-for type.
 */
interface GiftPanelApi
