package app.res

/**
 * Layouts of the video-call push notification, initialised from the generated R.
 */
object LayoutRes {
    @JvmField
    val videoCallNotification = com.zaldanor.R.layout.videoCallNotification
}
