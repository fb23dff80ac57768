package im.tools

/**
 * Keeps the IM clock: the wall clock, the one the server stamps its messages with, corrected when a
 * pushed message carries a send time more than a minute ahead of it.
 */
object MsgTimeSync {
    private const val MAX_SKEW = 60_000L
    @Volatile private var skew = 0L

    fun startSync() {
        skew = 0L
    }

    fun serverTimeMillis(): Long = System.currentTimeMillis() + skew

    fun checkTime(sendTime: Long, report: (Map<String, String>) -> Unit) {
        val now = serverTimeMillis()
        if (sendTime - now > MAX_SKEW) {
            report(mapOf("sendTime" to sendTime.toString(), "localTime" to now.toString(), "diff" to (sendTime - now).toString()))
            skew += sendTime - now
        }
    }
}
