/*
 * Hosts an H5 page inside an AgentWeb WebView, with a title bar, back handling, a media picker for
 * file inputs, and page refreshes driven by events. onCreateView inflates the binding once, then
 * initKeyboard and initData run: the URL may be redirected to a local H5 copy, gets a from_page
 * parameter, and is loaded by a newly built AgentWeb, with a JsBridge exposed to the page as "Mi".
 * The WebViewClient reports load timing to WebRouter, sends non-web schemes to other apps, and
 * rebuilds the WebView by re-running initData when its renderer is gone. EventBus is registered in
 * onCreate and unregistered in onDestroy; its handlers ask the page to refresh or show a reward
 * dialog, which waits for onResume if the fragment cannot show it yet.
 */
package com.quararo.webview.ui

import databinding.WebViewFragmentBinding
import resources.ColorResources
import app.h5.H5ResManager
import app.picker.MediaPicker
import app.util.NetworkUtils
import app.webbridge.JsBridge
import app.webview.WebLogs
import app.webview.WebRouter
import app.window.SecureWindowHelper
import router.Router
import text.StringUtils
import app.fragment2.FragmentPopHelper
import com.core.common.bean.msg.MsgContent
import com.core.common.event.EventAdReward
import com.core.common.event.EventBillingSuccess
import com.core.common.event.EventH5RefreshData
import com.core.common.utils.CommonUtils
import com.core.common.utils.SoftKeyboardHeightProvider
import com.core.uikit.containers.BaseFragment
import com.core.uikit.view.MemberAdRewardDialog
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import dialog.NavigationDelegate
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.io.File
import eventbus.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WebViewFragment : BaseFragment() {
    /**
     * Page to load; initData may turn it into a local file URL and append from_page, and back()
     * checks it for "proxyBack=true".
     */
    var url: String? = null

    /**
     * When true the title bar is hidden; null is treated as false for immersive mode.
     */
    var noTitle: Boolean? = false

    /**
     * In onResume, true calls setSecureFlag with false and any other value calls it with true.
     */
    var checkRecharge: Boolean? = false

    var fromPage: String? = null

    /**
     * Null when AgentWeb creation failed, after onDestroyView, or while recreateWebView rebuilds
     * it.
     */
    private var mAgentWeb: AgentWeb? = null
    private var agentInterface: JsBridge? = null
    private var mWebFileChooser: MediaPicker? = null
    /**
     * Lets onResume skip refreshData on the first resume, right after the page was loaded.
     */
    private var isFirstLoad = true
    /**
     * URLs seen by onPageStarted; onPageFinished reports timing only for these. Entries are never
     * removed.
     */
    private var mUrlSet: MutableSet<String?>? = mutableSetOf()
    /**
     * Reward message held back until onResume when the fragment could not show the dialog on
     * arrival.
     */
    private var adRewardMsgContent: MsgContent? = null
    private var binding: WebViewFragmentBinding? = null

    companion object {
        private val TAG: String = WebViewFragment::class.java.simpleName
    }

    /**
     * Lazy, so it is null if the fragment has no activity the first time it is used.
     */
    private val mKeyboardProvider: SoftKeyboardHeightProvider? by lazy {
        activity?.let { SoftKeyboardHeightProvider(it) }
    }

    /**
     * agentInterface is created in initData, which runs after this, so height changes are dropped
     * until the bridge exists.
     */
    private fun initKeyboard() {
        mKeyboardProvider?.listener = object : SoftKeyboardHeightProvider.KeyboardHeightListener {
            override fun onHeightChanged(height: Int) {
                agentInterface?.keyboardEvent("keyboardEvent", height);
            }
        }

        mKeyboardProvider?.init()
    }

    private fun initData() {
        Router.inject(this)
        setImmersive(noTitle ?: false)
        initBack()

        // 支持非网络页面展示h5
        // 本地h5目录中存在对应文件时，改为加载本地文件
        val h5ResManager = H5ResManager
        if (h5ResManager.isSwitchOn()) {
            // A null url gives an empty path that does not exist, so url stays null. A url without
            // "/webview" is left as it is by replaceBefore.
            val retURlStr = url?.replaceBefore("/webview", "${h5ResManager.getH5Dir()}/dist") ?: ""
            val file = File(retURlStr.substringBefore("?"))
            if (file.exists()) {
                url = "file:///$retURlStr"
            }
        }

        if (!fromPage.isNullOrEmpty()) {
            // Example: "a?x=1" becomes "a?x=1&from_page=home" and "a" becomes "a?from_page=home".
            url = url ?.let { "$it${if (it.contains("?")) "&" else "?"}from_page=$fromPage" }
        }
        // If the binding is null or building AgentWeb throws, agent ends up null and the page is
        // not loaded.
        val agent = try {
            binding?.let {
                AgentWeb.with(this)   // 传入Activity or Fragment
                    .setAgentWebParent(
                        it.webContainer,
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    .useDefaultIndicator(
                        ContextCompat.getColor(
                            CommonUtils.appContext,
                            ColorResources.colorFont
                        )
                    )   // 使用默认进度条
                    .setWebViewClient(object : WebViewClient() {
                        // Kept per client, so each report uses the most recent onPageStarted time.
                        var pageStartTime: Long = 0L
                        var pageFinishTime: Long = 0L

                        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                            super.onPageStarted(view, url, favicon)
                            pageStartTime = System.currentTimeMillis()
                            mUrlSet?.add(url)
                            WebRouter.reportUrlLoad(type = "full_screen_started", url = url)
                        }

                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            pageFinishTime = System.currentTimeMillis()

                            // Finishes for URLs never started in this fragment are not timed.
                            if (mUrlSet?.contains(url) == true) {
                                WebRouter.reportUrlLoad(url = url, startTime = pageStartTime, endTime = pageFinishTime)
                            }
                        }

                        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                            super.onReceivedError(view, errorCode, description, failingUrl)
                            pageFinishTime = System.currentTimeMillis()
                            // Reported as one string, timed from the last page start.
                            WebRouter.reportUrlLoad(type = "full_screen_error", url = "${url} --errorCode = $errorCode --description = $description --failingUrl = $failingUrl", startTime = pageStartTime, endTime = pageFinishTime)
                        }

                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?
                        ): Boolean {
                            // The request's URL shadows the fragment's url inside this method.
                            val url = request?.url?.toString()
                            WebRouter.reportUrlLoad(url = url)
                            WebLogs.getLogger().info(TAG, "shouldOverrideUrlLoading request url = $url")
                            // handleScheme returns true for any non-http, non-file URL, so the
                            // WebView never tries to load those schemes itself.
                            if (handleScheme(url)) {
                                return true
                            }
                            return super.shouldOverrideUrlLoading(view, request)
                        }

                        override fun onRenderProcessGone(
                            view: WebView?,
                            detail: RenderProcessGoneDetail?
                        ): Boolean {
                            // Build.VERSION_CODES.O=26 安卓8以上才有didCrash方法，所以判断是否大于安卓7
                            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                WebRouter.reportUrlLoad(type = "full_screen_gone", url = "${url} --didCrash = ${detail?.didCrash().toString()}")
                                if (detail?.didCrash() == true) {
                                    recreateWebView(view)
                                    true
                                } else {
                                    recreateWebView(view)
                                    true
                                }
                            } else {
                                WebRouter.reportUrlLoad(type = "full_screen_gone", url = url)
                                recreateWebView(view)
                                true
                            }
                        }
                    }).setWebChromeClient(object : WebChromeClient() {
                        override fun onReceivedTitle(view: WebView?, title: String?) {
                            super.onReceivedTitle(view, title)
                            // The same text is returned by getName.
                            binding?.titleBar?.tvTitle?.text = title
                        }

                        override fun onShowFileChooser(
                            webView: WebView?,
                            filePathCallback: ValueCallback<Array<Uri>>?,
                            fileChooserParams: android.webkit.WebChromeClient.FileChooserParams?
                        ): Boolean {

                            var inputType: String? = fileChooserParams?.acceptTypes?.get(0)
                            if (StringUtils.isEmpty(inputType)) {
                                inputType = "*/*"
                            }
                            WebLogs.getLogger().info(TAG, "inputType = $inputType")

                            if (mWebFileChooser == null) mWebFileChooser = MediaPicker(this@WebViewFragment)
                            // The lambda picks a launcher by media type; any type other than image
                            // or video opens the combined image-and-video picker.
                            mWebFileChooser?.start(filePathCallback, inputType) {
                                if (inputType == MediaPicker.MediaType2.ALL.value) {
                                    chooseImageAndVideo()
                                } else if (inputType == MediaPicker.MediaType2.Image.value) {
                                    choosePhoto()
                                } else if (inputType == MediaPicker.MediaType2.Video.value) {
                                    chooseVideo()
                                } else {
                                    chooseImageAndVideo()
                                }
                            }

                            // Returning true means the app now owns filePathCallback, which
                            // MediaPicker completes with the picked result.
                            return true
                        }
                    })
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他页面时，弹窗质询用户前往其他应用
                    .isInterceptUnkownUrl(false)
                    .createAgentWeb()
                    .ready()
                    .go(url)
            }
        } catch (e: Exception) {
            WebLogs.getLogger().info(TAG, "createAgentWeb failed: ${e.message}")
            null
        }
        mAgentWeb = agent

        // The bridge is created even when mAgentWeb is null; only a live AgentWeb exposes it to
        // the page.
        agentInterface = JsBridge(this, mAgentWeb);
        mAgentWeb?.jsInterfaceHolder?.addJavaObject("Mi", agentInterface)
    }

    /**
     * Detaches and destroys the old WebView, then rebuilds through initData only while the binding
     * exists and the fragment is attached. fromPage is cleared first because url already carries
     * from_page, so a second pass would otherwise add it again.
     */
    private fun recreateWebView(view: WebView?) {
        val webParent = mAgentWeb?.webCreator?.webParentLayout
        (webParent?.parent as? ViewGroup)?.removeView(webParent)
        (view?.parent as? ViewGroup)?.removeView(view)
        view?.destroy()
        mAgentWeb = null
        if (binding != null && isAdded) {
            fromPage = null
            initData()
        }
    }

    /**
     * Back goes to the page when the URL contains proxyBack=true, otherwise to WebView history.
     * When there is no history left, the navigation stack is cleared.
     */
    private fun back() {
        if (!NetworkUtils.isFragmentAlive(this) || !isAdded()) {
            return
        }

        if ((url != null) && (url?.contains("proxyBack=true") == true)) {
            agentInterface?.onBackClick("onBackClick")
            return
        }

        if (mAgentWeb?.back() == false) {
            NavigationDelegate.clearStack()
        }
    }

    private fun initBack() {
        if (noTitle == true) {
            binding?.titleBar?.root?.visibility = View.GONE
        } else {
            binding?.titleBar?.root?.visibility = View.VISIBLE
        }
        binding?.titleBar?.btnBack?.setOnClickListener {
            back()
        }

        setOnBackListener {
            back()
        }
    }

    /**
     * The default request asks for images and videos; it shares the pickMediaVideo launcher, whose
     * result handling is the same as pickMediaImage.
     */
    private fun chooseImageAndVideo() {
        pickMediaVideo.launch(PickVisualMediaRequest())
    }

    private fun choosePhoto() {
        pickMediaImage.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    private fun chooseVideo() {
        pickMediaVideo.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
    }

    /**
     * Registered as a field initializer, since launchers must be registered before the fragment is
     * created. A cancelled pick gives an empty array, so the page's callback still gets an answer.
     */
    private val pickMediaImage = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        // Callback is invoked after the user selects a media item or closes the
        // photo picker.
        mWebFileChooser?.deliverResult(if (uri == null) arrayOf() else arrayOf(uri))
    }
    private val pickMediaVideo = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        // Callback is invoked after the user selects a media item or closes the
        // photo picker.
        mWebFileChooser?.deliverResult(if (uri == null) arrayOf() else arrayOf(uri))
    }

    // 将选择结果回传给文件选择器
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        WebLogs.getLogger().info(TAG, "requestCode = $requestCode resultCode = $resultCode")
        mWebFileChooser?.onActivityResult(requestCode, resultCode, data)
    }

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

    /**
     * Runs on the main thread and asks the page to reload its data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: EventH5RefreshData) {
        agentInterface?.refreshData("refreshData")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun billingSuccessEvent(event: EventBillingSuccess) {
        agentInterface?.refreshData("refreshData")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventAdReward(event: EventAdReward) {
        // If the dialog cannot be shown now, the message is stored for onResume; a later event
        // replaces an earlier one that is still waiting.
        if (FragmentPopHelper.isOperationalState(this) && host != null) {
            NavigationDelegate.showDialog(
                MemberAdRewardDialog.newInstance(
                    event.msgContent
                )
            )
        } else {
            adRewardMsgContent = event.msgContent
        }
    }

    override fun getCnTitle(): String? {
        return "展示h5的web页"
    }

    /**
     * When the title view is missing this returns the string "null", because toString is called on
     * a null value.
     */
    override fun getName(): String? {
        return binding?.titleBar?.tvTitle?.text.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 键盘弹起时不调整窗口
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        setLightStatus(true)
        EventBusHelper.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is null only on first creation or after onDestroyView, so the WebView is
        // rebuilt then and reused otherwise.
        if (binding == null) {
            binding = WebViewFragmentBinding.inflate(inflater)
            initKeyboard()
            initData()
        }
        return binding?.webContainer
    }

    override fun onDestroy() {
        // Closes the keyboard height provider if it is still showing.
        if (mKeyboardProvider?.isShowing == true) {
            mKeyboardProvider?.dismiss()
        }
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Destroys the WebView and drops the references. Because binding is cleared, a late
        // recreateWebView call will not rebuild.
        mAgentWeb?.webCreator?.webView?.let {
            it.destroy()
            (it.parent as? ViewGroup)?.removeView(it)
        }
        mAgentWeb = null
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        if (!SecureWindowHelper.isSecureFlagEnabled()) {
            SecureWindowHelper.setSecureFlag(activity, false)
        }
    }

    override fun onResume() {
        // Resumes the WebView before the refresh call below.
        mAgentWeb?.webLifeCycle?.onResume()
        if (!isFirstLoad) {
            agentInterface?.refreshData("refreshData");
        }
        isFirstLoad = false
        super.onResume()
        if (checkRecharge == true) {
            SecureWindowHelper.setSecureFlag(activity, false)
        } else {
            SecureWindowHelper.setSecureFlag(activity, true)
        }

        // The deferred reward dialog is shown once, then cleared.
        adRewardMsgContent?.let {
            NavigationDelegate.showDialog(MemberAdRewardDialog.newInstance(it))
            adRewardMsgContent = null
        }
    }
}
