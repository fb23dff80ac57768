/*
 * Exposes drawable ids from the generated R class as @JvmField statics, so Java reads
 * DrawableRes.rankFirst without a getter. Each value is only an id; the drawable still has to be
 * loaded through a Context.
 */
package app.log

/**
 * Holds drawable resource ids, each initialised from the generated R.
 */
object DrawableRes {
    @JvmField
    val avatarPlaceholder = com.zaldanor.R.drawable.avatarPlaceholder

    @JvmField
    val followButtonBackground = com.zaldanor.R.drawable.followButtonBackground

    @JvmField
    val followedButtonBackground = com.zaldanor.R.drawable.followedButtonBackground

    @JvmField
    val ic_empty_props = com.zaldanor.R.drawable.ic_empty_props

    /**
     * The four onlineStatus drawables (Active, Busy, Default, Online) are separate ids. Nothing in
     * this object maps a status to one of them.
     */
    @JvmField
    val onlineStatusActive = com.zaldanor.R.drawable.onlineStatusActive

    @JvmField
    val onlineStatusBusy = com.zaldanor.R.drawable.onlineStatusBusy

    @JvmField
    val onlineStatusDefault = com.zaldanor.R.drawable.onlineStatusDefault

    @JvmField
    val onlineStatusOnline = com.zaldanor.R.drawable.onlineStatusOnline

    @JvmField
    val rankFirst = com.zaldanor.R.drawable.rankFirst

    @JvmField
    val rankSecond = com.zaldanor.R.drawable.rankSecond

    @JvmField
    val rankThird = com.zaldanor.R.drawable.rankThird
}
