package resources

/**
 * Holds colour resource ids, each initialised from the generated R.
 */
object PartyCpApplyPlaymateBinding {
    @JvmField
    val partyWaveColor = com.zaldanor.R.color.partyWaveColor
}
