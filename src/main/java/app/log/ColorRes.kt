/*
 * Exposes colour ids from the generated R class. @JvmField turns each one into a static field, so
 * Java reads ColorRes.main_color directly. These values are resource ids to resolve through a
 * Context or Resources, not ARGB colours.
 */
package app.log

/**
 * Holds color resource ids, each initialised from the generated R.
 */
object ColorRes {
    @JvmField
    val color_white2 = com.zaldanor.R.color.color_white2

    @JvmField
    val followButtonText = com.zaldanor.R.color.followButtonText

    @JvmField
    val followedButtonText = com.zaldanor.R.color.followedButtonText

    @JvmField
    val gender_text_normal = com.zaldanor.R.color.gender_text_normal

    @JvmField
    val gender_text_selected = com.zaldanor.R.color.gender_text_selected

    @JvmField
    val main_color = com.zaldanor.R.color.main_color

    @JvmField
    val tab_normal = com.zaldanor.R.color.tab_normal

    @JvmField
    val tab_selected = com.zaldanor.R.color.tab_selected

    @JvmField
    val titleColor = com.zaldanor.R.color.titleColor

    @JvmField
    val title_text_color = com.zaldanor.R.color.title_text_color
}
