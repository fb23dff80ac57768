package im.listener

import com.core.im.common.bean.IMMsg

/** Receives IM messages whose JSON content is parsed into T; each method has an empty default. */
interface MessageListener<T> {
    fun onEvent(msgList: List<IMMsg<T>>?) {}
    fun onRawMessage(data: String?) {}
    fun onError(error: String?) {}
}
