/*
 * Shows a web page inside a bottom dialog, with dragging and hiding turned off in `init`.
 * `onCreateView` runs `Router.inject` to fill `url`, inflates the binding once and calls
 * `initView`. `initView` may swap `url` for a bundled local file, applies an optional `ratio`
 * query parameter to the layout, and builds an `AgentWeb` whose client shows and hides the loading
 * view and reports page loads. URLs that start with neither "http" nor "file" are passed to an
 * `ACTION_VIEW` intent instead of being loaded. The EventBus registration in `onCreate` and
 * unregistration in `onDestroy` bracket the subscribers, which forward events to the bridge or
 * dismiss the dialog; pause, resume and destroy are passed on to `AgentWeb`.
 */
package com.quararo.webview.ui

import databinding.BeautyLevelIds
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import app.h5.H5ResManager
import app.util.NetworkUtils
import app.webbridge.JsBridge
import app.webview.WebRouter
import com.core.common.event.EventCallJs
import com.core.common.event.EventH5DialogDisMiss
import com.core.common.event.EventWebViewDialogClose
import com.core.common.event.home.EventRefreshLivingBroadCast
import com.core.common.utils.CommonUtils
import com.core.uikit.containers.LiveBaseBottomDialogFragment
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.NestedScrollAgentWebView
import com.just.agentweb.WebViewClient
import dialog.NavigationDelegate
import java.io.File
import kotlin.jvm.internal.Ref
import eventbus.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.Router

/**
 * @description:   h5半屏
 */
class NorviTraWebDialogFragment : LiveBaseBottomDialogFragment() {

    /**
     * Makes the window setup in `onStart` run only on the first start.
     */
    private var isSet = false

    /**
     * Bridge used by the EventBus subscribers; a second `JsBridge` instance is the one exposed to
     * the page as "Mi".
     */
    private var agentInterface: JsBridge? = null


    /**
     * Becomes non-null on the first `onCreateView`, which keeps `initView` from running again when
     * the view is recreated.
     */
    private var binding: BeautyLevelIds? = null
    private var mAgentWeb: AgentWeb? = null

    init {
        setDraggable(false)
        setHideable(false)
    }

    var url: String? = null

    var isWriteBg: Boolean? = null


    /**
     * Shares the `useLocalFile` flag with `initView`, so a page loaded from a local file never
     * shows the loading view on start or finish.
     */
    private class NorviTraWebViewClient(
        private val useLocalFile: Ref.BooleanRef,
        private val binding: BeautyLevelIds,
        private val fragment: NorviTraWebDialogFragment
    ) : WebViewClient() {


        /**
         * Times of the latest page start and finish, passed into the timed load report.
         */
        var pageStartTime: Long = 0
        var pageFinishTime: Long = 0

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (!useLocalFile.element) {
                binding.loadingView.hide()
            }
            binding.backgroundView.setBackgroundColor(Color.TRANSPARENT)
            pageFinishTime = System.currentTimeMillis()
            // Only URLs first recorded by `onPageStarted` get a timed report, so a finish with no
            // matching start is skipped.
            if (fragment.mUrlSet.contains(url)) {
                WebRouter.reportUrlLoad(
                    "half_screen",
                    url,
                    pageStartTime, pageFinishTime
                )
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            if (!useLocalFile.element) {
                binding.loadingView.show()
            }
            pageStartTime = System.currentTimeMillis()
            fragment.mUrlSet.add(url)
            WebRouter.reportUrlLoad("half_screen_started", url)
        }

        /**
         * Older overload; returning true for a scheme `handleScheme` claims stops the WebView from
         * loading it.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (fragment.handleScheme(url)) {
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url = request?.url?.toString()
            // The report is sent before the scheme check, so links handed to other apps are
            // reported too.
            WebRouter.reportUrlLoad("half_screen", url)
            if (fragment.handleScheme(url)) {
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // This overload can fire for sub-resources as well as the main page, so the spinner
            // may hide before the page finishes.
            binding.loadingView.hide()
        }

        /**
         * Every branch removes and destroys the WebView and returns true, so the app process is
         * not killed with the renderer; `detail` is only read on API 26 and above.
         */
        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WebRouter.reportUrlLoad(
                    "half_screen_gone",
                    "${fragment.url} --didCrash = ${detail?.didCrash()}"
                )
                if (detail?.didCrash() == true) { // 系统杀死 webview所在的渲染进程时会触发此方法
                    destroyWebView(view)
                    return true
                }
                // 返回true 表示当前的异常已经被处理，如果返回了true，那么这次将不会发生 crash
                destroyWebView(view)
                return true
            }
            // Webview默认会在渲染进程发生异常时调用这个回调并返回 false情况下并且没有提供任何相应的回调实现，那么会导致应用程序崩溃。
            WebRouter.reportUrlLoad(
                "half_screen_gone",
                fragment.url
            )
            destroyWebView(view)
            return true
        }

        private fun destroyWebView(view: WebView?) {
            (view?.parent as? ViewGroup)?.removeView(view)
            view?.destroy()
        }
    }


    /**
     * Claims any non-null URL not starting with "http" or "file" (for example "tel:123"; "https"
     * passes as "http"). It returns true even if no activity can open it, since the exception is
     * caught; null returns false.
     */
    private fun handleScheme(url: String?): Boolean {
        if (url != null && !url.startsWith("http") && !url.startsWith("file")) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            } catch (e: Exception) {
                if (AgentWebConfig.DEBUG) {
                    e.printStackTrace()
                }
            }
            return true
        }
        return false
    }
    //获取h5传过来的比例 将布局修改为相应的值
    private fun initView() {
        //这里要求能直接使用本地包
        val ratio = try{
            // Read from the original URL before any local rewrite; for "...?ratio=3:4" this gives
            // "3:4". Parse failures give null and leave the layout unchanged.
            url?.let { Uri.parse(it).getQueryParameter("ratio") }
        }catch (e : Exception){
            null
        }
        var useLocalFile = Ref.BooleanRef()
        val h5ResManager = H5ResManager
        if (h5ResManager.isSwitchOn()) {
            val baseURL = url?.let { url ->
                url.replaceBefore(
                    "/webview",
                    "${h5ResManager.getH5Dir()}/dist"
                )
            } ?: ""
            // The query is dropped only for the existence check; the rewritten URL keeps it.
            val suffix = baseURL.substringBefore("?")
            if (File(suffix).exists() == true) {
                url = "file:///$baseURL"
                useLocalFile.element = true
            }
        }
        mAgentWeb = binding?.let {
            if(ratio != null){
                try{
                    //两个布局需要同时修改比例
                    val nsvlp: ViewGroup.LayoutParams = it.webContainer.layoutParams
                    (nsvlp as ConstraintLayout.LayoutParams).dimensionRatio =
                        "h," + ratio
                    it.webContainer.requestLayout()
                    val cvlp = it.contentLayout.layoutParams
                    (cvlp as ConstraintLayout.LayoutParams).dimensionRatio =
                        "h," + ratio
                    it.contentLayout.requestLayout()
                }catch (e : Exception){
                }
            }
            if (!useLocalFile.element) {
                it.loadingView.show()
            }
            // Builds the WebView to fill `webContainer` and loads `url`, which is already
            // rewritten if the local file exists.
            AgentWeb.with(this)
                .setAgentWebParent(it.webContainer, ViewGroup.LayoutParams(-1, -1))
                .closeIndicator()
                .setWebViewClient(NorviTraWebViewClient(useLocalFile, it, this))
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .isInterceptUnkownUrl(false)
                .setWebView(NestedScrollAgentWebView(context))
                .createAgentWeb()
                .ready()
                .go(url)
        }
        // One bridge instance is kept for calls from Kotlin, and a separate instance is registered
        // for the page's JavaScript.
        this.agentInterface = JsBridge(this, mAgentWeb)
        mAgentWeb?.jsInterfaceHolder?.addJavaObject(
            "Mi",
            JsBridge(this, mAgentWeb))
        mAgentWeb?.webCreator?.webView?.setBackgroundColor(Color.TRANSPARENT)
        mAgentWeb?.webCreator?.webView?.setBackgroundColor(Color.TRANSPARENT)
        mAgentWeb?.webCreator?.webParentLayout?.setBackgroundColor(Color.TRANSPARENT)
        mAgentWeb?.webCreator?.webParentLayout?.setBackgroundColor(Color.TRANSPARENT)
        // Back first navigates the WebView history. Only when `back()` returns false does it clear
        // the navigation stack and dismiss. A null `mAgentWeb` gives null, so nothing happens.
        setOnBackListener {
            if (!NetworkUtils.isFragmentAlive(this)) return@setOnBackListener
            if (isAdded) {
                if (mAgentWeb?.back() == false) {
                    NavigationDelegate.clearStack()
                    dismissAllowingStateLoss()
                }
            }
        }
    }
    /**
     * Runs on the main thread; before `initView` the bridge is null and the event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun customEvent(cast: EventRefreshLivingBroadCast?) {
        agentInterface?.broadCastClient(cast?.json)
    }
    /**
     * Filled by `onPageStarted` and checked by `onPageFinished`; nothing shown clears it.
     */
    var mUrlSet: MutableSet<String?> = mutableSetOf()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun disDialog(event: EventH5DialogDisMiss) {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must pair with the unregister in `onDestroy`, or the bus keeps a reference to this
        // fragment.
        EventBusHelper.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before `initView`, which reads the injected `url`.
        Router.inject(this)
        if (binding == null) {
            // Set only on first creation, before the content view exists.
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            binding = BeautyLevelIds.inflate(layoutInflater)
            initView()
        }
        return binding?.root
    }

    override fun onDestroy() {
        mAgentWeb?.webLifeCycle?.onDestroy()
        // Posts the close event and records the time on every destroy, after the WebView is torn
        // down.
        EventBusHelper.post(EventWebViewDialogClose())
        CommonUtils.setStartTime(System.currentTimeMillis())
        EventBusHelper.unregister(this)

        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun quickCallJs(event: EventCallJs) {
        agentInterface?.quickCallJs(event.methodName)
    }

    override fun onPause() {
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onStart() {
        if (!isSet) {
            isSet = true
            // Pins the dialog to the bottom with no background drawable, no dim and no decor
            // padding, so the page sits edge to edge.
            dialog?.window?.run {
                attributes?.gravity = Gravity.BOTTOM
            }
            dialog?.window?.setBackgroundDrawable(null)
            dialog?.window?.setDimAmount(0F)
            dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        }
        super.onStart()
    }
}
