/*
 * Keeps a fragment's system bar setup (bar colors, translucency, light icon flags, immersive
 * layout) in a SystemBarState and applies it to the window of the fragment's activity. attach
 * stores the fragment and state and subscribes to the fragment's lifecycle. On each ON_START of a
 * non-embedded host, onStart replays the whole state through loadState. The setters run inside
 * inWindow, and all but the two translucency setters write the requested value into the state so
 * the next restore repeats it. An embedded controller applies only the light status and navigation
 * bits and the raw visibility value, and the other setters just log a warning.
 */
package app.immersive

import android.graphics.Color
import android.os.Build
import android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.Window
import android.view.WindowManager.LayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.refresh.RefreshManager
import java.lang.ref.WeakReference

@Suppress("MemberVisibilityCanBePrivate")
class SystemBarController(private val embedded: Boolean) : SystemBarHost, LifecycleObserver {

    companion object {
        private val logTag = SystemBarController::class.java.simpleName

        /**
         * Shared by every instance: holds the fragment name of the latest non-embedded host whose
         * onStart ran.
         */
        private var lastFragmentName: String? = null
    }

    /**
     * Weak, so the controller does not keep the fragment alive. Until attach it holds null, and
     * inWindow then only logs an error.
     */
    private var fragmentRef: WeakReference<Fragment> = WeakReference(null)
    /**
     * attach assigns the caller's object itself, not a copy, so the setters below write into the
     * same object the caller passed in.
     */
    override var state: SystemBarState = SystemBarState()

    private var fragmentName: String? = null

    /**
     * Setters have no effect before this, because fragmentRef is still empty. Once registered, the
     * lifecycle delivers ON_START to onStart, and androidx replays it if the fragment is already
     * started.
     */
    override fun attach(fragment: Fragment, rootTheme: SystemBarState) {
        this.state = rootTheme
        this.fragmentName = fragment.javaClass.simpleName
        RefreshManager.logger.verbose(logTag, "$fragmentName.attach ::")
        this.fragmentRef = WeakReference(fragment)
        fragment.lifecycle.addObserver(this)
    }

    /**
     * Clears mask only when all of its bits are set, so xor acts as a clear here. Example:
     * visibility 0x2010 and mask 0x2000 give 0x2000 == mask, so the result is 0x0010 with
     * "disabled". The string is only logged.
     */
    fun disableBits(visibility: Int, mask: Int): Pair<Int, String> {
        // Infix and binds tighter than ==, so this tests (visibility and mask) == mask.
        return if (visibility and mask == mask) {
            Pair(visibility xor mask, "disabled")
        } else {
            Pair(visibility, "already disabled")
        }
    }

    /**
     * Mirror of disableBits: ORs the mask in unless all its bits are already set. Example: 0x0010
     * with mask 0x2000 gives 0x2010 and "enabled".
     */
    fun enableBits(visibility: Int, mask: Int): Pair<Int, String> {
        return if (visibility and mask == mask) {
            Pair(visibility, "already enabled")
        } else {
            Pair(visibility or mask, "enabled")
        }
    }

    /**
     * Reaches the window through the weak fragment, its activity and the activity's window. If any
     * link is null, the callback is skipped and an error naming operation is logged.
     */
    fun inWindow(operation: String, callback: (Window) -> Unit) {
        // also returns the window itself, so the elvis branch runs only when the chain yields
        // null, whatever the callback does.
        fragmentRef.get()?.activity?.window?.also(callback) ?: run {
            RefreshManager.logger.error(
                logTag, "$fragmentName.inWindow :: window not exist, op = $operation"
            )
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Embedded hosts skip the restore, so their start leaves the window's bars as they are.
        if (embedded) {
            RefreshManager.logger.verbose(
                logTag, "$fragmentName.onStart :: embedded host no need restore"
            )
        } else {
            RefreshManager.logger.debug(
                logTag, "$fragmentName.onStart ::"
            )
            lastFragmentName = fragmentName
            restoreState()
        }
    }

    /**
     * Each setter called here writes into this controller's state property. Passing a different
     * object therefore also copies its fields into the stored state.
     */
    fun loadState(state: SystemBarState) {
        inWindow("loadState") {
            RefreshManager.logger.info(
                logTag, "$fragmentName.loadState :: state = $state"
            )
            // A value of zero or less leaves the decor view's current flags untouched.
            if (state.systemUiVisibility > 0) {
                it.decorView.systemUiVisibility = state.systemUiVisibility
            }
            if (embedded.not()) {
                setNavbarColor(state.navbarColor)
                setTranslucentNavbar(state.translucentNavbar)
                setStatusColor(state.statusColor)
                setTranslucentStatus(state.translucentStatus)
                setImmersive(state.immersive)
                setLayoutNoLimit(state.layoutNoLimit)
            }
            // Applied last and for embedded hosts too, so these bits win over the matching bits
            // just copied from systemUiVisibility.
            setLightNavbar(state.lightNavbar)
            setLightStatus(state.lightStatus)
        }
    }

    override fun restoreState() {
        RefreshManager.logger.debug(
            logTag, "$fragmentName.restoreDefault ::"
        )
        loadState(state)
    }

    /**
     * Works on the fragment's own root view, not the window decor view. The value is saved first,
     * even for embedded hosts, so a call made while the view is still null takes effect on the
     * next restore.
     */
    override fun setImmersive(enable: Boolean) {
        inWindow("setImmersive") {
            state.immersive = enable
            if (embedded.not()) {
                val decorView = fragmentRef.get()?.view
                if (decorView == null) {
                    RefreshManager.logger.error(
                        logTag,
                        "$fragmentName.setImmersive :: enable = $enable : failed, view is null, save has been saved for load"
                    )
                    return@inWindow
                }
                // Immersive content must not fit the system windows, so the flag is the inverse of enable
                if (decorView.fitsSystemWindows == enable) {
                    RefreshManager.logger.verbose(
                        logTag, "$fragmentName.setImmersive :: enable = $enable"
                    )
                    decorView.fitsSystemWindows = enable.not()
                } else {
                    RefreshManager.logger.verbose(
                        logTag, "$fragmentName.setImmersive :: enable = $enable : state no need change"
                    )
                }
            } else {
                RefreshManager.logger.w(
                    logTag,
                    "$fragmentName.setImmersive :: enable = $enable, embedded host can't perform this operation"
                )
            }
        }
    }

    override fun setLayoutNoLimit(enable: Boolean) {
        inWindow("setLayoutNoLimit") {
            if (embedded.not()) {
                state.layoutNoLimit = enable
                // Parsed as (flags and FLAG_LAYOUT_NO_LIMITS) != 0, so this is true when the flag
                // is currently set and the call is then skipped as a no-op.
                val flag = it.attributes.flags and LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0
                if (flag == enable) {
                    RefreshManager.logger.verbose(
                        logTag,
                        "$fragmentName.setLayoutNoLimit :: enable = $enable, flag unchanged, skipped"
                    )
                    return@inWindow
                }
                RefreshManager.logger.verbose(
                    logTag, "$fragmentName.setLayoutNoLimit :: enable = $enable"
                )
                if (enable) {
                    it.addFlags(LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                } else {
                    it.clearFlags(LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                }
            } else {
                RefreshManager.logger.w(
                    logTag,
                    "$fragmentName.setLayoutNoLimit :: enable = $enable, embedded host can't perform this operation"
                )
            }
        }
    }

    /**
     * Saves the value in every case. The bit is changed only from Android O (API 26), where the
     * light navigation bar flag exists. Below that, only a warning is logged.
     */
    override fun setLightNavbar(enable: Boolean) {
        inWindow("setLightNavbar") {
            state.lightNavbar = enable
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val result = if (enable) {
                    enableBits(it.decorView.systemUiVisibility, SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                        .also { result ->
                            it.decorView.systemUiVisibility = result.first
                        }.second
                } else {
                    disableBits(it.decorView.systemUiVisibility, SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                        .also { result ->
                            it.decorView.systemUiVisibility = result.first
                        }.second
                }
                RefreshManager.logger.verbose(
                    logTag, "$fragmentName.setLightNavigation :: enable = $enable : result = $result"
                )
            } else {
                RefreshManager.logger.w(
                    logTag,
                    "$fragmentName.setLightNavigation :: enable = $enable, system not support, skipped"
                )
            }
        }
    }

    /**
     * Same as setLightNavbar but for the light status bit, with no API check. The log prints the
     * resulting visibility as eight hex digits.
     */
    override fun setLightStatus(enable: Boolean) {
        inWindow("setLightStatus") {
            state.lightStatus = enable
            if (enable) {
                val result = enableBits(it.decorView.systemUiVisibility, SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                    .also { result ->
                        it.decorView.systemUiVisibility = result.first
                    }.second
                RefreshManager.logger.verbose(
                    logTag, "$fragmentName.setLightStatus :: enable = $enable, visibility = ${
                        String.format(
                            "0x%08x", it.decorView.systemUiVisibility
                        )
                    }, result = $result"
                )
            } else {
                val result = disableBits(it.decorView.systemUiVisibility, SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                    .also { result ->
                        it.decorView.systemUiVisibility = result.first
                    }.second
                RefreshManager.logger.verbose(
                    logTag, "$fragmentName.setLightStatus :: enable = $enable, visibility = ${
                        String.format(
                            "0x%08x", it.decorView.systemUiVisibility
                        )
                    }, result = $result"
                )
            }
        }
    }

    override fun setNavbarColor(color: Int) {
        inWindow("setNavbarColor") {
            if (embedded.not()) {
                // Masking reads the ARGB int as unsigned, so an opaque color such as 0xFF000000,
                // negative as an Int, is compared as 4278190080. An embedded host never reaches
                // this, and its saved color stays unchanged.
                if ((color.toLong() and 0xFFFFFFFFL) >= Color.TRANSPARENT) {
                    state.navbarColor = color
                    it.navigationBarColor = color
                    RefreshManager.logger.verbose(
                        logTag,
                        "$fragmentName.setNavbarColor :: color = ${String.format("0x%08x", color)}"
                    )
                } else {
                    RefreshManager.logger.error(
                        logTag,
                        "$fragmentName.setNavbarColor :: invalid color : color = $color"
                    )
                }
            } else {
                RefreshManager.logger.w(
                    logTag,
                    "$fragmentName.setNavbarColor :: color = ${String.format("0x%08x", color)}, embedded host can't perform this operation"
                )
            }
        }
    }

    override fun setStatusColor(color: Int) {
        inWindow("setStatusColor") {
            if (embedded.not()) {
                // Same unsigned comparison as in setNavbarColor.
                if ((color.toLong() and 0xFFFFFFFFL) >= Color.TRANSPARENT) {
                    state.statusColor = color
                    it.statusBarColor = color
                    RefreshManager.logger.verbose(
                        logTag,
                        "$fragmentName.setStatusColor :: color = ${String.format("0x%08x", color)}"
                    )
                } else {
                    RefreshManager.logger.error(
                        logTag,
                        "$fragmentName.setStatusColor :: invalid color : color = $color"
                    )
                }
            } else {
                RefreshManager.logger.w(
                    logTag,
                    "$fragmentName.setStatusColor :: color = ${String.format("0x%08x", color)}, embedded host can't perform this operation"
                )
            }
        }
    }

    /**
     * Adds or clears the flag on every call without checking its current value. The value is not
     * recorded, so loadState keeps reapplying whatever state.translucentNavbar already held.
     */
    override fun setTranslucentNavbar(enable: Boolean) {
        inWindow("setTranslucentNavbar") {
            if (embedded.not()) {
                RefreshManager.logger.verbose(
                    logTag, "$fragmentName.setTranslucentNavbar :: enable = $enable"
                )
                if (enable) {
                    it.addFlags(LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                } else {
                    it.clearFlags(LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                }
            } else {
                RefreshManager.logger.w(
                    logTag,
                    "$fragmentName.setTranslucentNavbar :: enable = $enable, embedded host can't perform this operation"
                )
            }
        }
    }

    /**
     * Same as setTranslucentNavbar for FLAG_TRANSLUCENT_STATUS. state.translucentStatus is not
     * updated here either.
     */
    override fun setTranslucentStatus(enable: Boolean) {
        inWindow("setTranslucentStatus") {
            if (embedded.not()) {
                RefreshManager.logger.verbose(
                    logTag, "$fragmentName.setTranslucentStatus :: enable = $enable"
                )
                if (enable) {
                    it.addFlags(LayoutParams.FLAG_TRANSLUCENT_STATUS)
                } else {
                    it.clearFlags(LayoutParams.FLAG_TRANSLUCENT_STATUS)
                }
            } else {
                RefreshManager.logger.w(
                    logTag,
                    "$fragmentName.setTranslucentStatus :: enable = $enable, embedded host can't perform this operation"
                )
            }
        }
    }
}
