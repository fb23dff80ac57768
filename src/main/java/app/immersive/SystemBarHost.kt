/*
 * Contract for an object that keeps a fragment's system bar settings as a SystemBarState and
 * changes them one setting at a time; attach binds it to a fragment with a root state.
 */
package app.immersive

import androidx.fragment.app.Fragment

/**
 * A fragment's system bar settings (status bar, navigation bar, immersive layout).
 */
interface SystemBarHost {
    var state: SystemBarState

    fun attach(fragment: Fragment, rootTheme: SystemBarState)

    fun restoreState()

    fun setImmersive(enable: Boolean)

    fun setLayoutNoLimit(enable: Boolean)

    fun setLightNavbar(enable: Boolean)

    fun setLightStatus(enable: Boolean)

    fun setNavbarColor(color: Int)

    fun setStatusColor(color: Int)

    fun setTranslucentNavbar(enable: Boolean)

    fun setTranslucentStatus(enable: Boolean)
}
