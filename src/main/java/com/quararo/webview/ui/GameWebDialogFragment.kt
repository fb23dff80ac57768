/*
 * Hosts a web game in a bottom-sheet dialog. onCreateView builds the view once, and initView loads
 * url through AgentWeb, exposing two JavaScript bridge objects built with this fragment, which
 * implements GameCallback. onStart sizes the sheet once, using game_screen and cached game list
 * JSON, and leaves room for a piggy-bank view when that JSON enables it. EventBus handlers,
 * registered in onCreateView and unregistered in onDestroy, show timed pulsing prompts for a gift
 * or a red envelope, refresh the wallet and update the piggy bank. A one-second ticker started by
 * startLoadGame closes the game at tick 15 unless stopLoadGame disposes it first.
 */
package com.quararo.webview.ui

import eventbus.EventBusHelper
import image.ImageLoader
import app.member.GameStatusManager
import app.member2.MemberRepository
import router.Router
import app.task.MainThread
import app.util.DensityUtils
import app.util.JsonUtils
import app.util.NetworkUtils
import app.fragment2.ScreenUtils
import app.webbridge.FragmentGameJsBridge
import app.webbridge.GameCallback
import app.webbridge.GameJsBridge
import app.webview.WebLogs
import app.webview.WebRouter
import analytics2.Event
import dialog.NavigationDelegate
import app.fragment2.StatusBarUtils
import com.quararo.webview.R
import com.quararo.webview.databinding.FragmentGameWebBinding

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout

import com.core.common.bean.gift.Gift
import com.core.common.bean.member.request.RedEnvelopeRequest
import com.core.common.bean.member.response.GameListBean
import com.core.common.event.game.EventCloseGame
import com.core.common.event.game.EventGameSendGift
import com.core.common.event.game.EventGameSendGiftMsg
import com.core.common.event.game.EventGameSendRedEnvelope
import com.core.common.event.home.EventGameClose
import com.core.common.event.home.EventRefreshCoin
import com.core.common.event.party.EventPiggyBank
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.common.utils.ToastUtils
import com.core.common.utils.setOnNoDoubleClickListener
import com.core.uikit.containers.LiveBaseBottomDialogFragment
import com.core.uikit.emoji.utils.NoDoubleClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebViewClient

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

/**
 * The public fields url, source_room_id, roomId, game_id, game_screen and isRoomOwner are read by
 * initView and onStart, so they must be set before the view is created and the dialog starts.
 */
class GameWebDialogFragment : LiveBaseBottomDialogFragment(), GameCallback {
    private var gameData: GameListBean? = null
    var url: String? = null
    var source_room_id: String? = null
    var roomId: Int? = null
    var game_id: String? = null
    /**
     * Values 1 and 3 give a partial-height sheet (half and two thirds of the screen) and mode "3"
     * for NativeBridge. Any other value, null included, gives a near full-height sheet and mode
     * "2".
     */
    var game_screen: Int? = null
    var isRoomOwner: Boolean? = false

    override fun close() {
        // Closing is skipped once the fragment is detached or removed, or its activity is gone.
        if (!NetworkUtils.isFragmentAlive(this) || !isAdded) return
        // back() returning true means the web view went back in its own history, so the dialog
        // stays open. A null AgentWeb also yields true, so nothing is dismissed once onDestroyView
        // has cleared it.
        val isExit = mAgentWeb?.back() ?: true
        if (!isExit) {
            hideLoading()
            NavigationDelegate.clearStack()
            // The state-loss variant lets dismissal run even after the host has saved its state;
            // EventGameClose then tells other listeners that the game is gone.
            dismissAllowingStateLoss()
            EventBusHelper.post(EventGameClose())
        }
    }

    override fun foldGame() {
    }

    override fun msHideLoading() {
    }

    override fun hideLoading() {
        binding?.loadingView?.hide()
    }

    /**
     * Guards onStart so the sizing below runs only on the first start; later starts keep the
     * height already set.
     */
    private var isSet = false
    override fun onStart() {
        if (!isSet) {
            isSet = true
            val dialog = dialog
            if (dialog != null) {
                val currentActivity = activity
                if (currentActivity != null) {
                    val screenHeight =
                        ScreenUtils.getScreenHeight(currentActivity)

                    // gameData is shared with stopLoadGame, which checks the same show_piggy_bank
                    // flag before revealing the piggy bank; every use is null-safe.
                    gameData = JsonUtils.fromJson(app.storage.StorageInitializer.notClearCache.getString("game_res_json", ""), GameListBean::class.java)
                    // Uses integer math. With a 2400 px screen, game_screen 1 gives 1200 and
                    // game_screen 3 gives 1600; any other value gives 0, which the full-height
                    // branch never uses.
                    val gameHeight =
                        if (game_screen == 1 || game_screen == 3) if (game_screen == 1) screenHeight / 2 else screenHeight * 2 / 3 else 0
                    // 130 dp is converted to pixels and reserved above the game only when
                    // show_piggy_bank is 1.
                    val piggyBankHeight = if (gameData?.show_piggy_bank == 1) DensityUtils.dp2px(130) else 0
                    val height =
                        gameHeight + piggyBankHeight
                    val dialogHeight =
                        if (game_screen == 1 || game_screen == 3) {
                            if (gameData?.show_piggy_bank == 1) {
                                (binding?.piggyBankView?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = gameHeight
                                binding?.webContainer?.setPadding(0, piggyBankHeight, 0, 0)
                            }
                            height
                        }
                        else {
                            if ((gameData != null && gameData?.show_piggy_bank == 1)) {
                                // the last matching game with a safe height wins
                                val safeHeight =
                                    gameData?.item?.lastOrNull { it.game_id == game_id && it.safe_height != null }?.safe_height ?: 750
                                // safe_height is scaled against a 750-unit width. On a 1080 px
                                // wide screen, safe_height 500 gives 1080*500/750 = 720 px. Both 0
                                // and no matching item give the full screen width.
                                val bottomHeight = if (safeHeight==0) ScreenUtils.getScreenWidth(dialog.context) else
                                ScreenUtils.getScreenWidth(dialog.context) * safeHeight/750
                                (binding?.piggyBankView?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = bottomHeight
                            }
                            // In full-height mode the sheet fills the screen minus the navigation
                            // bar and the activity's top inset.
                            screenHeight - ScreenUtils.getNavigationBarHeight() - StatusBarUtils.getTopInset(currentActivity)
                        }

                    if (WebRouter.getConfig().isDebug()) {
                        WebLogs.logger.info(
                            TAG,
                            "game_screen = ${game_screen} --dialogHeight = $dialogHeight --gameHeight = $gameHeight --screenHeight = $screenHeight  --bottomBarHeight = ${
                                StatusBarUtils.getTopInset(
                                    currentActivity
                                )
                            }"
                        )
                    }
                    // design_bottom_sheet is the Material bottom sheet container. A peek height of
                    // the whole screen, with the state set to expanded, opens the sheet straight
                    // at dialogHeight with no shorter collapsed stage.
                    val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

                    if (bottomSheet != null) {
                        bottomSheet.layoutParams.height = dialogHeight
                        val behavior = BottomSheetBehavior.from(bottomSheet)
                        behavior.peekHeight = screenHeight
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
        super.onStart()
    }

    /**
     * Created in initView and set to null in onDestroyView; close, onResume and onPause reach it
     * only through null-safe calls.
     */
    private var mAgentWeb: AgentWeb? = null
    private var binding: FragmentGameWebBinding? = null
    private var mGameInterface: GameJsBridge? = null
    private var mYoMiGameInterface: FragmentGameJsBridge? = null
    /**
     * Pending red-envelope event from sendRedEnvelope. It is cleared after one tap, so a second
     * tap sends no request.
     */
    private var mRedEvent: EventGameSendRedEnvelope? = null

    /**
     * Disposes the auto-hide timer if it is still running, then drops the reference so the next
     * sendGiftTimer starts fresh.
     */
    private fun cancelSendGiftTimer() {
        disposableSendGift?.let {
            if (disposableSendGift!!.isDisposed.not()) {
                disposableSendGift?.dispose()
            }
        }
        disposableSendGift = null
    }

    private fun initView() {

        // Built only when the binding exists: it shows the loading view, attaches a full-size web
        // view inside webContainer and starts loading url at once.
        mAgentWeb = binding?.let { currentBinding ->
            currentBinding.loadingView.show()
            AgentWeb.with(this)
                .setAgentWebParent(currentBinding.webContainer, FrameLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setWebViewClient(object : WebViewClient() {
                    override fun onRenderProcessGone(
                        view: WebView?,
                        detail: RenderProcessGoneDetail?
                    ): Boolean {
                        // Crash details exist only from API 26, so only there does the report
                        // include didCrash.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            WebRouter.reportGameLoad(
                                url + " --didCrash = ${detail?.didCrash()}", reason = "game_gone"
                            )
                            if (detail?.didCrash() == true) {
                                destroyWebView(view)
                                // Returning true marks the renderer loss as handled, so the app
                                // process is not killed with it; the dead view is destroyed in
                                // every case.
                                return true
                            } else {
                                destroyWebView(view)
                                return true
                            }
                        } else {
                            WebRouter.reportGameLoad(
                                url, reason = "game_gone"
                            )
                            destroyWebView(view)
                            return true
                        }

                    }

                    // Detaching before destroy takes the dead view out of the layout; mAgentWeb
                    // itself stays referenced.
                    private fun destroyWebView(view: WebView?) {
                        (view?.parent as? ViewGroup)?.removeView(view)
                        view?.destroy()
                    }

                })
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .isInterceptUnkownUrl(false) //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(url)
        }
        if (WebRouter.getConfig().isDebug()) {
            AgentWebConfig.debug()
        }

        mAgentWeb?.agentWebSettings?.webSettings?.apply {
            // LOAD_CACHE_ELSE_NETWORK serves cached resources even when stale and goes to the
            // network only for ones not in the cache.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }

        mAgentWeb?.webCreator?.webView?.apply {
            // Transparent web view and parent let views beneath, such as the piggy bank and
            // prompts, show through the page.
            setBackgroundColor(Color.TRANSPARENT)
        }
        mAgentWeb?.webCreator?.webParentLayout?.apply {
            setBackgroundColor(Color.TRANSPARENT)
        }
        // NativeBridge gets the url as scene id, the room, game, host flag and a mode derived from
        // game_screen. yomi gets the same ids but always mode "1" and no host flag.
        mGameInterface = GameJsBridge(this, mAgentWeb)
        mGameInterface!!.setSceneId(url)
        mGameInterface!!.setRoomId(source_room_id)
        mGameInterface!!.setGameId(game_id)
        mGameInterface!!.setHost(isRoomOwner)
        val game_mode = if (game_screen == 1 || game_screen == 3) "3" else "2"
        mGameInterface!!.setGameMode(game_mode)
        mYoMiGameInterface = FragmentGameJsBridge(this, this, mAgentWeb)
        mYoMiGameInterface!!.setSceneId(url)
        mYoMiGameInterface!!.setRoomId(source_room_id)
        mYoMiGameInterface!!.setGameId(game_id)
        mYoMiGameInterface!!.setGameMode("1")
        mAgentWeb?.jsInterfaceHolder?.addJavaObjects(mapOf(Pair("NativeBridge", mGameInterface),
            Pair("yomi", mYoMiGameInterface)))


        // Back presses are throttled. A gameActionUpdate with value 1 goes to the page at most
        // once per 800 ms: presses 500 ms and then 900 ms after the first forward only the first
        // and third.
        setOnBackListener {
            if (time == 0L || System.currentTimeMillis() - time > 800) {
                time = System.currentTimeMillis()
                mGameInterface?.gameActionUpdate("gameActionUpdate", 1)
            }

        }
        binding?.sendGiftLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Stops the auto-hide timer and ends the pulse, then plays one 600 ms press
                // bounce.
                cancelSendGiftTimer()
                sendGiftAnim?.end()
                binding?.sendGiftLayout?.let {
                    val scaleX = ObjectAnimator.ofFloat(it, "scaleX", 1f, 0.8f, 1f)
                    val scaleY = ObjectAnimator.ofFloat(it, "scaleY", 1f, 0.8f, 1f)
                    clickAnim = AnimatorSet()
                    clickAnim?.apply {
                        duration = 600
                        play(scaleX)
                        play(scaleY)
                        start()
                    }
                }

                // The 1 s delay lets the 600 ms bounce finish before releaseAnim hides the layout.
                // The gift posted is the one stored by the latest sendGiftMsg.
                MainThread.runDelayedOnMain(1000) {
                    releaseAnim()
                    EventBusHelper.post(EventGameSendGift(mGift))
                }
                sensorEvent("AppClickEvent")
            }
        })

        // Same bounce as the gift button, but the request is sent only if a red-envelope event is
        // pending.
        binding?.redEnvelopeLayout?.setOnNoDoubleClickListener {
            cancelSendGiftTimer()
            sendGiftAnim?.end()
            binding?.redEnvelopeLayout?.let {
                val scaleX = ObjectAnimator.ofFloat(it, "scaleX", 1f, 0.8f, 1f)
                val scaleY = ObjectAnimator.ofFloat(it, "scaleY", 1f, 0.8f, 1f)
                clickAnim = AnimatorSet()
                clickAnim?.apply {
                    duration = 600
                    play(scaleX)
                    play(scaleY)
                    start()
                }
            }

            // The request reuses the event's ids. Only a success result shows a toast; failures
            // are silent.
            mRedEvent?.let {
                MemberRepository.sendRedEnvelope(
                    RedEnvelopeRequest(
                        it.roomId, it.liveId, it.id
                    )
                ) { success, _ ->
                    if (success == true) {
                        ToastUtils.showShortToast(CommonUtils.getAppContext().getString(R.string.game_red_envelope_send_success))
                    }
                }
            }
            val analyticsEvent = Event("AppClickEvent")
            analyticsEvent.putString("\$title", "voice_room_page")
            analyticsEvent.putString("title_cn", "语音房")
            analyticsEvent.putString("\$element_content", "send_lucky_bag")
            analyticsEvent.putString("element_content_cn", "发红包")
            analyticsEvent.putString("game_id", game_id)
            // Read before mRedEvent is cleared below; with no pending event they are recorded as
            // the string "null".
            analyticsEvent.putString("room_live_id", mRedEvent?.liveId.toString())
            analyticsEvent.putString("room_owner_id", mRedEvent?.roomId.toString())
            CustomEventTracker.trackEventFromJson(analyticsEvent)
            mRedEvent = null

            // After 1 s the red-envelope group is hidden and the guide effect stopped, whatever
            // the request result.
            MainThread.runDelayedOnMain(1000) {
                releaseLadoAnim()
            }
        }
    }

    /**
     * sendGiftAnim holds the pulsing prompt and clickAnim the tap bounce. Both prompts share these
     * two slots, so starting one prompt replaces the other's animator reference.
     */
    var clickAnim: AnimatorSet? = null
    var sendGiftAnim: AnimatorSet? = null

    /**
     * Hides only the gift prompt and cancels both animators; the red-envelope group is left to
     * releaseLadoAnim.
     */
    private fun releaseAnim() {
        binding?.sendGiftLayout?.visibility = View.GONE
        sendGiftAnim?.cancel()
        sendGiftAnim = null
        clickAnim?.cancel()
        clickAnim = null
    }

    /**
     * Hides the red-envelope group and stops its guide effect, cancelling the same shared
     * animators.
     */
    private fun releaseLadoAnim() {
        binding?.redEnvelopeGroup?.visibility = View.GONE
        binding?.thumbGuideSvga?.stopEffect()
        sendGiftAnim?.cancel()
        sendGiftAnim = null
        clickAnim?.cancel()
        clickAnim = null
    }

    /**
     * Seconds the current prompt stays up: sendGiftMsg sets it (default 5) and sendRedEnvelope
     * sets 8.
     */
    private var showTime: Long? = null

    private var disposableSendGift: Disposable? = null
    /**
     * Replaces any running timer with a one-shot timer of showTime seconds, delivered on the main
     * thread; does nothing when showTime is null.
     */
    private fun sendGiftTimer() {
        disposableSendGift?.let {
            if (disposableSendGift!!.isDisposed.not()) {
                disposableSendGift?.dispose()
            }
        }
        showTime?.let {
            Observable.timer(it, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        disposableSendGift = d
                    }

                    override fun onNext(aLong: Long) {
                        // Which prompt is hidden follows CommonUtils.isLadoLiveApp(), not which
                        // handler started the timer.
                        if (CommonUtils.isLadoLiveApp()) {
                            releaseLadoAnim()
                        } else {
                            releaseAnim()
                        }
                        cancelSendGiftTimer()
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })

        }
    }

    /**
     * Records a tap with fixed page and element fields; only the event name varies.
     */
    private fun sensorEvent(eventName: String) {
        val analyticsEvent = Event(eventName)
        analyticsEvent.putString("\$title", "party_room_page")
        analyticsEvent.putString("title_cn", "语音房页面")
        analyticsEvent.putString("\$element_content", "Send_to_all")
        analyticsEvent.putString("element_content_cn", "发送给所有人")
        CustomEventTracker.trackEventFromJson(analyticsEvent)

    }

    /**
     * Time of the last back press forwarded to the page; 0 until the first.
     */
    private var time = 0L
    /**
     * Gift from the latest EventGameSendGiftMsg, sent back when the prompt is tapped.
     */
    private var mGift: Gift? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Router attach and event registration run on every onCreateView. The binding and page are
        // built only when binding is null: the first call, or after onDestroyView cleared it.
        Router.attach(this)
        EventBusHelper.register(this)

        if (binding == null) {
            binding = FragmentGameWebBinding.inflate(layoutInflater)
            initView()
        }
        return binding?.root
    }

    //监听金币刷新
    @Throws(JSONException::class)
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun customEvent(coin: EventRefreshCoin) {
        // Both bridges are told the coin balance changed, each through its own call.
        mGameInterface?.walletUpdate("walletUpdate")
        mYoMiGameInterface?.onBalanceUpdate()
    }

    //监听游戏发送礼物消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendGiftMsg(event: EventGameSendGiftMsg) {
        // Any earlier gift prompt is cleared first, so a new message restarts both the pulse and
        // the timer.
        releaseAnim()
        val showTime: Long = event.showTime ?: 5
        this.mGift = event.gift
        this.showTime = showTime

        binding?.giftPriceText?.text = mGift?.price.toString()
        ImageLoader.load(binding?.giftIcon, mGift?.icon_url)
        binding?.sendGiftLayout?.let {
            it.visibility = View.VISIBLE
            val scaleX = ObjectAnimator.ofFloat(it, "scaleX", 1f, 0.8f)
            scaleX.repeatMode = ObjectAnimator.REVERSE
            // Each 500 ms run is one half of a pulse. With the default 5 s, 10 repeats make 11
            // runs (5.5 s), and the timer ends it after 5 s.
            scaleX.repeatCount = (2 * showTime).toInt()
            val scaleY = ObjectAnimator.ofFloat(it, "scaleY", 1f, 0.8f)
            scaleY.repeatMode = ObjectAnimator.REVERSE
            scaleY.repeatCount = (2 * showTime).toInt()
            sendGiftAnim = AnimatorSet()
            sendGiftAnim?.apply {
                duration = 500
                play(scaleX)
                play(scaleY)
                start()
            }
            sendGiftTimer()
        }

        binding?.apply {
            // One exact package name gets the plain background without the two decorations; every
            // other package gets the decorated background.
            if (context?.packageName == "com.amigolive") {
                sendGiftLayout.setBackgroundResource(R.drawable.game_send_gift_bg_simple)
                sendGiftDecorFirst.visibility = View.GONE
                sendGiftDecorSecond.visibility = View.GONE
            } else {
                sendGiftLayout.setBackgroundResource(R.drawable.game_send_gift_bg)
                sendGiftDecorFirst.visibility = View.VISIBLE
                sendGiftDecorSecond.visibility = View.VISIBLE

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendRedEnvelope(event: EventGameSendRedEnvelope) {
        // The event is kept until the button is tapped; a newer event replaces one not yet sent.
        mRedEvent = event
        binding?.redEnvelopeGroup?.visibility = View.VISIBLE
        binding?.awardCountText?.text = event.awardCount.toString()
        // totalCount falls back to 10 when absent.
        binding?.totalCountText?.text =
            CommonUtils.getAppContext().getString(R.string.game_red_envelope_total_count, event.totalCount ?: 10)



        // The guide effect is stopped before it is shown again with a loop count of 0, so a
        // repeated event restarts it.
        binding?.thumbGuideSvga?.stopEffect()
        binding?.thumbGuideSvga?.setmLoops(0)
        binding?.thumbGuideSvga?.showEffectTo("thumb_guide.svga", null, null, null)
        // Fixed 8 s display: 16 repeats of 500 ms give 8.5 s of pulsing, and the timer started
        // below cancels it after 8 s.
        showTime = 8L
        binding?.redEnvelopeLayout?.let {
            it.visibility = View.VISIBLE
            val scaleX = ObjectAnimator.ofFloat(it, "scaleX", 1f, 0.8f)
            scaleX.repeatMode = ObjectAnimator.REVERSE
            scaleX.repeatCount = (2 * 8L).toInt()
            val scaleY = ObjectAnimator.ofFloat(it, "scaleY", 1f, 0.8f)
            scaleY.repeatMode = ObjectAnimator.REVERSE
            scaleY.repeatCount = (2 * 8L).toInt()
            sendGiftAnim = AnimatorSet()
            sendGiftAnim?.apply {
                duration = 500
                play(scaleX)
                play(scaleY)
                start()
            }
            sendGiftTimer()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updatePiggyBank(event: EventPiggyBank) {
        // Passes the current and total counts straight to the piggy-bank view.
        binding?.piggyBankView?.updateView(event.currentCount, event.totalCount)
    }

    private var mDisposable: Disposable? = null
    /**
     * Any running ticker is disposed first, so repeated calls keep a single countdown.
     */
    override fun startLoadGame() {
        mDisposable?.let {
            if (!it.isDisposed) {
                mDisposable?.dispose()
            }
        }
        // Emits 0, 1, 2, … once a second, starting at once, so tick 15 arrives about 15 s after
        // the call.
        Observable.intervalRange(0, Long.MAX_VALUE, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable = d
                }

                override fun onNext(t: Long) {
                    // On timeout, the failure and load time are reported, the ticker disposes
                    // itself and close() runs.
                    if (t.toInt() == 15) {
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

    /**
     * Stops the timeout ticker. The piggy bank is revealed on the main thread because the work
     * touches views.
     */
    override fun stopLoadGame() {
        mDisposable?.dispose()
        MainThread.runOnMain {


            if (gameData?.show_piggy_bank == 1) {
                binding?.piggyBankView?.visibility = View.VISIBLE
                binding?.piggyBankView?.initView()
            }
        }


    }


    override fun onDestroyView() {
        // The web view is destroyed and detached, and the binding is cleared, so the next
        // onCreateView builds a fresh page.
        mAgentWeb?.webCreator?.webView?.apply {
            destroy()
            (parent as? ViewGroup)?.removeView(this)
        }
        mAgentWeb = null
        binding = null
        super.onDestroyView()
    }


    override fun onResume() {
        // Keeps the web view's lifecycle in step with the fragment's pause and resume.
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onPause() {
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }


    override fun onDestroy() {
        // The ticker is disposed here too, in case stopLoadGame never ran.
        mDisposable?.dispose()
        EventBusHelper.unregister(this@GameWebDialogFragment)
        // Only under CommonUtils.isLadoLiveApp() does the fragment record game_id and roomId in
        // GameStatusManager, stop its reporting and post EventCloseGame.
        if (CommonUtils.isLadoLiveApp()) {
            GameStatusManager.setGameInfo(game_id, roomId)
            GameStatusManager.stopReporting()
            EventBusHelper.post(EventCloseGame())
        }
        super.onDestroy()
    }

    companion object {
        private val TAG = GameWebDialogFragment::class.java.simpleName
    }

    /**
     * Set at construction, before any dialog exists, so the sheet is created neither draggable nor
     * hideable.
     */
    init {
        setDraggable(false)
        setHideable(false)
    }
}
