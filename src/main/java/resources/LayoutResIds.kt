package resources

/**
 * Layouts of the beauty panel, from the generated R.
 */
object LayoutResIds {
    @JvmField
    val filterItem = com.zaldanor.R.layout.filter_item

    @JvmField
    val fuBeautyControlView = com.zaldanor.R.layout.fu_beauty_control_view
}
