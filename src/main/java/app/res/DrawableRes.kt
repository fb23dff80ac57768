/*
 * Exposes gift effect drawable ids as static fields through @JvmField on an object, read from Java
 * as DrawableRes.heart.
 */
package app.res

/**
 * Drawables of the gift effect views, initialised from the generated R.
 */
object DrawableRes {
    @JvmField val placeholder = com.zaldanor.R.drawable.gift_effect_placeholder
    @JvmField val heart = com.zaldanor.R.drawable.gift_effect_heart
    /**
     * Tier drawables come in high, mid and low sets, each with the same three suffixes F, G and H,
     * nine in all.
     */
    @JvmField val highTierF = com.zaldanor.R.drawable.gift_high_tier_f
    @JvmField val highTierG = com.zaldanor.R.drawable.gift_high_tier_g
    @JvmField val highTierH = com.zaldanor.R.drawable.gift_high_tier_h
    @JvmField val midTierF = com.zaldanor.R.drawable.gift_mid_tier_f
    @JvmField val midTierG = com.zaldanor.R.drawable.gift_mid_tier_g
    @JvmField val midTierH = com.zaldanor.R.drawable.gift_mid_tier_h
    @JvmField val lowTierF = com.zaldanor.R.drawable.gift_low_tier_f
    @JvmField val lowTierG = com.zaldanor.R.drawable.gift_low_tier_g
    @JvmField val lowTierH = com.zaldanor.R.drawable.gift_low_tier_h
}
