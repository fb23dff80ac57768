package app.im2

import im.adapter.ImManager

/** The server's clock as the IM client keeps it (the device clock until the IM client starts). */
object ServerTime {
    fun currentTimeMillis(): Long = ImManager.getTime()
}
