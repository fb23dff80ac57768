package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import logging.LogHolder

/**
 * Listens for activities to be started and stopped in order to infer foreground state. Calls
 * [onAppForeground] or [onAppBackground] when the app has entered or left the foreground.
 */
abstract class ForegroundTracker : Application.ActivityLifecycleCallbacks {

    private val TAG = javaClass.simpleName

    /**
     * Number of activities currently started and not yet stopped; above zero means foreground.
     */
    private var mForegroundActivityCount = 0

    /**
     * State at the previous callback, so the listeners fire only on a change, not on every start
     * or stop.
     */
    private var mIsForeground: Boolean = false

    abstract fun onAppForeground()
    abstract fun onAppBackground()


    private val isForeground: Boolean
        /**
         * Returns true if the application is in the foreground, meaning the activity count
         * is greater than zero.
         */
        get() = mForegroundActivityCount > 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        // When one activity opens another, the new one starts before the old one stops, so the
        // count goes 1→2→1 and no background callback fires.
        mForegroundActivityCount++
        val isForeground = isForeground
        if (isForeground && !mIsForeground) {
            onAppForeground()
            LogHolder.logger.verbose(TAG, "onAppForeground ::")
        }
        mIsForeground = isForeground
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Reaching zero here is the only path to onAppBackground.
        mForegroundActivityCount--
        val foreground = isForeground
        if (!foreground && mIsForeground) {
            onAppBackground()
            LogHolder.logger.verbose(TAG, "onAppBackground ::")
        }
        mIsForeground = foreground
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
