package res

/**
 * Holds anim resource ids, each initialised from the generated R.
 */
object AnimRes {
    @JvmField
    val enterAnim = com.zaldanor.R.anim.gift_panel_enter

    @JvmField
    val exitAnim = com.zaldanor.R.anim.gift_panel_exit
}
