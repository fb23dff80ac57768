/*
 * Drives the ImManager IM client through initialize, login and logout, and reports connection
 * events. login() picks one of three paths. If ImManager already reports a login, it only logs. If
 * the cached "zy_im_token" is empty, it calls fetchConfig and logs in from that callback through
 * loginWithSession. Otherwise it logs in at once with the cached token and "zy_im_config". Each
 * login attempt uploads an APM event. The one shared OnlineStatusListener turns kick-out statuses
 * into a LogoutEvent on the event bus.
 */
package app.im

import android.content.Context
import app.callback2.Callback
import eventbus.EventBusHelper
import im.listener.ImStatusListener
import im.adapter.ImManager
import im.model.ImStatus
import app.log2.LogFacade
import app.storage.StorageInitializer
import user.UserManager
import im.util.NetworkHelper
import com.ralnevan.core.ApmService
import com.core.common.utils.CommonUtils
import com.core.im.common.bean.ImLoginBean
import com.core.member.event.LogoutEvent
import okhttp3.Dns

object ImInitializer {

    /**
     * Simple class name "ImInitializer"; the nested callbacks and listener log under it too.
     */
    private val TAG = ImInitializer::class.java.simpleName

    /**
     * A single instance is handed to ImManager both by login (setConnectListener) and by logout
     * (addStatusListener).
     */
    private val onlineStatusListener = OnlineStatusListener()

    fun initialize(context: Context) {
        LogFacade.info(TAG, "ImInitializer initialize :: ZY")
        ImManager.initialize(context,
            ImManager.ImConfig(
                isDebug = false,
                codeTag = "misslive-4.1.9",
                apiKey = "YOUR_APP_ID",
                xlogKey = "YOUR_IM_SECRET_KEY"
            )
        )
    }

    /**
     * Nothing here waits for the login result; results arrive later through LoginCallback or
     * ReloginCallback.
     */
    fun login() {
        LogFacade.info(TAG, "ImInitializer login ::")
        ImManager.let {
            // When isLogined(connected = false) returns true, no login is attempted here and only
            // the current state is logged.
            if (it.isLogined(connected = false)) {
                LogFacade.verbose(TAG, "syncZyLoginRunnable :: isLoggedIn :: status = ${it.getState()}")
            } else {
                // A login is attempted only when ImManager's state is not LOGINED and the app user
                // is logged in; otherwise the method falls through to registering the listener.
                if (it.getState() != ImStatus.LOGINED && UserManager.isLoggedIn()) {
                    // Both cache values are read now, but only the direct-login branch uses them.
                    val config = StorageInitializer.cache.getString("zy_im_config")
                    val sess = StorageInitializer.cache.getString("zy_im_token")
                    val member = UserManager.getMemberCache().getMember()
                    val nickName = member.nickname
                    val memberId = member.member_id
                    val curUid = UserManager.getUid()
                    // Both null and "" take the fetch path.
                    if (sess.isNullOrEmpty()) {
                        LogFacade.verbose(TAG, "syncZyLoginRunnable :: isLoggedIn xxxx")
                        // The login runs later, inside fetchConfig's callback, and
                        // loginWithSession re-reads the cache there instead of reusing the empty
                        // sess read above.
                        ImManager.fetchConfig {
                            loginWithSession(curUid, nickName)
                        }
                        // Sent to channel "imtest" under test config, else "im", as soon as
                        // fetchConfig is called, so it records that the token was empty, not the
                        // login outcome.
                        ApmService.middlePlatformUploader.uploadData(
                            if (CommonUtils.isTestConfig()) "imtest" else "im",
                            "obrovan/zy_login_empty",
                            mapOf(
                                "systemTime" to ImManager.getTime().toString(),
                                "uid" to curUid.orEmpty(),
                                "isVisible" to if (CommonUtils.isAppVisible()) "visible" else "noVisible",
                                "nUid" to memberId.orEmpty(),
                                "network" to NetworkHelper.getNetworkType(CommonUtils.getAppContext()).name,
                                "countryCode" to CommonUtils.getAppContext().resources.configuration.locale.country.orEmpty(),
                                "zyVersion" to ImManager.getImVersion()
                            )
                        )
                    } else {
                        // Direct login with isFirst = true and isAnchor = false; the result goes
                        // to LoginCallback.
                        ImManager.login(
                            uid = curUid,
                            sess = sess,
                            isAnchor = false,
                            isFirst = true,
                            jsonConfig = config,
                            loginName = nickName,
                            callback = LoginCallback()
                        )
                        // Same payload as the empty-token event but under "obrovan/zy_login"; it
                        // is sent right after login is called, so it marks an attempt, not a
                        // success.
                        ApmService.middlePlatformUploader.uploadData(
                            if (CommonUtils.isTestConfig()) "imtest" else "im",
                            "obrovan/zy_login",
                            mapOf(
                                "systemTime" to ImManager.getTime().toString(),
                                "uid" to curUid.orEmpty(),
                                "isVisible" to if (CommonUtils.isAppVisible()) "visible" else "noVisible",
                                "nUid" to memberId.orEmpty(),
                                "network" to NetworkHelper.getNetworkType(CommonUtils.getAppContext()).name,
                                "countryCode" to CommonUtils.getAppContext().resources.configuration.locale.country.orEmpty(),
                                "zyVersion" to ImManager.getImVersion()
                            )
                        )
                    }
                }
            }
        }
        // Runs on every path, including the already-logged-in one, so each login() call registers
        // the shared listener again.
        ImManager.setConnectListener(onlineStatusListener)
    }

    /**
     * Called only from the fetchConfig callback, so the cache is read after the fetch has
     * finished; the result goes to ReloginCallback.
     */
    private fun loginWithSession(uid: String?, loginName: String?) {
        val config = StorageInitializer.cache.getString("zy_im_config")
        val sess = StorageInitializer.cache.getString("zy_im_token")
        ImManager.login(
            uid = uid,
            sess = sess,
            isAnchor = false,
            isFirst = true,
            jsonConfig = config,
            loginName = loginName,
            callback = ReloginCallback()
        )
    }

    /**
     * The shared listener is added before logout() is called, so status changes raised during
     * logout reach OnlineStatusListener.
     */
    fun logout(context: Context) {
        LogFacade.info(TAG, "zy logout ::")
        ImManager.let {
            it.addStatusListener(onlineStatusListener)
            it.logout()
        }
    }

    /**
     * Pass-through; the DNS resolver is whatever the caller supplies.
     */
    fun setDns(dns: Dns) {
        ImManager.setDns(dns)
    }

    /**
     * Receives the result of the direct login in login(). onSuccess runs the Callback default
     * first, then logs.
     */
    class LoginCallback: Callback<ImLoginBean> {
        override fun onProgress(result: Int) {
            LogFacade.verbose(TAG, "syncZyLoginRunnable :: reLogin :: fail :: code = $result")
        }

        override fun onSuccess(param: ImLoginBean?) {
            super.onSuccess(param)
            LogFacade.verbose(TAG, "syncZyLoginRunnable :: reLogin :: success")
        }
    }

    /**
     * Attached by loginWithSession for the fetch-then-login path; its behaviour matches
     * LoginCallback.
     */
    class ReloginCallback: Callback<ImLoginBean> {
        override fun onProgress(result: Int) {
            LogFacade.verbose(TAG, "syncZyLoginRunnable :: reLogin :: fail :: code = $result")
        }

        override fun onSuccess(param: ImLoginBean?) {
            super.onSuccess(param)
            LogFacade.verbose(TAG, "syncZyLoginRunnable :: reLogin :: success")
        }
    }

    class OnlineStatusListener: ImStatusListener<ImStatus> {
        override fun onEvent(event: ImStatus?) {
            // A null event falls to the else branch, which reads value and desc with ?. and so
            // logs "null".
            when(event) {
                // In this branch event is smart-cast non-null; both kick statuses post
                // LogoutEvent(true) and upload "obrovan/im_kickout".
                ImStatus.KICKOUT, ImStatus.KICK_BY_OTHER_CLIENT -> {
                    LogFacade.info(TAG, "onlineStatusListener :: received KickOut event zy: code = ${event.value}, desc = ${event.desc}")
                    EventBusHelper.post(LogoutEvent(true))
                    ApmService.middlePlatformUploader.uploadData(
                        if (CommonUtils.isTestConfig()) "imtest" else "im",
                        "obrovan/im_kickout",
                        mapOf(
                            "uid" to UserManager.getUid().orEmpty(),
                            "isVisible" to if (CommonUtils.isAppVisible()) "visible" else "noVisible",
                            "network" to NetworkHelper.getNetworkType(CommonUtils.getAppContext()).name,
                            "systemTime" to ImManager.getTime().toString(),
                            "zyVersion" to ImManager.getImVersion()
                        )
                    )
                }
                else -> LogFacade.info(
                    TAG,
                    "onlineStatusListener :: received status change zy: code = ${event?.value}, desc = ${event?.desc}"
                )
            }
        }

    }
}
