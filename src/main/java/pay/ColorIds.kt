/*
 * Exposes seven color resource ids as static fields for Java callers through @JvmField, so no
 * getter is involved. Each value is read from R once, when the object is first loaded.
 */
package pay

/**
 * Holds color resource ids, each initialised from the generated R.
 */
object ColorIds {
    @JvmField
    val tab_price_selected = com.zaldanor.R.color.tab_price_selected

    @JvmField
    val tab_origin_price_selected = com.zaldanor.R.color.tab_origin_price_selected

    @JvmField
    val tab_text_normal = com.zaldanor.R.color.tab_text_normal

    @JvmField
    val gradientStart = com.zaldanor.R.color.gradientStart

    @JvmField
    val gradientEnd = com.zaldanor.R.color.gradientEnd

    @JvmField
    val bannerPlaceholder = com.zaldanor.R.color.bannerPlaceholder

    @JvmField
    val PRIMARY = com.zaldanor.R.color.PRIMARY
}
