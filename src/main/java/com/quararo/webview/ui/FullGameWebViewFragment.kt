/*
 * Hosts a full-screen web game in a fragment. initView shows a loading animation and, when
 * allowed, starts a 30-second timeout timer and builds an AgentWeb page that exposes two
 * JavaScript bridges. The fragment implements GameCallback and passes itself to
 * FragmentGameJsBridge, so stopLoadGame and hideLoading can end the loading phase. EventBus
 * messages reload the page, show progress, refresh the wallet, open payment dialogs or close the
 * game. Lifecycle methods forward pause, resume and destroy to the web view and set and clear the
 * screen-on, SwitchState and secure-window flags in pairs.
 */
package com.quararo.webview.ui

import databinding.FragmentFullGameWebBinding
import app.webbridge.FragmentGameJsBridge
import app.webbridge.GameCallback
import app.webbridge.GameJsBridge
import app.webview.WebRouter
import app.window.SecureWindowHelper
import app.util.NetworkUtils
import app.util.TimeUtils
import dialog.NavigationDelegate
import eventbus.EventBusHelper
import state.SwitchState
import router.Router
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.widget.FrameLayout
import com.ralnevan.core.ApmService
import com.core.common.event.NorviTraAcceptCloseEvent
import com.core.common.event.game.EventGameRecharge
import com.core.common.event.home.EventRefreshCoin
import com.core.common.utils.CommonUtils
import com.core.uikit.containers.BaseFragment
import com.quararo.config.bean.event.EventLoadGameMessage
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import org.greenrobot.eventbus.Subscribe
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

/**
 * 全屏线上游戏
 */
class FullGameWebViewFragment : BaseFragment(), GameCallback {

    companion object {
        private val TAG = FullGameWebViewFragment::class.java.simpleName
    }

    private var mAgentWeb: AgentWeb? = null
    private var binding: FragmentFullGameWebBinding? = null
    /**
     * Set by injection; loadGame may append a from_page parameter to it, and later reloads see
     * that parameter and do not add it again.
     */
    var url: String? = null

    /**
     * Every EventLoadGameMessage handler acts only when msg.gameId equals this value.
     */
    var game_id: String? = null

    var source_room_id: String? = null

    var onLineMode: Boolean = false
    private var mGameInterface: GameJsBridge? = null

    var fromPage: String? = null

    /**
     * Time in milliseconds of the last back press that was passed to the game; 0 means no press
     * has been passed yet.
     */
    private var time: Long = 0

    private var mYoMiGameInterface: FragmentGameJsBridge? = null

    /**
     * Handle to the timeout timer started by startLoadGame; disposing it cancels the timeout.
     */
    private var mDisposable: Disposable? = null

    private fun initView() {
        setImmersive(true)
        binding?.ivLoadingBg?.visibility = View.VISIBLE

        binding?.svgaLoading?.visibility = View.VISIBLE
        binding?.svgaLoading?.setmLoops(0)
        binding?.svgaLoading?.showEffectTo("member_video_uploading.svga",null,null,null)

        // Without online mode or a local copy of game_id, neither the timer nor the page is
        // started here, and the loading views stay up.
        if (onLineMode || WebRouter.hasLocalGame(context, game_id)) {
            startLoadGame()
            loadGame()
        }
    }

    private fun loadGame() {
        // The parameter is added only once, with ? or & chosen by whether a query exists:
        // "game.html?a=1" with fromPage "home" becomes "game.html?a=1&from_page=home".
        if (!fromPage.isNullOrEmpty() && url?.contains("from_page=") != true) {
            url = url?.let {
                it + if (it.contains("?")) {
                    "&from_page=" + fromPage
                } else {
                    "?from_page=" + fromPage
                }
            }
        }
        // A type-1 message calls this again, so the previous web view is destroyed and its
        // container emptied before a new one is attached.
        mAgentWeb?.webLifeCycle?.onDestroy()
        binding?.flContainer?.removeAllViews()
        // If binding is null, mAgentWeb becomes null and every later step here does nothing.
        mAgentWeb = binding?.let {
            it.tvProgress.visibility = View.GONE
            AgentWeb.with(this)
                .setAgentWebParent(it.flContainer, FrameLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .isInterceptUnkownUrl(false)
                .createAgentWeb()
                .ready()
                .go(url)
        }

        mAgentWeb?.agentWebSettings?.webSettings?.apply {
            // Cached resources are used even when stale and the network is used only on a cache
            // miss; file URLs may not read other files or other origins.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }
        mAgentWeb?.webCreator?.webView?.setBackgroundColor(Color.TRANSPARENT)
        mAgentWeb?.webCreator?.webParentLayout?.setBackgroundColor(Color.TRANSPARENT)

        // Both bridges get the same scene, room and game ids and differ only in game mode ("3" and
        // "0"); JavaScript sees them as NativeBridge and yomi.
        mGameInterface = GameJsBridge(this, mAgentWeb)
        mGameInterface?.setSceneId(url)
        mGameInterface?.setRoomId(source_room_id)
        mGameInterface?.setGameId(game_id)
        mGameInterface?.setGameMode("3")
        mYoMiGameInterface = FragmentGameJsBridge(this, this, mAgentWeb)
        mYoMiGameInterface?.setSceneId(url)
        mYoMiGameInterface?.setRoomId(source_room_id)
        mYoMiGameInterface?.setGameId(game_id)
        mYoMiGameInterface?.setGameMode("0")
        val javaObjects: Map<String, Any?> = mapOf(
            "NativeBridge" to mGameInterface,
            "yomi" to mYoMiGameInterface
        )
        mAgentWeb?.jsInterfaceHolder?.addJavaObjects(javaObjects)
        setOnBackListener {
            // Back presses are throttled to one per 800 ms: with a first press at T, a press at
            // T+500 is dropped and one at T+1000 is passed on, because time changes only when a
            // press is accepted.
            if (time == 0L || System.currentTimeMillis() - time > 800L) {
                time = System.currentTimeMillis()
                mGameInterface?.gameActionUpdate("gameActionUpdate", 1)
            }
        }
    }

    override fun getCnTitle(): String {
        return "游戏中心页"
    }

    override fun getName(): String {
        return "game_room_page"
    }

    override fun close() {
        if (NetworkUtils.isFragmentAlive(this) && isAdded()) {
            // back() returns false when the page has no history to go back to, and then the whole
            // navigation stack is cleared; when mAgentWeb is null, null == false is false, so
            // nothing happens.
            if (mAgentWeb?.back() == false) {
                NavigationDelegate.clearStack()
            }
        }
    }

    @Throws(JSONException::class)
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun customEvent(coin: EventRefreshCoin?) {
        // A coin refresh event is passed on to both bridges, so the page can update the balance it
        // shows.
        mGameInterface?.walletUpdate("walletUpdate")
        mYoMiGameInterface?.onBalanceUpdate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set to true for the fragment's lifetime and reset to false in onDestroy, like the
        // screen-on flag added below.
        SwitchState.enabled = true
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Router.inject runs before initView, which reads onLineMode, game_id, url and fromPage.
        Router.inject(this)
        EventBusHelper.register(this)
        // The binding is kept across view recreation, so initView and the first page load run only
        // once per fragment instance.
        if (binding == null) {
            binding = FragmentFullGameWebBinding.inflate(layoutInflater)
            initView()
        }
        return binding?.root
    }

    override fun onDestroy() {
        // The web view is destroyed and the timeout timer disposed first, so neither can call
        // close() on a fragment that is going away.
        mAgentWeb?.webLifeCycle?.onDestroy()
        mDisposable?.dispose()
        EventBusHelper.unregister(this)
        try {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } catch (e: Exception) {
            e.message
        }
        SwitchState.enabled = false
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventGameRecharge(event: EventGameRecharge) {
        // Type 0 opens the dialog with action play_game_not_enough; any other type uses
        // press_coin.
        if (event.type == 0) {
            Router.navigate("/pay/showCommonDialog", "action" to "play_game_not_enough")
        } else {
            Router.navigate("/pay/showCommonDialog", "action" to "press_coin")
        }
    }

    override fun onPause() {
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
        // The secure flag set in onResume is cleared on pause only when
        // SecureWindowHelper.isSecureFlagEnabled() returns false.
        if (!SecureWindowHelper.isSecureFlagEnabled()) {
            SecureWindowHelper.setSecureFlag(activity, false)
        }
    }

    override fun onResume() {
        setLightStatus(false)
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
        SecureWindowHelper.setSecureFlag(activity, true)
    }

    override fun startLoadGame() {
        // Any running timer is cancelled before a new one starts; dispose on an already disposed
        // timer has no effect, so it is skipped.
        if (mDisposable == null || mDisposable?.isDisposed == false) {
            mDisposable?.dispose()
        }
        // Emits 0, 1, 2 and so on, the first at once and then one each second, delivered on the
        // main thread.
        Observable.intervalRange(0, Long.MAX_VALUE, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable = d
                }

                override fun onNext(t: Long) {
                    val count = t.toInt()
                    // 30 秒仍未加载完成视为超时
                    if (count == 30) {
                        WebRouter.reportGameLoad(url, reason = "TimeOut")
                        WebRouter.reportGameLoadTime(false, t)
                        mDisposable?.dispose()
                        close()
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    override fun stopLoadGame() {
        mDisposable?.dispose()
    }

    override fun foldGame() {

    }

    override fun msHideLoading() {

    }

    /**
     * Hides only the loading visuals; the timeout timer keeps running until stopLoadGame disposes
     * it.
     */
    override fun hideLoading() {
        binding?.svgaLoading?.stopEffect()
        binding?.svgaLoading?.visibility = View.GONE
        binding?.ivLoadingBg?.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseEvbeRo(event: NorviTraAcceptCloseEvent) {
        // Only close events of type 3 affect this screen.
        if (event.type == 3) {
            close()
        }
    }

    /**
     * 游戏加载消息通知处理
     * type 1，重新加载，2，进度通知，0，加载失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadGame(msg: EventLoadGameMessage) {
        // Type 1 rebuilds the web view but does not restart the timeout timer.
        if (msg.type == 1 && msg.gameId == game_id) {
            loadGame()
        }
        if (msg.type == 2 && msg.gameId == game_id) {
            binding?.tvProgress?.visibility = View.VISIBLE
            // For example, a progress of 45 is shown as "45%".
            binding?.tvProgress?.text = msg.progress.toString() + "%"
        }
        if (msg.type == 0 && msg.gameId == game_id) {
            // The failure is tracked with app visibility, game id and a
            // month-day_hour-minute-second timestamp before the stack is cleared.
            ApmService.getEventService().track("open_game_error") { map: HashMap<String, String> ->
                map["is_app_visible"] = CommonUtils.isAppVisible().toString()
                map["game"] = game_id.toString()
                map["time"] = TimeUtils.format(Date(), "MM-dd_HH-mm-ss")
            }
            if (NetworkUtils.isFragmentAlive(this) && isAdded()) {
                NavigationDelegate.clearStack()
            }
        }
    }
}
