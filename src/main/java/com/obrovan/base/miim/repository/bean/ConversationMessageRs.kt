package com.obrovan.base.miim.repository.bean

/** A page of conversations: data is a Base64 ConversationList frame. */
class ConversationMessageRs {
    var data: String? = null
    var lastConvTime: Long? = null
    var isEnd: Boolean? = null
}
