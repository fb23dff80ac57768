package chat.gifteffect

/** What a gift-effect dispatcher is handed to tag the effects it starts. */
interface TagHolder
