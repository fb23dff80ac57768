package app.moment

/**
 * Moment color resources, each initialised from the generated R.
 */
object MomentColors {
    @JvmField
    val NORMAL_COLOR = com.zaldanor.R.color.NORMAL_COLOR

    @JvmField
    val PAID_COLOR = com.zaldanor.R.color.PAID_COLOR

}
