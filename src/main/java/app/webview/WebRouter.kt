/*
 * Keeps a weak reference to the application context and a Config, both set through initialize,
 * configure or setConfig. Until initialize runs, getContext returns null, so openGameRoute and
 * onLinkConfirmed do nothing. A game route builds tab options and hands the address to
 * LinkLauncher. Its callback reports the outcome and, when confirmed, starts a browser VIEW
 * intent. The report methods send named events through the ApmService event service, and a
 * matching track helper fills each event's parameter map, always adding the current member_id.
 * Game duration and load time go out as Router.navigate calls instead.
 */
package app.webview

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import app.browser.TabIntent
import app.res.R
import route.Route
import router.Router
import text.StringUtils
import user.UserManager
import app.util.TimeUtils
import app.webbridge.JsBridge
import app.weblink.LinkLauncher
import com.ralnevan.core.ApmService
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import java.io.File
import java.lang.ref.WeakReference
import java.util.Date

/**
 * web / 外链 / 内嵌游戏相关的导航与埋点入口，持有全局配置和应用 Context。
 */
object WebRouter {

    val TAG = WebRouter::class.java.simpleName

    /**
     * Mirrors config.trackerClass; setConfig overwrites it on every call, including with null.
     */
    var trackerClass: Class<out JsBridge>? = null

    /**
     * Holds only the application context, so keeping it does not retain an Activity.
     */
    var contextRef: WeakReference<Context>? = null

    data class Config(
        var debug: Boolean = true,
        var baseUrl: String? = null,
        var gameUrl: String? = null,
        var channel: String? = "market_guanwang",
        var trackerClass: Class<out JsBridge>? = null,
        var userAgent: String? = null,
    ) {
        fun isDebug(): Boolean = debug

        /**
         * Only debug is printed, so the setConfig log line omits the URLs, channel and user agent.
         */
        override fun toString(): String = "Config(debug=$debug)"
    }

    /** 外链确认回调：上报结果，确认后交给浏览器打开。 */
    fun onLinkConfirmed(script: String, context: Context?, uri: Uri?, ok: Boolean) {
        // Reported before the ok check, so both confirmed and declined links are recorded.
        reportCustomWeb(script, ok)
        if (!ok) return
        try {
            val intent = Intent().apply {
                // NEW_TASK is required because the stored context is the application context, not
                // an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                action = Intent.ACTION_VIEW
                data = uri
                addCategory(Intent.CATEGORY_BROWSABLE)
            }
            getContext()?.startActivity(intent)
        } catch (e: Exception) {
            // Any failure to start the intent, such as no app handling the URI, becomes a toast
            // instead of a crash.
            ToastUtils.showToast(getContext()?.getString(R.string.mi_unable_to_open_link))
        }
    }

    @JvmStatic
    fun initialize(context: Context, newConfig: Config?) {
        logger.info(TAG, "initialize ::")
        contextRef = if (context is Application) WeakReference(context) else WeakReference(context.applicationContext)

        // With a null config, the previous config stays but trackerClass is cleared.
        setConfig(newConfig)
    }

    fun trackChromeAddress(address: String?, tp: HashMap<String, String>) {
        tp["member_id"] = "${UserManager.instance().currentMember.member_id}"
        address?.let { tp["address"] = it }
    }

    fun trackCustomDowngrade(downgradeStrategy: Boolean, address: String, tp: HashMap<String, String>) {
        tp["member_id"] = "${UserManager.instance().currentMember.member_id}"
        tp["downGradeStrategy"] = downgradeStrategy.toString()
        if (!StringUtils.isEmpty(address)) {
            tp["address"] = address
        }
    }

    /**
     * A zero timestamp means unknown. costTime is added only when both times are set: start 1000
     * and end 3500 give costTime "2500".
     */
    fun trackGameLoad(reason: String, startTime: Long, endTime: Long, url: String?, tp: HashMap<String, String>) {
        tp["member_id"] = "${UserManager.instance().currentMember.member_id}"
        if (reason.isNotEmpty()) {
            tp["reason"] = reason
        }
        if (startTime != 0L) {
            tp["startTime"] = TimeUtils.formatDate(Date(startTime), "yyyy-MM-dd-HH-mm-ss")
        }
        if (endTime != 0L) {
            tp["endTime"] = TimeUtils.formatDate(Date(endTime), "yyyy-MM-dd-HH-mm-ss")
        }
        if (startTime != 0L && endTime != 0L) {
            tp["costTime"] = "${endTime - startTime}"
        }

        if (!StringUtils.isEmpty(url)) {
            tp["url"] = "$url"
        }
    }

    fun trackUrlLoad(type: String?, startTime: Long, endTime: Long, url: String?, tp: HashMap<String, String>) {
        tp["member_id"] = "${UserManager.instance().currentMember.member_id}"
        type?.let { tp["type"] = it }
        // Unlike trackGameLoad, the start and end times are added only as a pair.
        if (startTime != 0L && endTime != 0L) {
            tp["startTime"] = TimeUtils.formatDate(Date(startTime), "yyyy-MM-dd-HH-mm-ss")
            tp["endTime"] = TimeUtils.formatDate(Date(endTime), "yyyy-MM-dd-HH-mm-ss")
            tp["costTime"] = "${endTime - startTime}"
        }

        if (!StringUtils.isEmpty(url)) {
            tp["url"] = "$url"
            tp["url_type"] = if (url?.startsWith("file:///") == true) "offline" else "online"
        }
    }

    fun hasLocalGame(context: Context?, gameName: String?): Boolean {
        // Checks filesDir/game_res/<gameName>/, accepting either web-mobile/index.html or
        // index.html at the top level.
        val directory = "${context?.filesDir?.absolutePath}" + File.separator + "game_res" + File.separator + "$gameName" + File.separator
        return File(directory + "web-mobile/index.html").exists() || File(directory + "index.html").exists()
    }

    fun openGameRoute(route: Route) {
        // When address is absent or not a String, the builder is still configured, but nothing is
        // opened.
        var gameUrl = route["address"] as? String
        getContext()?.let {
            var builder = TabIntent.Builder()
            builder.setShowTitle(false)
            builder.setUrlBarHiding(true)
            builder.setCloseIcon(BitmapFactory.decodeResource(CommonUtils.getAppContext().resources, R.drawable.btn_top_back))
            builder.setStartAnimations(it, R.anim.tab_enter, R.anim.tab_exit)
            builder.setExitAnimations(it, android.R.anim.slide_in_left, android.R.anim.slide_out_right)

            // The decline path also reaches onLinkConfirmed, which reports it without launching
            // anything.
            gameUrl?.let { address ->
                LinkLauncher.open(getContext(), builder.build(), Uri.parse(address)) { context, uri, ok ->
                    onLinkConfirmed(address, context, uri, ok!!)
                }
            }
        }
    }

    fun reportGameDuration(time: Int) {
        // Duration is passed as a named parameter on a router path rather than through the
        // ApmService event service.
        Router.navigate("/sensors/game", "duration" to time)
    }

    fun reportGameLoadTime(result: Boolean, duration: Long) {
        Router.navigate("/sensors/gameLoadTime", "game_loading_result" to result, "duration" to duration)
    }

    /**
     * Stays as default Config() until setConfig receives a non-null value.
     */
    private var config: Config = Config()

    fun getConfig(): Config {
        return this.config
    }

    fun getContext(): Context? {
        return contextRef?.get()
    }

    /**
     * init changes the current config object in place. initialize then runs again with that same
     * object, replacing the stored context and syncing trackerClass.
     */
    fun configure(context: Context, init: Config.() -> Unit) {
        initialize(
            context,
            config.apply {
                init()
            }
        )
    }

    fun openChromeRoute(route: Route) {
        var chromeUrl = route["address"] as? String
        // The track lambda receives the event's parameter map as this, and the helper fills it.
        ApmService.getEventService().track("chrome_web_event") {
            trackChromeAddress(chromeUrl, this)
        }
    }

    fun reportCustomWeb(address: String, ok: Boolean) {
        ApmService.getEventService().track("custom_web_event") {
            trackCustomDowngrade(ok, address, this)
        }
    }

    /**
     * The zero and empty defaults mean the matching keys are left out of the event.
     */
    fun reportGameLoad(url: String?, startTime: Long = 0L, endTime: Long = 0L, reason: String = "") {
        ApmService.getEventService().track("load_game") {
            trackGameLoad(reason, startTime, endTime, url, this)
        }
    }

    /**
     * type defaults to "full_screen", and a null type omits the key.
     */
    fun reportUrlLoad(type: String? = "full_screen", url: String?, startTime: Long = 0L, endTime: Long = 0L) {
        ApmService.getEventService().track("load_url") {
            trackUrlLoad(type, startTime, endTime, url, this)
        }
    }

    fun setConfig(r: Config?) {
        logger.info(TAG, "setConfig :: config = $r")
        r?.let {
            // The stored object is the caller's own instance, so later changes to it are seen
            // here.
            config = r
        }
        trackerClass = r?.trackerClass
    }
}
