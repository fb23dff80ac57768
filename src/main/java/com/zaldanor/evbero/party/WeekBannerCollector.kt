/*
 * Sets the top view's week banner from each non-null message. For "game_consume", show_num is the
 * first argument; otherwise null goes first and show_num second.
 */
package com.zaldanor.evbero.party

import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import kotlinx.coroutines.flow.FlowCollector

class WeekBannerCollector(private val fragment: NorviTraFragment) : FlowCollector<NorviTraChatMsgBean?> {
    override suspend fun emit(value: NorviTraChatMsgBean?) {
        showWeekBanner(value)
    }

    private suspend fun showWeekBanner(chatMsgBean: NorviTraChatMsgBean?) {
        if (chatMsgBean == null) return
        if (chatMsgBean.small_mete_type == "game_consume") {
            fragment.mBinding?.topView?.setWeekBanner(chatMsgBean.show_num)
        } else {
            fragment.mBinding?.topView?.setWeekBanner(null, chatMsgBean.show_num)
        }
    }
}
