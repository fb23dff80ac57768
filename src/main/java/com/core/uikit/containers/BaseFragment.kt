/*
 * Base fragment that tracks page analytics and hands system bar and back-press work to two
 * helpers. SystemBarHost calls go to themeWrapper, which is attached in onCreate with a copy of
 * ThemeStore's theme. The ExposeTrackable getters and setOnBackListener go to delegate, which is
 * bound in onCreate. Each onResume resets the stay timer and, when auto exposure tracking is on
 * and the name is not blank, sends an AppPageView event; onPause closes the timer and sends the
 * stay duration. Lifecycle and visibility changes are also forwarded to GrowingIO's
 * FragmentInjector.
 */
package com.core.uikit.containers

import android.annotation.TargetApi
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import analytics2.Event
import analytics2.TimedEvent
import app.immersive.SystemBarController
import app.immersive.SystemBarHost
import app.ui.backpress.BackPressHandler
import app.util.JsonUtils
import com.core.common.utils.CustomEventTracker
import com.growingio.android.sdk.autotrack.inject.FragmentInjector
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * embedded only feeds the default SystemBarController and has no effect when a themeWrapper is
 * passed in.
 */
abstract class BaseFragment @JvmOverloads constructor(
    embedded: Boolean = false,
    private val themeWrapper: SystemBarHost = SystemBarController(embedded),
    private val delegate: BackPressHandler = BackPressHandler()
) : Fragment(), ExposeTrackable, SystemBarHost by themeWrapper {
    companion object {
        private val TAG: String = BaseFragment::class.java.simpleName
    }

    var mContext: Context? = null

    /**
     * A single timed event instance is reused for every resume and pause pair; startDurationPoint
     * resets it on each resume.
     */
    private val internalDurationEvent = TimedEvent("screen_stay_duration", "duration", TimeUnit.MILLISECONDS.toMillis(1))


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mContext holds the host activity as it was when onCreate ran.
        mContext = activity
        delegate.bind(this)
        themeWrapper.attach(this, ThemeStore.copyTheme())
    }


    override fun onResume() {
        super.onResume()
        startDurationPoint()
        // Page views are sent on every resume, including returns from another screen, not only the
        // first display.
        if (autoTrackExpose()) {
            getName()?.let {
                if (!it.isNullOrBlank()) {
                    val event = Event("AppPageView")
                    event.putString("\$title", getName())
                    event.putString("title_cn", getCnTitle())
                    CustomEventTracker.track(event)
                }
            }
        }
        FragmentInjector.androidxFragmentOnResume(this)
    }

    override fun onPause() {
        super.onPause()
        endDurationPoint()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentInjector.androidxFragmentOnHiddenChanged(this, hidden)
    }

    override fun onStop() {
        super.onStop()
        FragmentInjector.androidxFragmentOnStop(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        view?.let { rootView ->
            (rootView.parent as? ViewGroup)?.removeView(rootView)
        }
        FragmentInjector.androidxFragmentOnDestroyView(this)
    }

    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentInjector.androidxFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    @TargetApi(26)
    override fun setNavbarColor(color: Int) {
        themeWrapper.setNavbarColor(color)
    }


    override fun autoTrackExpose() = delegate.autoTrackExpose()

    override fun autoTrackExposeDuration() = delegate.autoTrackExposeDuration()

    override fun getName() = delegate.getName()

    override fun getCnTitle() = delegate.getCnTitle()

    override fun getPointMemberId() = delegate.getPointMemberId()

    override fun getPointMomentId() = delegate.getPointMomentId()

    override fun getPointRelationshipId() = delegate.getPointRelationshipId()

    /**
     * Whether the fragment shows now: added, not hidden, visible to the user, and so are all its
     * parents (a list page inside a tab that is not selected does not count).
     */
    @Suppress("DEPRECATION")
    fun isFragmentVisible(fragment: Fragment?): Boolean {
        if (fragment == null || !fragment.isAdded || fragment.isHidden || !fragment.userVisibleHint) return false
        // The recursion ends at a fragment with no parent fragment, which counts as visible once
        // it has passed its own checks.
        return fragment.parentFragment?.let { isFragmentVisible(it) } ?: true
    }

    /**
     * 增加返回事件输入
     */
    open fun setOnBackListener(callback: () -> Unit) {
        delegate.setOnBackListener(callback)
    }

    private fun startDurationPoint() {
        if (!autoTrackExposeDuration()) {
            return
        }
        // Resetting here makes the measured stay start at this resume rather than at fragment
        // creation.
        internalDurationEvent.reset()
    }

    private fun endDurationPoint() {
        if (!autoTrackExposeDuration()) {
            return
        }
        getName()?.let {
            if (it.isNullOrBlank()) return
            // Stays with a counter below 100 are not sent. For example, a counter of 1234 becomes
            // 1.234, is cut down to two decimals as 1.23, and is sent as the string "1.23".
            val countDuration = internalDurationEvent.begin().counter
            if(countDuration >= 100){
                val duration = try {
                    BigDecimal(countDuration/1000.toDouble())
                        .setScale(2, BigDecimal.ROUND_DOWN).toDouble()
                } catch (error: Error) {
                    error.message
                    0.0
                }
                internalDurationEvent.putString("duration", duration.toString())
                internalDurationEvent.putString("\$title", it)
                internalDurationEvent.putString("title_cn", getCnTitle())
                // Member and relationship ids are added only when present; otherwise those keys
                // are not put for this send.
                getPointMemberId()?.let { target_member_id ->
                    internalDurationEvent.putString("target_member_id", target_member_id)
                }
                getPointRelationshipId()?.let { relationshipId ->
                    internalDurationEvent.putString("relationship_id", relationshipId)
                }
                // The moment id goes into a JSON string under extra_info with the key moment_id,
                // rather than into a field of its own.
                getPointMomentId()?.toInt()?.let { momentId ->
                    val extraInfo = mapOf("moment_id" to momentId.toString())
                    internalDurationEvent.extras.put("extra_info", JsonUtils.toJson(extraInfo))
                }
                // Nothing is sent when tracking is off, the name is blank, or the stay is too
                // short.
                CustomEventTracker.track(internalDurationEvent)
            }
        }
    }

}
