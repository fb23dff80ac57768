/*
 * Shared helpers that read app-wide state through the context held by CommonModule: package
 * checks, feature flags read from the saved tab list, vibration, visibility and start-time flags,
 * URL building and link routing. Almost every helper goes through getAppContext, so CommonModule
 * must hold a context before any of them runs, or they throw. handleUrlAction is the entry point
 * for links: it picks a route, a deep link or an external app from the link type. It falls back to
 * openInBrowser when the type is unknown or a Play Store launch fails. The cached Vibrator and the
 * flag fields live in this object for the whole process.
 */
package com.core.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Vibrator
import android.telephony.TelephonyManager
import android.text.TextUtils
import text.StringUtils
import com.core.common.bean.commom.WebViewRouteBean
import com.google.gson.GsonBuilder
import common.CommonModule
import app.log.LogUtils
import common.R
import network.ServerConfig
import app.deeplink.DeepLinkRouter
import app.navigation.AppLinkType
import route.RouteBuilder
import router.Router
import app.storage.StorageInitializer
import java.net.URLEncoder
import java.util.Locale

object CommonUtils {

    /**
     * Process start time as given to setStartTime; nothing in this object sets it, so it stays 0
     * until a caller does.
     */
    private var startTime = 0L

    @JvmStatic
    fun getAppContext(): Context {
        // Throws IllegalStateException when CommonModule has no context reference or the reference
        // yields null, so callers get a failure instead of a null Context.
        val context = CommonModule.getContextRef()?.get() as Context?
            ?: throw IllegalStateException("CommonModule not initialized yet!")
        return context
    }

    val appContext: Context
        @JvmName("appContext") get() = getAppContext()

    @JvmStatic
    fun getContext(): Context = getAppContext()

    @JvmStatic
    fun isTestConfig(): Boolean {
        // True when the current server environment's name contains "test1" anywhere in it, not
        // only when it equals it.
        return ServerConfig.getInstance().getCurrentEnv().getName().contains("test1")
    }

    /**
     * Each of these package checks compares the running package name exactly, so at most one of
     * them is true at a time.
     */
    fun isIweeTalkApp(): Boolean {
        return getAppContext().packageName == "com.iweetalk"
    }

    fun isMissLiveApp(): Boolean {
        return getAppContext().packageName == "com.misslive"
    }

    fun isVivoLiveApp(): Boolean {
        return getAppContext().packageName == "com.vivolive.app"
    }

    fun isLadoLiveApp(): Boolean {
        return getAppContext().packageName == "com.ladolive"
    }

    fun isComLiveApp(): Boolean {
        return getAppContext().packageName == "com.comlive"
    }

    fun isAmigoLiveApp(): Boolean {
        return getAppContext().packageName == "com.amigolive"
    }

    fun isOioiLiveApp(): Boolean {
        return getAppContext().packageName == "com.oioilive"
    }

    /** A build under another application id than this app's own package. */
    fun isAlternateApp(): Boolean {
        // Any package other than the one compared here counts, so every build matched by the
        // package checks above is also an alternate build, and the three flags below all follow
        // from this single result.
        return getAppContext().packageName != "com.zaldanor"
    }

    /** This app's own build (not a build under another application id). */
    fun isPrimaryApp(): Boolean = !isAlternateApp()

    /** The gift panel shows the sender's consume level (this app's own build). */
    fun isConsumeLevelEnabled(): Boolean = !isAlternateApp()

    /** The gift panel shows the send amount text rather than the second resend button (this app's own build). */
    fun isSendAmountVisible(): Boolean = !isAlternateApp()

    /**
     * Live video is off for this account: the tab list saved at sign-in ("pre_local_user_tab_list")
     * names tabs, but none of the video list or match tabs.
     */
    fun isLiveDisabled(): Boolean {
        val json = StorageInitializer.cache.getString("pre_local_user_tab_list", "")
        if (json.isNullOrEmpty()) return false
        // A malformed value makes runCatching yield null, which gives false just like a missing or
        // empty value, so live video stays on unless a parsed list is saved; for example
        // ["messageTab"] gives true while ["matchTab","messageTab"] gives false.
        val tabs = runCatching { GsonBuilder().create().fromJson(json, Array<String>::class.java) }.getOrNull()
        if (tabs.isNullOrEmpty()) return false
        val liveTabs = setOf("videoListTab", "videoListNewTab", "facebookVideoListTab", "matchTab", "liveCamMatchTab", "randomMatchTab")
        return tabs.none { it in liveTabs }
    }

    /**
     * The account has a message list: the tab list saved at sign-in names the message tab (no saved
     * list means the default tabs, which hold it).
     */
    fun isMessageListEnabled(): Boolean {
        val json = StorageInitializer.cache.getString("pre_local_user_tab_list", "")
        // The defaults run the other way from isLiveDisabled: a missing, empty or unparseable list
        // gives true, so only a parsed list without "messageTab" turns the message list off.
        if (json.isNullOrEmpty()) return true
        val tabs = runCatching { GsonBuilder().create().fromJson(json, Array<String>::class.java) }.getOrNull()
        if (tabs.isNullOrEmpty()) return true
        return "messageTab" in tabs
    }

    /** The system shows the dark (night) theme. */
    fun isDarkTheme(): Boolean =
        (getAppContext().resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
            android.content.res.Configuration.UI_MODE_NIGHT_YES

    fun getVibrator(): Vibrator? {
        // Looks the service up once and keeps it; if the lookup yields null or something that is
        // not a Vibrator, the field stays null and the next call tries again.
        if (vibrator == null) {
            vibrator = getAppContext().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
        return vibrator
    }

    private var vibrator: Vibrator? = null

    @SuppressLint("MissingPermission")
    fun vibrate(repeated: Boolean = false, pattern: LongArray = longArrayOf(0, 800, 500, 800)) {
        // In the Vibrator pattern form the values alternate wait and vibrate times in
        // milliseconds, so the default waits 0, buzzes 800, pauses 500, buzzes 800; repeat 0 loops
        // from the first entry until cancelled, while -1 plays the pattern once.
        val repeat = if (repeated) 0 else -1
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_ALARM)
            .build()
        getVibrator()?.vibrate(pattern, repeat, audioAttributes)
    }

    /**
     * Plain flags written by setAppVisible and setTestMode and read only through their getters
     * here; both start false in each process.
     */
    private var appVisible = false
    private var testMode = false
    fun setAppVisible(visible: Boolean) {
        appVisible = visible
    }

    fun setTestMode(mode: Boolean) {
        testMode = mode
    }

    fun isAppVisible(): Boolean {
        return appVisible
    }

    fun isTestMode(): Boolean {
        return testMode
    }

    fun applyRouteParams(
        webViewRouteBean: WebViewRouteBean,
        largeExternalWeb: String?,
        builder: RouteBuilder
    ) {
        // Copies every entry of the bean's params into the builder, skipping this when params is
        // null, then adds from_page only when largeExternalWeb is non-null.
        webViewRouteBean.params?.forEach {
            builder.withParam(it.key, it.value)
        }
        largeExternalWeb?.let {
            builder.withParam("from_page", it)
        }
    }

    /**
     * URL自动添加 final 参数
     *
     * @param baseUrl 原始 WebView 的baseUrl
     * @param params Map必须要添加的参数
     * @return String 拼接好新参数的 URL
     */
    fun buildUrlWithParams(baseUrl: String, params: Map<String, String>): String {
        if (params.isEmpty()) return baseUrl

        // Entries with empty values are dropped and the rest are form-encoded as UTF-8 and joined
        // with &; for example base "page?x=1" with {k: "a b", e: ""} gives "page?x=1&k=a+b", and
        // if every value is empty the base comes back unchanged.
        val filteredParams = params.filterValues { !it.isNullOrEmpty() }
        val query = filteredParams.entries.joinToString("&") { (key, value) ->
            "${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(value, "UTF-8")}"
        }

        if (query.isEmpty()) return baseUrl
        // A base ending in ? takes the query straight after it, a base with ? elsewhere gets &
        // first, and a base without ? gets ? first.
        return when {
            // URL包括 ？，并且结尾包含 ？，后面不再拼接 ?
            baseUrl.contains("?") && baseUrl.endsWith("?") -> baseUrl + query
            // URL包括 ？，并且结尾不包含 ？，后面使用&拼接
            baseUrl.contains("?") -> "$baseUrl&$query"
            // 其他情况
            else -> "$baseUrl?$query"
        }
    }

    fun getSavedComponentName(): String {
        // Read from notClearCache, falling back to the main activity's class name when no value
        // has been saved.
        return StorageInitializer.notClearCache
            .getString("saveComponentName", "com.zaldanor.MainActivity")
    }

    fun getStartTime(): Long {
        return startTime
    }

    fun setStartTime(time: Long) {
        startTime = time
    }

    fun getLanguageTypeA(locale: Locale): String {
        // Maps the locale's language code to a fixed code string; any language not listed gets the
        // same code as English.
        return when (locale.language) {
            "ar" -> "7"
            "in" -> "3"
            "hi" -> "38"
            "es" -> "14"
            "pt" -> "9"
            "tr" -> "10"
            "en" -> "2"
            else -> "2"
        }
    }

    fun getLanguageTypeB(locale: Locale): String {
        // A second mapping with its own codes; unlike getLanguageTypeA it also accepts "id" for
        // Indonesian, while Hindi and Spanish are not listed here and fall back to the English
        // code.
        return when (locale.language) {
            "ar" -> "2"
            "in", "id" -> "4"
            "pt" -> "5"
            "tr" -> "3"
            "en" -> "1"
            else -> "1"
        }
    }

    fun getSimCountry(): String {
        val telephonyManager =
            getAppContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // A null ISO code from the telephony service is turned into an empty string, so callers
        // always get a non-null value.
        val simCountryIso = telephonyManager.simCountryIso ?: ""
        LogUtils.getInstance()
            .debug("simCountryIso", "simCountryIso = " + telephonyManager.simCountryIso)
        return simCountryIso
    }

    fun openInBrowser(context: Context?, url: String) {
        // Any exception from building or starting the VIEW intent, such as no app able to open the
        // URL, is caught and shows the send_failed toast; a null context starts nothing.
        try {
            Intent().apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                action = Intent.ACTION_VIEW
                data = Uri.parse(url)
                addCategory(Intent.CATEGORY_BROWSABLE)
            }.also {
                context?.startActivity(it)
            }
        } catch (e: Exception) {
            ToastUtils.show(context?.getString(R.string.send_failed))
        }
    }

    fun handleUrlAction(
        context: Context?,
        linkType: String?,
        url: String?,
        halfOrFull: String? = null,
        checkRecharge: Boolean? = false,
        largeExternalWeb: String? = null
    ) {
        // Dispatches on linkType; a null url does nothing, and a linkType that matches none of the
        // known types, null included, opens the URL in the browser.
        if (url == null) return
        if (linkType == AppLinkType.APP_URL.type) {
            val halfOrFull =
                if (StringUtils.isEmpty(halfOrFull)) Uri.parse(url)
                    .getQueryParameter("half_or_full") else halfOrFull
            if (TextUtils.equals(halfOrFull, "half")) {
                Router.navigateWithArgs(
                    "/party_web_dialog",
                    "url" to url,
                    "from_page" to largeExternalWeb
                )
            } else if (TextUtils.equals(halfOrFull, "half_full")) {
                Router.navigateWithArgs(
                    "/webview/half_full",
                    "url" to url,
                    "_mode" to "OVERLAY",
                    "from_page" to largeExternalWeb
                )
            } else {
                Router.navigateWithArgs(
                    "/webview",
                    "no_title" to url.contains("notitle=true"),
                    "url" to url,
                    "check_recharge" to checkRecharge,
                    "from_page" to largeExternalWeb
                )
            }
        } else if (linkType == AppLinkType.APP_SCHEME.type) {
            DeepLinkRouter.handleDeepLink(url)
        } else if (linkType == AppLinkType.APP_BROWSER_URL.type) {
            openInBrowser(context, url)
        } else if (linkType == AppLinkType.APP_CUSTOM_WEB.type) {
            Router.navigateWithArgs(
                "/web/custom",
                "address" to url,
                "from_page" to largeExternalWeb
            )
        } else if (linkType == AppLinkType.APP_CHROME.type) {
            // Targets the Chrome package only; when the launch succeeds the report route opens as
            // well, and when it throws, such as when Chrome is missing, the custom web page opens
            // instead; a null context skips the launch but still opens the report route.
            try {
                val intent = Intent()
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.setPackage("com.android.chrome")
                context?.startActivity(intent)
                Router.navigateWithArgs(
                    "/report/chrome",
                    "address" to url,
                    "from_page" to largeExternalWeb
                )
            } catch (e: Exception) {
                Router.navigateWithArgs(
                    "/web/custom",
                    "address" to url,
                    "from_page" to largeExternalWeb
                )
            }
        } else if (linkType == AppLinkType.APP_PLAY_STORE.type) {
            // Opens the link in the Play Store app and falls back to openInBrowser if that launch
            // throws.
            try {
                val intent = Intent()
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(url)
                intent.setPackage("com.android.vending")
                context?.startActivity(intent)
            } catch (e: Exception) {
                openInBrowser(context, url)
            }
        } else if (linkType == AppLinkType.APP_ROUTER.type) {
            Router.navigateTo(url)
        } else if (linkType == AppLinkType.APP_ROUTER_WITH_PARAMS.type) {
            // Here url carries JSON for a WebViewRouteBean, with Param entries read by
            // ParamDeserializer; navigation happens only when the parsed bean has a path.
            val gson = GsonBuilder()
                .registerTypeAdapter(WebViewRouteBean.Param::class.java, ParamDeserializer())
                .create()
            val path = gson.fromJson(url, WebViewRouteBean::class.java)
            path?.path?.let {
                Router.navigate(it) {
                    applyRouteParams(path, largeExternalWeb, this)
                }
            }
        } else {
            openInBrowser(context, url)
        }
    }

    /** The login page opens the dev config from its background, not from its own entry view. */
    fun isDevEntryOnBackground(): Boolean = false

    /** The app's pages are light, so the status bar uses dark icons. */
    fun isLightStatusBar(): Boolean = true
}
