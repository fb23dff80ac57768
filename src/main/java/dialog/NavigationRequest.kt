/*
 * Collects the options of one navigation call through chained setters, each returning the same
 * request, and navigateWith then reads them through the getters. Unset options keep their
 * defaults: STANDARD launch mode, no back stack entry, a null tag, animation on and clearTop off.
 * The fragment stays null until setFragment is called.
 */
package dialog

import androidx.fragment.app.Fragment

class NavigationRequest {
    private var fragment: Fragment? = null
    private var launchMode: LaunchMode = LaunchMode.STANDARD
    private var addToBackStack: Boolean = false
    private var tag: String? = null
    private var animate: Boolean = true
    private var clearTop: Boolean = false

    fun setFragment(fragment: Fragment) = apply { this.fragment = fragment }

    fun setLaunchMode(mode: LaunchMode) = apply { this.launchMode = mode }

    fun setAddToBackStack(addBackStack: Boolean) = apply { this.addToBackStack = addBackStack }

    fun setTag(tag: String?) = apply { this.tag = tag }

    fun setAnimate(animate: Boolean) = apply { this.animate = animate }

    fun setClearTop(isClear: Boolean) = apply { this.clearTop = isClear }

    fun getFragment() = fragment

    fun getLaunchMode() = launchMode

    fun isAddToBackStack() = addToBackStack

    fun getTag() = tag

    fun isAnimate() = animate

    fun isClearTop() = clearTop
}
