package app.res

/**
 * View ids of the video-call push notification, initialised from the generated R.
 */
object IdRes {
    @JvmField
    val nickname = com.zaldanor.R.id.nickname

    @JvmField
    val description = com.zaldanor.R.id.description

    @JvmField
    val avatar = com.zaldanor.R.id.avatar

    @JvmField
    val acceptButton = com.zaldanor.R.id.acceptButton
}
