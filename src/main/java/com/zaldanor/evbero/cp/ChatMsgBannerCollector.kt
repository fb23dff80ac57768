/*
 * Passes each non-null chat message to the fragment's float view as a banner message. Null
 * emissions and a missing binding or float view are ignored.
 */
package com.zaldanor.evbero.cp

import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import kotlinx.coroutines.flow.FlowCollector

internal class ChatMsgBannerCollector(
    private val fragment: CpLiveFragment,
) : FlowCollector<NorviTraChatMsgBean?> {
    override suspend fun emit(value: NorviTraChatMsgBean?) {
        value?.let {
            fragment.mBinding?.floatView?.addBannerMessage(it)
        }
    }
}
