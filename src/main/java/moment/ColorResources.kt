package moment

/**
 * Moment color resources, each initialised from the generated R.
 */
object ColorResources {
    @JvmField
    val TITLE_COLOR = com.zaldanor.R.color.TITLE_COLOR

    @JvmField
    val tab_title_normal = com.zaldanor.R.color.tab_title_normal

    @JvmField
    val tab_title_selected = com.zaldanor.R.color.tab_title_selected

}
