package com.zaldanor.evbero.party

import com.business.gift.panel.panel.GiftBasePanel

/**
 * The gift section of the party room's gift panel: the panel fragment itself (it takes a waiting
 * gift id and selects a gift by id).
 */
typealias PartyGiftFragment = GiftBasePanel
