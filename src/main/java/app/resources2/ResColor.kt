package app.resources2

/**
 * Colour ids of the amigo video tab titles, each initialised from the generated R.
 */
object ResColor {
    @JvmField val normalColor333 = com.zaldanor.R.color.normalColor333
    @JvmField val normalColorFFF = com.zaldanor.R.color.normalColorFFF
    @JvmField val selectedColor333 = com.zaldanor.R.color.selectedColor333
    @JvmField val selectedColorFFF = com.zaldanor.R.color.selectedColorFFF
    @JvmField val titleBarBackground = com.zaldanor.R.color.live4_title_bar_bg
    @JvmField val titleText = com.zaldanor.R.color.live4_title_text
}
