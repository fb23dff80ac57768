package res

/**
 * Holds view ids, each initialised from the generated R.
 */
object IdRes {
    @JvmField
    val float_root = com.zaldanor.R.id.float_root

    @JvmField
    val preview_container = com.zaldanor.R.id.preview_container

    @JvmField
    val svgaLive = com.zaldanor.R.id.svgaLive
}
