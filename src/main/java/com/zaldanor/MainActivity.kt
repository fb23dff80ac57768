/*
 * Hosts the app's navigation. onCreate installs the splash screen, draws edge to edge with padding
 * from the system bars, sets window colors and theme, inflates the layout, sets the nav root and
 * shares the navigator with NavigationDelegate. It then opens MainFragment for a logged-in user or
 * LoginGuideFragment otherwise, and pushes three overlay views below the status bar. Later push
 * intents go to the MainFragment found by tag, each resume runs MainApplication's delayed kick-out
 * handling, and saved state is emptied.
 */
package com.zaldanor

import user.UserManager
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.core.common.utils.CommonUtils
import com.core.common.utils.GdprConsentManager
import com.core.navigation.container.NavHostActivity
import com.core.uikit.containers.ThemeStore.updateTheme
import com.quararo.iwee.live.ui.tabvideo.view.RandomMatchLiveFloatingView
import com.quararo.login.api.guide.LoginGuideFragment
import com.zaldanor.home.MainFragment
import com.zaldanor.evbero.view.call.LiveRoomCallView
import com.zaldanor.evbero.view.enter.LiveEnterRoomView
import com.member.ui.dialog.VideoPopTopView
import app.log2.LogFacade
import dialog.NavigationDelegate
import app.fragment2.ScreenUtils
import app.bootstrap.MainApplication
import text.StringUtils

class MainActivity : NavHostActivity() {
    companion object {
        private val TAG: String = MainActivity::class.java.simpleName
    }

    private var mMainFragment: MainFragment? = null

    /**
     * Stamps every touch with the current time before dispatch; an exception during dispatch is
     * caught and the event is reported as not consumed by returning false.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        try {
            CommonUtils.setStartTime(System.currentTimeMillis())
            return super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            e.message
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is installed before super.onCreate, as the splash screen library
        // requires.
        this.installSplashScreen()

        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Top padding stays 0 so content draws under the status bar; the insets are returned
        // unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(this.findViewById(android.R.id.content)) { v: View, windowInsets: WindowInsetsCompat ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(insets.left, 0, insets.right, insets.bottom)
            windowInsets
        }
        val window = this.getWindow()
        window.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(this, R.color.main_background)
            )
        )
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.main_background))
        updateTheme {
            systemUiVisibility = getWindow().getDecorView().systemUiVisibility
            translucentStatus = true
            translucentNavbar = true
            statusColor = 0
            immersive = true
        }
        // The layout is set first so that the nav root and the views looked up by id below exist.
        this.setContentView(R.layout.activity_main)
        this.setNavRoot(R.id.nav_root)
        NavigationDelegate.setNavigator(this.getNavigator())

        LogFacade.info(
            TAG, "onCreate :: statusBarColor = 0x" + Integer.toString(
                getWindow().getStatusBarColor(), 16
            )
        )

        // Show the GDPR consent before initializing the TopOn SDK
        GdprConsentManager.showConsentAndInit(this, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY") {
            LogFacade.info(TAG, "TopOn SDK initialized after GDPR consent")
        }

        // MainFragment is kept in mMainFragment, but onNewIntent finds it by tag instead.
        if (UserManager.isLogin()) {
            mMainFragment = MainFragment()
            LogFacade.info(
                TAG,
                "onCreate :: is login"
            )
            mMainFragment?.also { mainFragment ->
                this.getNavigator()?.navigate(mainFragment, true)
            }

        } else {
            LogFacade.info(
                TAG,
                "onCreate :: not login"
            )
            this.getNavigator()?.navigate(
                LoginGuideFragment.Companion.create(
                    fromLaunch = true
                ), false
            )
        }
        findViewById<RandomMatchLiveFloatingView>(R.id.random_match_live_floating_view).bindData()
        // These overlays get a top margin equal to the status bar height because the insets
        // listener adds no top padding; a view whose params are not MarginLayoutParams keeps its
        // margin.
        findViewById<LiveRoomCallView>(R.id.live_room_call_view)?.apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = ScreenUtils.getStatusBarHeight()
            initView()
        }
        findViewById<LiveEnterRoomView>(R.id.live_enter_room_view)?.apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = ScreenUtils.getStatusBarHeight()
        }
        findViewById<VideoPopTopView>(R.id.video_pop_top_view)?.apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = ScreenUtils.getStatusBarHeight()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Continues only for a push: either the action is action_push or the push content type
        // extra is non-empty; an intent with neither returns here.
        if (intent.action != "action_push" && StringUtils.isEmpty(
                intent.getStringExtra("intent_key_push_content_type")
            )
        ) {
            return
        }
        val mainFragment =
            supportFragmentManager.findFragmentByTag(MainFragment::class.java.getName()) as? MainFragment
        // If no fragment is registered under MainFragment's class name as its tag, the push is
        // dropped.
        if (mainFragment != null) {
            mainFragment.pushIntent(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        MainApplication.handleDelayedKickOutEvent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Emptying the bundle after super wrote into it means a recreated activity gets no saved
        // fragment or view state back.
        outState.clear()
    }
}
