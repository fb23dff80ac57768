package uikit

/**
 * Window animation styles of the full-screen, top and live bottom dialogs.
 */
object BaseActivityStateChecker {
    @JvmField val FULL_SCREEN_ANIM = uikit.R.style.FULL_SCREEN_ANIM
    @JvmField val TOP_ANIM = uikit.R.style.TOP_ANIM
    @JvmField val BOTTOM_ANIM = uikit.R.style.BOTTOM_ANIM
}
