/*
 * Gathers drawable resource ids from R as @JvmField static fields. Each int is only an id, and it
 * has to be resolved through Resources, or handed to a view that does so, to get the drawable
 * itself.
 */
package app.styles

/**
 * Holds drawable resource ids, each initialised from the generated R.
 */
object DrawableRes {
    @JvmField
    val avatarPlaceholder = com.zaldanor.R.drawable.avatarPlaceholder

    @JvmField
    val placeholder = com.zaldanor.R.drawable.placeholder

    @JvmField
    val coinIcon = com.zaldanor.R.drawable.coinIcon

    @JvmField
    val incomeIcon = com.zaldanor.R.drawable.incomeIcon

    @JvmField
    val itemBackground = com.zaldanor.R.drawable.itemBackground

    @JvmField
    val availableIcon = com.zaldanor.R.drawable.availableIcon

    @JvmField
    val gift_icon_placeholder = com.zaldanor.R.drawable.gift_icon_placeholder
}
