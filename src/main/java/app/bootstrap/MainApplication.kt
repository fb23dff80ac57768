package app.bootstrap

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.config3.ConfigManager
import app.im.ImInitializer
import com.core.common.utils.CommonUtils
import com.core.member.event.LoginEvent
import com.core.member.event.LogoutEvent
import eventbus.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import push.manager.PushManager
import user.UserManager

/**
 * The process's first steps, run by App before the initializers of AppBootstrapper. It also ends
 * the session on a LogoutEvent (a logout, or a kick-out by the IM server): the stored session is
 * cleared and the launcher activity starts again, which opens the login guide when logged out.
 * A kick-out that arrives while no activity is in front waits for MainActivity.onResume.
 * After a login (LoginEvent) the launcher activity starts again too, and opens home. A LogoutEvent
 * from sign-in (isFromSignIn: the login guide binding another account) ends the old session
 * silently: the new login that follows restarts the app.
 * Push registration and the IM client follow the session: login on LoginEvent, logout before the
 * token is cleared.
 */
object MainApplication {

    lateinit var application: Application
        private set

    private var resumed: Activity? = null

    private var started = 0

    private var pendingKickOut: LogoutEvent? = null

    fun attachBaseContext(app: Application) {
        application = app
    }

    fun start(app: Application) {
        application = app
        // Test mode is the test server environment (the IM report path reads it under both names).
        CommonUtils.setTestMode(CommonUtils.isTestConfig())
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            // CommonUtils.isAppVisible() is true while some activity is started.
            override fun onActivityStarted(activity: Activity) { CommonUtils.setAppVisible(++started > 0) }
            override fun onActivityResumed(activity: Activity) { resumed = activity }
            override fun onActivityPaused(activity: Activity) { if (resumed === activity) resumed = null }
            override fun onActivityStopped(activity: Activity) { CommonUtils.setAppVisible(--started > 0) }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        EventBusHelper.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutEvent) {
        if (event.kickOut && resumed == null) {
            pendingKickOut = event
            return
        }
        logout(!event.isFromSignIn)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        PushManager.login(UserManager.getMemberId())
        ImInitializer.login()
        ConfigManager.login()
        restart()
    }

    fun handleDelayedKickOutEvent() {
        if (pendingKickOut == null) return
        pendingKickOut = null
        logout()
    }

    private fun logout(restart: Boolean = true) {
        PushManager.logout(UserManager.getToken())
        ImInitializer.logout(application)
        UserManager.setToken(null)
        UserManager.setUserId(null)
        if (restart) restart()
    }

    private fun restart() {
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName) ?: return
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        application.startActivity(launch)
    }
}
