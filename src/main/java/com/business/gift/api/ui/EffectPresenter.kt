/*
 * Contract for queuing gift effects for playback, starting playback and cancelling all of it.
 */
package com.business.gift.api.ui

import com.core.common.bean.gift.GiftSend

interface EffectPresenter {
    fun <T: GiftSend> showEffect(send: T?)
    fun cancelAll()
    fun start()
}
