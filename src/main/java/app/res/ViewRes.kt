package app.res

/**
 * View ids of the gift effect views, initialised from the generated R.
 */
object ViewRes {
    @JvmField val exoVideoView = com.zaldanor.R.id.exoVideoView
}
