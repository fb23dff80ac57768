package app.resources2

/**
 * Holds anim resource ids, each initialised from the generated R.
 */
object AnimRes {
    @JvmField
    val enter = com.zaldanor.R.anim.gift_panel_enter

    @JvmField
    val exit = com.zaldanor.R.anim.gift_panel_exit

    @JvmField
    val fadeIn = com.zaldanor.R.anim.in_anim

    @JvmField
    val match_tips_in = com.zaldanor.R.anim.top_in
}
