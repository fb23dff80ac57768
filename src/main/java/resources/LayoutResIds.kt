package resources

/**
 * Layouts of the beauty panel, from the generated R.
 */
object LayoutResIds {
    @JvmField
    val filterItem = com.zaldanor.R.layout.filter_item
}
