/*
 * Callbacks the presenter uses to reach its host: the effect container, background reset and the
 * show entry point.
 */
package com.business.gift.api.ui

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.core.common.bean.gift.GiftSend

interface GiftEffectView {
    fun <T: GiftSend> show(send: T?, source: String? = null)
    fun resetBg()
    fun getEffectContainer(): FrameLayout?
    fun getFragment(): Fragment
}
