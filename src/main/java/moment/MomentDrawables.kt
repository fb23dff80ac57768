package moment

/**
 * Moment drawable resources, each initialised from the generated R.
 */
object MomentDrawables {
    @JvmField
    val noDataIcon = com.zaldanor.R.drawable.noDataIcon

    @JvmField
    val networkErrorIcon = com.zaldanor.R.drawable.networkErrorIcon

}
