/*
 * Exposes the app's gift animation resource ids. @JvmField on an object property makes each one a
 * static field, so Java reads AnimRes.spinEnd without INSTANCE or a getter.
 */
package app.res

/**
 * Animations of the gift effect views, initialised from the generated R.
 */
object AnimRes {
    @JvmField val lowPriceIcon = com.zaldanor.R.anim.gift_low_price_icon
    @JvmField val spinEnd = com.zaldanor.R.anim.gift_spin_end
    @JvmField val iconSpin = com.zaldanor.R.anim.gift_icon_spin
    @JvmField val rootEnter = com.zaldanor.R.anim.gift_root_enter
    @JvmField val rootExit = com.zaldanor.R.anim.gift_root_exit
    @JvmField val sparkleLeft = com.zaldanor.R.anim.gift_sparkle_left
    @JvmField val sparkleRight = com.zaldanor.R.anim.gift_sparkle_right
    @JvmField val badgeG = com.zaldanor.R.anim.gift_badge_g
    @JvmField val badgeH = com.zaldanor.R.anim.gift_badge_h
}
