/*
 * Holds at most one RTC engine per provider, AGORA and ZEGO, for the whole process. getInstance
 * creates them lazily and records the chosen provider, and getSharedInstance returns the recorded
 * one without creating anything. initialize keeps a weak reference to the application, applies the
 * config block and registers for activity lifecycle callbacks. The config should be set first,
 * because engines read config.rtcConfig only when they are built. login keeps the user id for
 * engines created later, and destroy drops both engines and hands them to MainThread.executeAsync
 * for teardown.
 */
package com.core.rtc

import android.app.Application
import android.content.Context
import app.lifecycle.ForegroundTracker
import logging.LogHolder
import app.rtc.event2.RtcEventDispatcher
import app.rtc.options.RtcOptions
import rtc.RtcProvider
import app.task.MainThread
import com.core.rtc.service.IRtcService
import com.core.rtc.service.RtcServiceImpl
import java.lang.ref.WeakReference

object RtcService : ForegroundTracker() {

    private val TAG = RtcService::class.java.simpleName

    const val LAUGHTER_ID = 10002

    const val APPLAUSE_ID = 10003

    const val LAUGHTER_PATH = "/assets/laughter.mp3"

    const val APPLAUSE_PATH = "/assets/applause.mp3"

    /**
     * Engines read this only when they are created, so later edits do not reach existing engines.
     */
    internal var config: Config = Config()

    /**
     * These are volatile because getSharedInstance reads them without the lock, and destroy clears
     * them outside it.
     */
    @Volatile
    private var agoraInstance: IRtcService? = null

    @Volatile
    private var zegoInstance: IRtcService? = null

    /**
     * This is null until the first getInstance, so getSharedInstance returns null before then.
     */
    var currentRtc: String? = null

    private var rtcServiceType: RtcProvider = RtcProvider.AGORA

    private var mContextRef: WeakReference<Context>? = null

    /**
     * A single dispatcher is handed to both engines when they are created.
     */
    private val mHandler: RtcEventDispatcher =
        RtcEventDispatcher()

    /**
     * Empty until login, so an engine created before login gets the empty string as its uid.
     */
    private var mUid: String = ""

    val context: Context?
        get() = mContextRef?.get()

    // Returns the engine for the given provider, creating it on first use; anything but ZEGO falls back to AGORA
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun getInstance(context: Context, rtc: String = RtcProvider.AGORA.value): IRtcService? {
        currentRtc = rtc
        // For example, a string matching neither provider value returns the AGORA engine but
        // stores that string in currentRtc, so getSharedInstance then returns null.
        return if (RtcProvider.ZEGO.value == rtc) {
            if (zegoInstance == null) {
                zegoInstance = RtcServiceImpl(
                    context,
                    mHandler,
                    RtcProvider.ZEGO,
                    config.rtcConfig
                )
                zegoInstance?.uid = mUid
            }
            rtcServiceType = RtcProvider.ZEGO
            zegoInstance
        } else {
            if (agoraInstance == null) {
                LogHolder.logger.info(TAG, "getInstance :: create AGORA engine")
                agoraInstance =
                    RtcServiceImpl(context, mHandler, RtcProvider.AGORA, config.rtcConfig)
                agoraInstance?.uid = mUid
            }
            rtcServiceType = RtcProvider.AGORA
            agoraInstance
        }
    }

    @JvmStatic
    fun getSharedInstance(): IRtcService? {
        // Never creates an engine; it returns null after destroy and when currentRtc matches
        // neither provider value.
        return if (RtcProvider.ZEGO.value == currentRtc) {
            zegoInstance
        } else if (RtcProvider.AGORA.value == currentRtc) {
            agoraInstance
        } else {
            null
        }
    }

    @JvmStatic
    fun login(uid: String) {
        LogHolder.logger.info(TAG, "login :: uid = " + uid)
        // Stored so that engines created after login also get the uid.
        mUid = uid
        zegoInstance?.uid = uid
        agoraInstance?.uid = uid
    }

    @JvmStatic
    fun destroy() {
        LogHolder.logger.infoWithPersist(TAG, "destroy ::", true)
        // The references are cleared now, so a getInstance before the posted teardown runs makes
        // a new engine; the teardown destroys only the old ones.
        val agora = agoraInstance
        val zego = zegoInstance
        agoraInstance = null
        zegoInstance = null
        MainThread.executeAsync {
            agora?.destroy()
            zego?.destroy()
        }
    }

    /**
     * Applies the block to the shared Config in place and returns that same object, not a copy.
     */
    fun config(init: Config.() -> Unit): Config {
        val config = RtcService.config
        config.init()
        return config
    }

    fun initialize(application: Application, init: Config.() -> Unit) {
        mContextRef = WeakReference(application)
        config(init)
        application.registerActivityLifecycleCallbacks(RtcService)
        // The copy masks zegoSign so the signing value never reaches the log.
        LogHolder.logger.info(TAG, "initialize :: config = " + RtcService.config.copy(zegoSign = "***"))
    }

    /**
     * Foreground and background transitions are ignored.
     */
    override fun onAppForeground() {
    }

    override fun onAppBackground() {
    }

    data class Config(
        var debug: Boolean = false,
        var isTest: Boolean = false,
        var enableTrace: Boolean = false,
        var agoraAppId: String = "",
        var zegoAppId: String = "",
        var zegoSign: String = "",
        var rtcConfig: RtcOptions = RtcOptions()
    )
}
