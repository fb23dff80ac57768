package model

import im.model.AccountStore

/** The time of the newest conversation the IM client has synced (0 before the first sync). */
object ConvTime {
    fun lastConvTime(): Long = AccountStore.lastConvTime ?: 0L
}
