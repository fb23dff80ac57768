package styles

/**
 * Window animation styles of the base dialogs.
 */
object WindowAnimations {
    @JvmField val showAnim = uikit.R.style.showAnim
    @JvmField val onlyInAnim = uikit.R.style.onlyInAnim
    @JvmField val bottomAnim = uikit.R.style.bottomAnim
}
