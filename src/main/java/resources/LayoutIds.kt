package resources

/**
 * Layout ids of the in-app push banner, from the generated R.
 */
object LayoutIds {
    @JvmField
    val MSG_TOP_FLOAT_VIEW = com.zaldanor.R.layout.msg_top_float_view
}
