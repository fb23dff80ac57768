/*
 * Drawable ids for the moment screens, published through @JvmField as plain static fields on
 * MomentDrawables so Java code reads them without getters; paired entries such as LIKED and
 * UNLIKED are separate ids.
 */
package app.moment

/**
 * Moment drawable resources, each initialised from the generated R.
 */
object MomentDrawables {
    @JvmField
    val CHAT_DISABLED = com.zaldanor.R.drawable.CHAT_DISABLED

    @JvmField
    val SVIP_ICON = com.zaldanor.R.drawable.SVIP_ICON

    @JvmField
    val NEW_VIP_ICON = com.zaldanor.R.drawable.NEW_VIP_ICON

    @JvmField
    val ONLINE_DOT = com.zaldanor.R.drawable.ONLINE_DOT

    @JvmField
    val BUSY_DOT = com.zaldanor.R.drawable.BUSY_DOT

    @JvmField
    val LIKED = com.zaldanor.R.drawable.LIKED

    @JvmField
    val UNLIKED = com.zaldanor.R.drawable.UNLIKED

    @JvmField
    val CHAT_PAID = com.zaldanor.R.drawable.CHAT_PAID

}
