package moment

/**
 * Holds layout resource ids of the moment screens, each initialised from the generated R.
 */
object MomentLayouts {
    @JvmField
    val layoutMomentGuide = com.zaldanor.R.layout.layout_moment_guide
}
