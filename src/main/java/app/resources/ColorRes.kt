package app.resources

/**
 * Holds color resource ids, each initialised from the generated R.
 */
object ColorRes {
    @JvmField
    val bubble_sub_text = com.zaldanor.R.color.bubble_sub_text

    @JvmField
    val bubble_text = com.zaldanor.R.color.bubble_text

    @JvmField
    val buttonTextDefault = com.zaldanor.R.color.buttonTextDefault

    @JvmField
    val dialogButtonText = com.zaldanor.R.color.dialogButtonText

    @JvmField
    val party_wave = com.zaldanor.R.color.party_wave
}
