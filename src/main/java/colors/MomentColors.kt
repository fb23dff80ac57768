package colors

/**
 * Title colours of the video tab's sub-tabs (video list and moments), each initialised from the
 * generated R.
 */
object MomentColors {
    @JvmField val normal = com.zaldanor.R.color.normalColor333
    @JvmField val selected = com.zaldanor.R.color.selectedColor333
}
