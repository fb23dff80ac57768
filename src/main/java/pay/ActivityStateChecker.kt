/*
 * Exposes six color resource ids as static Java fields through @JvmField, so Java callers read
 * them without getters. The values are copied once, when the object is first loaded.
 */
package pay

/**
 * Holds color resource ids, each initialised from the generated R.
 */
object ActivityStateChecker {
    @JvmField
    val titleColor = com.zaldanor.R.color.titleColor

    @JvmField
    val descColor = com.zaldanor.R.color.descColor

    @JvmField
    val titleColorAlt = com.zaldanor.R.color.titleColorAlt

    @JvmField
    val descColorAlt = com.zaldanor.R.color.descColorAlt

    @JvmField
    val titleColorDisabled = com.zaldanor.R.color.titleColorDisabled

    @JvmField
    val descColorDisabled = com.zaldanor.R.color.descColorDisabled
}
