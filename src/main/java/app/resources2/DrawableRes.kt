/*
 * Exposes live list drawable ids as static fields through @JvmField. Several names differ from
 * their resources: selectedBackground and unselectedBackground read the live6_evaluation_
 * drawables, and defaultAvatar reads default_avatar.
 */
package app.resources2

/**
 * Drawable ids of the live list rows, each initialised from the generated R.
 */
object DrawableRes {
    /**
     * Five numbered cover placeholders, held as separate fields rather than an array, so choosing
     * one by number needs its own mapping.
     */
    @JvmField val coverPlaceholder1 = com.zaldanor.R.drawable.coverPlaceholder1
    @JvmField val coverPlaceholder2 = com.zaldanor.R.drawable.coverPlaceholder2
    @JvmField val coverPlaceholder3 = com.zaldanor.R.drawable.coverPlaceholder3
    @JvmField val coverPlaceholder4 = com.zaldanor.R.drawable.coverPlaceholder4
    @JvmField val coverPlaceholder5 = com.zaldanor.R.drawable.coverPlaceholder5
    @JvmField val iconStatusActive = com.zaldanor.R.drawable.iconStatusActive
    @JvmField val iconStatusOnline = com.zaldanor.R.drawable.iconStatusOnline
    @JvmField val iconStatusBusy = com.zaldanor.R.drawable.iconStatusBusy
    @JvmField val iconStatusOffline = com.zaldanor.R.drawable.iconStatusOffline
    @JvmField val icAutoMatchOn = com.zaldanor.R.drawable.icAutoMatchOn
    @JvmField val icAutoMatchOff = com.zaldanor.R.drawable.icAutoMatchOff
    /**
     * matchOn and matchOff are second names for icAutoMatchOn and icAutoMatchOff and hold the same
     * ids.
     */
    @JvmField val matchOn = com.zaldanor.R.drawable.icAutoMatchOn
    @JvmField val matchOff = com.zaldanor.R.drawable.icAutoMatchOff
    @JvmField val coinIcon = com.zaldanor.R.drawable.coinIcon
    @JvmField val selectedBackground = com.zaldanor.R.drawable.live6_evaluation_selected
    @JvmField val unselectedBackground = com.zaldanor.R.drawable.live6_evaluation_unselected
    @JvmField val defaultAvatar = com.zaldanor.R.drawable.default_avatar
}
