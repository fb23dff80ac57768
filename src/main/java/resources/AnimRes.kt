package resources

/**
 * Animation ids of the in-app push banner, each from the generated R.
 */
object AnimRes {
    @JvmField
    val SLIDE_IN = com.zaldanor.R.anim.uikit_slide_in

    @JvmField
    val SLIDE_OUT = com.zaldanor.R.anim.uikit_slide_out_up

    @JvmField
    val MOVE_LEFT = com.zaldanor.R.anim.uikit_slide_out_left

    @JvmField
    val MOVE_RIGHT = com.zaldanor.R.anim.uikit_slide_out_right

    @JvmField
    val OUT = com.zaldanor.R.anim.out_anim
}
