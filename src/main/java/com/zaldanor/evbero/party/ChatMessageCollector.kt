package com.zaldanor.evbero.party

import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import kotlinx.coroutines.flow.FlowCollector

class ChatMessageCollector(private val fragment: NorviTraFragment) :FlowCollector<NorviTraChatMsgBean?> {

    override suspend fun emit(value: NorviTraChatMsgBean?) {
        val chatMsgBean = value ?: return
        // Null messages are dropped, and so are messages arriving while floatParentView is null.
        fragment.mBinding?.floatParentView?.addBannerMessage(chatMsgBean)

    }


}
