package momentres

/**
 * Moment drawable resources, each initialised from the generated R.
 */
object DrawableResources {
    @JvmField
    val ONLINE_STATUS = com.zaldanor.R.drawable.ONLINE_STATUS

    @JvmField
    val BUSY_STATUS = com.zaldanor.R.drawable.BUSY_STATUS

    @JvmField
    val LIKED_ICON = com.zaldanor.R.drawable.LIKED_ICON

    @JvmField
    val UNLIKED_ICON = com.zaldanor.R.drawable.UNLIKED_ICON

}
