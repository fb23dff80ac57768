/*
 * Shows a web page inside a fragment through AgentWeb and connects it to native features: a
 * JavaScript bridge named "Mi", the system photo picker for file inputs, keyboard height updates,
 * and EventBus events that ask the page to refresh. onCreateView runs initData once per view
 * lifecycle. initData may point the address at a local copy of the page, appends from_page, then
 * builds the WebView and the bridge. PageClient shows and hides the loading view, reports load
 * timing and errors to WebRouter, and tears the WebView down when its render process dies. Back
 * presses go to the page when it asks for them, otherwise to web history, and otherwise close the
 * fragment.
 */
package com.quararo.webview.ui

import databinding.WebViewBinding
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import app.util.NetworkUtils
import app.fragment2.FragmentPopHelper
import app.h5.H5ResManager
import app.picker.MediaPicker
import app.webbridge.JsBridge
import app.webview.WebLogs
import app.webview.WebRouter
import app.window.SecureWindowHelper
import com.core.common.bean.msg.MsgContent
import com.core.common.event.EventAdReward
import com.core.common.event.EventBillingSuccess
import com.core.common.event.EventH5RefreshData
import com.core.common.utils.SoftKeyboardHeightProvider
import com.core.uikit.containers.BaseFragment
import com.core.uikit.view.MemberAdRewardDialog
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import dialog.NavigationDelegate
import text.StringUtils
import java.io.File
import eventbus.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.Router

class WebViewHalfFullFragment : BaseFragment() {
    companion object {
        private val TAG = WebViewHalfFullFragment::class.java.simpleName
    }

    /**
     * Address to load. initData can rewrite it to a local file path and append from_page before
     * loading.
     */
    var url: String? = null
    /**
     * true hides the title bar. For setImmersive, null counts as false, and the title bar stays
     * visible.
     */
    var noTitle: Boolean? = true
    private var mAgentWeb: AgentWeb? = null
    private var agentInterface: JsBridge? = null
    var fromPage: String? = null
    /**
     * Stops from_page being appended twice when initData runs again after onDestroyView clears
     * binding.
     */
    private var fromPageAdded = false
    /**
     * When true, onResume clears the window's secure flag instead of setting it.
     */
    var checkRecharge: Boolean? = false
    var transparentBg = true
    private var binding: WebViewBinding? = null

    private var mWebFileChooser: MediaPicker? = null
    /**
     * Skips the refresh on the first onResume, because the page has only just started loading.
     */
    private var isFirstLoad = true
    /**
     * Reward dialog content that arrived while the fragment could not show a dialog. onResume
     * shows it and then clears it.
     */
    private var adRewardMsgContent: MsgContent? = null

    override fun getCnTitle(): String {
        return "展示h5的web页"
    }

    override fun getName(): String {
        // Kotlin's toString on a null receiver gives the text "null", so a missing binding or
        // title yields that string.
        return binding?.titleBar?.titleText?.text.toString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        WebLogs.logger.info(TAG, "requestCode = $requestCode resultCode = $resultCode")
        // Hands activity results to the picker so it can complete the page's pending file
        // callback.
        if (mWebFileChooser != null) {
            mWebFileChooser!!.onActivityResult(
                requestCode,
                resultCode,
                data
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatus(true)
        EventBusHelper.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Builds the view only once per view lifecycle. onDestroyView nulls binding, so a later
        // onCreateView builds it again.
        if (binding == null) {
            Router.checkLogin(this)
            binding = WebViewBinding.inflate(inflater)
            initKeyboard()
            initData()
        }
        // The fragment's view is the web container, not the binding root.
        return binding?.webContainer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        if (mKeyboardProvider != null) {
            val popView = mKeyboardProvider
            if (popView!!.isShowing) {
                popView.dismiss()
            }
        }
        EventBusHelper.unregister(this)
        // Detaches this fragment's view from its parent, if it still has one.
        val parent = view?.parent
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Destroys the WebView and removes it from its parent before the references are dropped.
        val webView = mAgentWeb?.webCreator?.webView
        if (webView != null) {
            webView.destroy()
            val parent = webView.parent
            if (parent is ViewGroup) {
                parent.removeView(webView)
            }
        }

        mAgentWeb = null
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Clears the secure flag on pause unless SecureWindowHelper reports that it is enabled.
        if (!SecureWindowHelper.isSecureFlagEnabled()) {
            SecureWindowHelper.setSecureFlag(activity, false)
        }
    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        // On every resume after the first, the bridge asks the page to reload its data.
        if (!isFirstLoad) {
            agentInterface?.refreshData("refreshData")
        }
        isFirstLoad = false
        super.onResume()
        if (checkRecharge == true) {
            SecureWindowHelper.setSecureFlag(activity, false)
        } else {
            SecureWindowHelper.setSecureFlag(activity, true)
        }
        // Shows a deferred reward dialog at most once.
        adRewardMsgContent?.let {
            NavigationDelegate.showDialog(MemberAdRewardDialog.newInstance(it))
            adRewardMsgContent = null
        }
    }

    private fun back() {
        // Does nothing once the fragment is gone or detached.
        if (!NetworkUtils.isFragmentAlive(this) || !isAdded) return
        // Pages opened with proxyBack=true handle back themselves through the bridge, and web
        // history is skipped.
        if (url?.contains("proxyBack=true") == true) {
            agentInterface?.onBackClick("onBackClick")
            return
        }
        // AgentWeb's back() is false when there is no history to go back to. In that case, or with
        // no web instance, the fragment closes.
        if (mAgentWeb == null || !mAgentWeb!!.back()) {
            dismiss()
        }
    }

    private fun initBack() {
        if (noTitle == true) {
            binding?.titleBar?.root?.visibility = View.GONE
        } else {
            binding?.titleBar?.root?.visibility = View.VISIBLE
        }
        binding?.titleBar?.backButton?.setOnClickListener {
            back()
        }
        setOnBackListener {
            back()
        }
    }

    private fun initData() {
        setImmersive(noTitle ?: false)
        initBack()

        if (H5ResManager.isSwitchOn()) {
            val beginPath = url?.replaceBefore("/webview", H5ResManager.getH5Dir() + "/dist") ?: ""
            // The query is stripped only for the existence check. The loaded file URL keeps it.
            if (File(beginPath.substringBefore("?")).exists()) {
                url = "file:///" + beginPath
            }
        }
        if (!fromPage.isNullOrEmpty() && !fromPageAdded) {
            // Chooses the separator from the existing query. "p?a=1" becomes "p?a=1&from_page=X",
            // and "p" becomes "p?from_page=X".
            url =
                url?.let { "$it${if (it.contains("?")) "&" else "?"}from_page=$fromPage" }
            fromPageAdded = true
        }
        val itemView = binding
        mAgentWeb = if (itemView != null) {
            // The loading view is shown here. PageClient hides it, and so does the failure branch
            // below.
            itemView.loadingView.show()
            // If building the web instance throws, mAgentWeb stays null. The bridge below is still
            // created, and back() then dismisses.
            try {
                AgentWeb.with(this)
                    .setAgentWebParent(itemView.webContainer, LinearLayout.LayoutParams(-1, -1))
                    .closeIndicator()
                    .setWebViewClient(PageClient(itemView, this@WebViewHalfFullFragment))
                    .setWebChromeClient(object : WebChromeClient() {
                        override fun onReceivedTitle(view: WebView?, title: String) {
                            super.onReceivedTitle(view, title)
                            binding?.titleBar?.titleText?.text = title
                        }

                        @Suppress("DEPRECATION")
                        override fun onShowFileChooser(
                            webView: WebView?,
                            filePathCallback: ValueCallback<Array<Uri>>?,
                            fileChooserParams: android.webkit.WebChromeClient.FileChooserParams?
                        ): Boolean {
                            var inputType = fileChooserParams?.acceptTypes?.get(0)
                            if (StringUtils.isNullOrEmpty(inputType)) {
                                inputType = "*/*"
                            }
                            WebLogs.logger.info(TAG, "inputType = $inputType")
                            // One picker is created on first use and reused for later chooser
                            // requests.
                            if (mWebFileChooser == null) {
                                mWebFileChooser = MediaPicker(this@WebViewHalfFullFragment)
                            }
                            // Unrecognised accept types get the combined image-and-video picker.
                            mWebFileChooser?.start(filePathCallback, inputType) {
                                when (inputType) {
                                    MediaPicker.MediaType2.ALL.value -> {
                                        chooseImageAndVideo()
                                    }
                                    MediaPicker.MediaType2.Image.value -> {
                                        choosePhoto()
                                    }
                                    MediaPicker.MediaType2.Video.value -> {
                                        chooseVideo()
                                    }
                                    else -> {
                                        chooseImageAndVideo()
                                    }
                                }
                            }

                            // Returning true claims the request, so the picker must later invoke
                            // filePathCallback.
                            return true
                        }
                    })
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                    .isInterceptUnkownUrl(false)
                    .createAgentWeb().ready().go(url)
            } catch (e: Exception) {
                WebLogs.logger.info(TAG, "create web failed: ${e.message}")
                itemView.loadingView.hide()
                null
            }
        } else {
            null
        }
        // Built with the current mAgentWeb, which is null if creation failed.
        agentInterface = JsBridge(this@WebViewHalfFullFragment, mAgentWeb)
        // Exposed to page scripts as the JavaScript object "Mi".
        mAgentWeb?.jsInterfaceHolder?.addJavaObject("Mi", agentInterface)
        // Clears the backgrounds of the WebView, its AgentWeb parent layout and the container, so
        // content behind the fragment shows through.
        if (transparentBg) {
            val webView = mAgentWeb?.webCreator?.webView
            webView?.setBackgroundColor(Color.TRANSPARENT)
            webView?.setBackgroundColor(Color.TRANSPARENT)
            val webParentLayout = mAgentWeb?.webCreator?.webParentLayout
            webParentLayout?.setBackgroundColor(Color.TRANSPARENT)
            webParentLayout?.setBackgroundColor(Color.TRANSPARENT)
            binding?.webContainer?.let {
                it.background = null
                it.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * Returns false for null, http(s) and file URLs so the WebView loads them itself. Any other
     * scheme goes to an ACTION_VIEW intent, and the method returns true even when starting it
     * throws.
     */
    fun handleScheme(url: String?): Boolean {
        if (url == null || url.startsWith("http") || url.startsWith(
                "file"
            )
        ) {
            return false
        }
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

    /**
     * Handles page events for one binding and reads and writes the fragment's mUrlSet, url and
     * mAgentWeb.
     */
    class PageClient(private val binding: WebViewBinding, private val fragment: WebViewHalfFullFragment) : WebViewClient() {
        /**
         * Shared across loads. Each onPageStarted resets startTime, so timings describe the latest
         * start.
         */
        var startTime = 0L
        var endTime = 0L
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.loadingView.show()
            startTime = System.currentTimeMillis()
            // Records the started URL. onPageFinished reports timing only for URLs recorded here.
            fragment.mUrlSet.add(url)
            WebRouter.reportUrlLoad("half_full_started", url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.loadingView.hide()
            endTime = System.currentTimeMillis()
            if (fragment.mUrlSet.contains(url)) {
                WebRouter.reportUrlLoad(url = url, startTime = startTime, endTime = endTime)
            }
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            binding.loadingView.hide()
            endTime = System.currentTimeMillis()
            // The report joins the fragment's url with the failing URL and the error details, plus
            // the timing.
            WebRouter.reportUrlLoad(
                "half_full_error",
                "${fragment.url} --errorCode = $errorCode --description = $description --failingUrl = $failingUrl",
                startTime,
                endTime
            )
        }

        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
            // Before Android O the page is reloaded. From O onward the dead view is released,
            // whether it crashed or was killed. Returning true tells the system the app handled
            // the loss.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WebRouter.reportUrlLoad(
                    "half_full_gone",
                    "${fragment.url} --didCrash = ${detail?.didCrash()}"
                )
                if (detail != null && detail.didCrash()) {
                    releaseGoneView(view)
                    true
                } else {
                    releaseGoneView(view)
                    true
                }
            } else {
                WebRouter.reportUrlLoad("half_full_gone", fragment.url)
                view?.reload()
                true
            }
        }

        private fun releaseGoneView(view: WebView?) {
            // Dropping the reference makes back() dismiss, and it keeps onDestroyView from
            // touching the destroyed view.
            fragment.mAgentWeb = null
            binding.loadingView.hide()
            (view?.parent as? ViewGroup)?.removeView(view)
            view?.destroy()
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url = request?.url?.toString()
            WebRouter.reportUrlLoad(url = url)
            WebLogs.logger.info(TAG, "shouldOverrideUrlLoading request url = $url")
            // Custom schemes are consumed here. Everything else follows AgentWeb's default
            // handling.
            if (fragment.handleScheme(url)) {
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * Launchers are registered as property initialisers, so they exist before the fragment is
     * created. A cancelled pick delivers an empty array, which still completes the page callback.
     */
    private val pickMediaImage =
        registerForActivityResult(PickVisualMedia()) { uri ->
            if (uri == null) {
                mWebFileChooser?.deliverResult(arrayOf())
            } else {
                mWebFileChooser?.deliverResult(arrayOf(uri))
            }
        }

    /**
     * Serves both video-only and image-and-video requests.
     */
    private val pickMediaVideo =
        registerForActivityResult(PickVisualMedia()) { uri ->
            if (uri == null) {
                mWebFileChooser?.deliverResult(arrayOf())
            } else {
                mWebFileChooser?.deliverResult(arrayOf(uri))
            }
        }

    private fun chooseImageAndVideo() {
        // Launch the photo picker and let the user choose only images/videos.
        pickMediaVideo.launch(PickVisualMediaRequest(PickVisualMedia.ImageAndVideo))
    }

    private fun choosePhoto() {
        pickMediaImage.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
    }

    private fun chooseVideo() {
        pickMediaVideo.launch(PickVisualMediaRequest(PickVisualMedia.VideoOnly))
    }

    /**
     * URLs seen in onPageStarted, in insertion order. Repeated URLs are stored once.
     */
    var mUrlSet: MutableSet<String?> = LinkedHashSet()
    /**
     * Created on first access and null if the fragment has no activity at that moment.
     */
    private val mKeyboardProvider: SoftKeyboardHeightProvider? by lazy {
        activity?.let { SoftKeyboardHeightProvider(it) }
    }

    private fun initKeyboard() {
        // Each height change is forwarded to the page as a keyboardEvent.
        mKeyboardProvider?.listener = object : SoftKeyboardHeightProvider.KeyboardHeightListener {
            override fun onHeightChanged(height: Int) {
                agentInterface?.keyboardEvent("keyboardEvent", height)
            }
        }
        mKeyboardProvider?.init()
    }

    // 通知刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: EventH5RefreshData) {
        agentInterface?.refreshData("refreshData")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventAdReward(event: EventAdReward) {
        // Shows the dialog now when the fragment is operational and hosted. Otherwise the content
        // is kept for onResume.
        if (FragmentPopHelper.isOperationalState(this) && host != null) {
            NavigationDelegate.showDialog(MemberAdRewardDialog.newInstance(event.msgContent))
            return
        }
        adRewardMsgContent = event.msgContent
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun billingSuccessEvent(event: EventBillingSuccess) {
        agentInterface?.refreshData("refreshData")
    }

    fun dismiss() {
        // A top-level fragment with back-stack entries pops itself. In any other case the
        // navigation stack is cleared.
        if (parentFragment == null && parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else {
            NavigationDelegate.clearStack()
        }
    }
}
