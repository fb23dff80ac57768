package message

import java.util.Date

/**
 * A chat message that lists can order by its creation time.
 */
interface IMsgBean : Comparable<IMsgBean> {
    fun getCreatedAt(): Date
}
