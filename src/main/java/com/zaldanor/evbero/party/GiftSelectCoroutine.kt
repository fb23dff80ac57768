/*
 * Waits a fixed time for the fragment's gift panel, then tries once to select the event's gift
 * there and only logs whether it worked, with no retry.
 */
package com.zaldanor.evbero.party

import app.party.room.EvbeRoHelper
import com.core.common.event.live.EventOpenGiftPanelWithGift

suspend fun NorviTraFragment.selectGiftWhenReady(quick: Boolean, gift: EventOpenGiftPanelWithGift) {
    // Wait for the gift panel: 100ms when quick, otherwise 300ms
    val delay = if (quick) 100L else 300L
    // If the coroutine is cancelled during this suspension, nothing below runs.
    kotlinx.coroutines.delay(delay)
    val panel = giftController?.giftPanel?.roomController
    // A null at any step of the chain or a panel that is not showing both lead to the single error
    // log, with no selection tried.
    if (panel != null && panel.isShowing()) {
        EvbeRoHelper.logger.i(NorviTraFragment.TAG, "onEventOpenGiftPanelWithGift :: calling selectGiftById(${gift.giftId})")
        val result = panel.selectGiftById(gift.giftId)
        if (result) {
            EvbeRoHelper.logger.i(NorviTraFragment.TAG, "========== onEventOpenGiftPanelWithGift SUCCESS :: giftId=${gift.giftId} ==========")
        } else {
            EvbeRoHelper.logger.e(NorviTraFragment.TAG, "========== onEventOpenGiftPanelWithGift FAILED :: giftId=${gift.giftId} ==========")
        }
    } else {
        EvbeRoHelper.logger.e(NorviTraFragment.TAG, "onEventOpenGiftPanelWithGift :: panel is null or not showing")
    }
}
