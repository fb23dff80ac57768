package com.obrovan.base.miim.repository.bean

/** A page of pulled messages: each item is a Base64 MsgData frame. */
class PullHistoryMessageRs {
    var list: List<String>? = null
    var isEnd: Boolean? = null
    var systemTime: Long? = null
}
