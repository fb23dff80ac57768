package imobserver

import com.core.im.common.bean.IMMsg

/**
 * Receives the IM messages of one payload type as they arrive, and the errors of their channel.
 */
interface IMMsgObserver<T> {
    fun onEvent(messages: List<IMMsg<T>>?)

    fun onError(error: String)
}
