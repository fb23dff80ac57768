/*
 * Exposes drawable resource ids from the generated R as static fields, each read once when the
 * object first initialises. An object with the same name in package resource holds other ids, so
 * the import decides which one a caller gets.
 */
package resources

/**
 * Holds drawable resource ids, each initialised from the generated R.
 */
object DrawableRes {
    @JvmField
    val BG_PREVIEW_LOVE_GUEST_MASK = com.zaldanor.R.drawable.BG_PREVIEW_LOVE_GUEST_MASK

    @JvmField
    val PLACEHOLDER = com.zaldanor.R.drawable.PLACEHOLDER

    @JvmField
    val activeIcon = com.zaldanor.R.drawable.activeIcon

    @JvmField
    val avatarPlaceholder1 = com.zaldanor.R.drawable.avatarPlaceholder1

    @JvmField
    val avatarPlaceholder2 = com.zaldanor.R.drawable.avatarPlaceholder2

    @JvmField
    val avatarPlaceholder3 = com.zaldanor.R.drawable.avatarPlaceholder3

    @JvmField
    val avatarPlaceholder4 = com.zaldanor.R.drawable.avatarPlaceholder4

    @JvmField
    val avatarPlaceholder5 = com.zaldanor.R.drawable.avatarPlaceholder5

    @JvmField
    val busyIcon = com.zaldanor.R.drawable.busyIcon

    @JvmField
    val defaultIcon = com.zaldanor.R.drawable.defaultIcon

    @JvmField
    val default_avatar = com.zaldanor.R.drawable.default_avatar

    @JvmField
    val exposureTopBackground = com.zaldanor.R.drawable.exposureTopBackground

    /**
     * The on and off states are separate drawables, as are thumbs_up_liked and thumbs_up_normal
     * and onlineIcon and offlineIcon. The object keeps no pairing between them, so a caller picks
     * the id for each state itself.
     */
    @JvmField
    val icMatchOff = com.zaldanor.R.drawable.icMatchOff

    @JvmField
    val icMatchOn = com.zaldanor.R.drawable.icMatchOn

    @JvmField
    val imgEmptyState = com.zaldanor.R.drawable.imgEmptyState

    @JvmField
    val imgNetworkError = com.zaldanor.R.drawable.imgNetworkError

    @JvmField
    val liveBackground = com.zaldanor.R.drawable.liveBackground

    @JvmField
    val offlineIcon = com.zaldanor.R.drawable.offlineIcon

    @JvmField
    val onlineIcon = com.zaldanor.R.drawable.onlineIcon

    @JvmField
    val partyBackground = com.zaldanor.R.drawable.partyBackground

    @JvmField
    val svip_badge = com.zaldanor.R.drawable.svip_badge

    @JvmField
    val tagNewBackground = com.zaldanor.R.drawable.tagNewBackground

    @JvmField
    val tagRecommendBackground = com.zaldanor.R.drawable.tagRecommendBackground

    @JvmField
    val thumbs_up_liked = com.zaldanor.R.drawable.thumbs_up_liked

    @JvmField
    val thumbs_up_normal = com.zaldanor.R.drawable.thumbs_up_normal

    @JvmField
    val vip_badge = com.zaldanor.R.drawable.vip_badge
}
