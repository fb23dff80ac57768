/*
 * Gathers nine drawable ids under one object so code can refer to them by these names.
 */
package moment

/**
 * Moment drawable resources, each initialised from the generated R.
 */
object DrawableResources {
    @JvmField
    val EMPTY_ICON = com.zaldanor.R.drawable.EMPTY_ICON

    @JvmField
    val NETWORK_ERROR_ICON = com.zaldanor.R.drawable.NETWORK_ERROR_ICON

    @JvmField
    val NETWORK_ICON = com.zaldanor.R.drawable.NETWORK_ICON

    @JvmField
    val ICON_ALL = com.zaldanor.R.drawable.ICON_ALL

    @JvmField
    val ICON_LIKE = com.zaldanor.R.drawable.ICON_LIKE

    @JvmField
    val ICON_COMMENT = com.zaldanor.R.drawable.ICON_COMMENT

    @JvmField
    val ICON_SYSTEM = com.zaldanor.R.drawable.ICON_SYSTEM

    @JvmField
    val ARROW_UP_ICON = com.zaldanor.R.drawable.ARROW_UP_ICON

    @JvmField
    val ARROW_DOWN_ICON = com.zaldanor.R.drawable.ARROW_DOWN_ICON

}
