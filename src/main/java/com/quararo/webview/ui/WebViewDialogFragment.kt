/*
 * Shows a full-screen dialog that hosts an AgentWeb web view for url and exposes a JsBridge to
 * page scripts. onCreate registers for EventBus and calls Router.inject. After that, onCreateView
 * runs initView, which reads url, transparentBg and fromPage, may rewrite url to a local offline
 * copy, builds the web view with PageWebViewClient and loads it. Billing-success and
 * living-broadcast events reach the page through the bridge while the fragment is registered,
 * which lasts until onDestroy. Lifecycle callbacks pause, resume and destroy the web view. The
 * back listener lets the page, the web history or the navigation delegate handle back.
 */
package com.quararo.webview.ui

import dialog.NavigationDelegate
import app.util.NetworkUtils
import Q6.WebViewDialogBinding
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.webkit.GeolocationPermissions
import org.greenrobot.eventbus.Subscribe
import com.core.common.event.EventBillingSuccess
import com.core.common.event.EventWebViewDialogClose
import com.core.common.event.home.EventRefreshLivingBroadCast
import com.core.common.utils.CommonUtils
import com.core.uikit.containers.BaseDialogFragment
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import app.webbridge.JsBridge
import app.h5.H5ResManager
import eventbus.EventBusHelper
import org.greenrobot.eventbus.ThreadMode
import router.Router
import java.io.File

class WebViewDialogFragment : BaseDialogFragment() {
    private var binding: WebViewDialogBinding? = null
    private var mAgentWeb: AgentWeb? = null
    private var agentInterface: JsBridge? = null

    var url: String? = null

    var transparentBg = true

    var fromPage: String? = null
        set(value) {
            field = value
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun billingSuccessEvent(event: EventBillingSuccess) {
        if (agentInterface != null) {
            // The bridge is created in initView, so events that arrive before the view exists are
            // dropped.
            agentInterface!!.refreshData("refreshData")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun customEvent(rLivingBroadCast: EventRefreshLivingBroadCast?) {
        if (agentInterface != null) {
            agentInterface!!.broadCastClient(rLivingBroadCast?.json)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 禁止进入动画
        setShowAnim(false)
        EventBusHelper.register(this)
        // Called before onCreateView, so initView sees whatever the call sets on url,
        // transparentBg and fromPage.
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = WebViewDialogBinding.inflate(getLayoutInflater())
            initView()
        }
        return binding?.getRoot()
    }

    override fun onDestroy() {
        EventBusHelper.post(EventWebViewDialogClose())
        CommonUtils.setStartTime(System.currentTimeMillis())
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        if (mAgentWeb != null && mAgentWeb!!.getWebCreator() != null && mAgentWeb!!.getWebCreator().getWebView() != null) {
            val webView = mAgentWeb!!.getWebCreator().getWebView()
            // The view is destroyed first and then detached; mAgentWeb is nulled afterwards, so
            // onPause and onResume skip it.
            webView!!.destroy()
            val parent = webView.getParent()
            if (parent is ViewGroup) {
                parent.removeView(webView)
            }
        }

        this.mAgentWeb = null
        this.binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        if (mAgentWeb != null && mAgentWeb!!.getWebLifeCycle() != null) {
            mAgentWeb!!.getWebLifeCycle().onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        if (mAgentWeb != null && mAgentWeb!!.getWebLifeCycle() != null) {
            mAgentWeb!!.getWebLifeCycle().onResume()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val decorView = getDialog()?.window?.decorView
        decorView?.setPadding(0, 0, 0, 0)
        getDialog()?.window
            ?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * PageWebViewClient.onPageStarted adds every started URL here, and its finish handler reports
     * only URLs in this set; as a LinkedHashSet it keeps insertion order and ignores duplicates.
     */
    val mUrlSet: MutableSet<String?> = LinkedHashSet<String?>()

    /**
     * Returns true for any non-null url that starts with neither http nor file, e.g. "intent:x",
     * and tries to open it with ACTION_VIEW. A startActivity failure is swallowed but still
     * returns true, so the web view skips it anyway. "https:..." gives false, and null gives
     * false.
     */
    internal fun handleScheme(url: String?): Boolean {
        var result = false
        if (url == null) {
            return result
        }
        if (!url.startsWith("http") && !url.startsWith("file")) {
            result = true
            try {
                // 其他跳到本地的第三方app跳转
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(url))
                startActivity(intent)
            } catch (ignored: Exception) {
                if (AgentWebConfig.DEBUG) {
                    ignored.printStackTrace()
                }
            }
        }
        return result
    }

    private fun initView() {
        if (H5ResManager.isSwitchOn()) {
            // Everything before "/webview" becomes the H5 dir plus "/dist", e.g.
            // "a/webview/p.html?x=1" becomes dir + "/dist/webview/p.html?x=1". A url without
            // "/webview" comes back unchanged, and a null url gives "". The query is stripped only
            // for the existence check.
            val offlineName = url?.replaceBefore("/webview", H5ResManager.getH5Dir() + "/dist") ?: ""
            val assetUrl = offlineName.substringBefore("?")
            val entitys = File(assetUrl)
            if (entitys.exists()) {
                // url changes only when the local file exists, and it keeps its query string;
                // otherwise the remote url loads.
                this.url = "file:///" + offlineName
            }
        }

        if (this.fromPage != null && !this.fromPage!!.isEmpty()) {
            if (this.url != null) {
                // Uses & when url already has a query, e.g. "p?a=1" with fromPage "home" gives
                // "p?a=1&from_page=home".
                url += (if (url!!.contains("?")) "&" else "?") + "from_page=" + fromPage
            }
        }

        val binding = this.binding
        mAgentWeb = if (binding != null) {
            binding.loadingView.show()
            AgentWeb.with(this)
                .setAgentWebParent(binding.getRoot(), FrameLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setWebViewClient(PageWebViewClient(binding, this))
                .setWebChromeClient(object : WebChromeClient() {
                    // Only the first geolocation prompt for this web view is forwarded; later
                    // requests are neither forwarded nor answered by this client.
                    var isGeolocationPermissionsRequest = false
                    override fun onGeolocationPermissionsShowPrompt(
                        origin: String?,
                        callback: GeolocationPermissions.Callback?
                    ) {
                        if (!isGeolocationPermissionsRequest) {
                            isGeolocationPermissionsRequest = true
                            super.onGeolocationPermissionsShowPrompt(origin, callback)
                        }
                    }
                })
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .isInterceptUnkownUrl(false)
                .createAgentWeb()
                .ready()
                .go(url)
        } else {
            null
        }

        agentInterface = JsBridge(this, mAgentWeb)
        // The bridge is visible to page scripts under the name "Mi".
        mAgentWeb?.getJsInterfaceHolder()?.addJavaObject("Mi", agentInterface)
        // 透明背景
        if (transparentBg) {
            if (mAgentWeb?.getWebCreator()?.getWebView() != null) {
                mAgentWeb!!.getWebCreator().getWebView()!!.setBackgroundColor(Color.TRANSPARENT)
                mAgentWeb!!.getWebCreator().getWebView()!!.setBackgroundColor(Color.TRANSPARENT)
            }
            if (mAgentWeb?.getWebCreator()?.getWebParentLayout() != null) {
                mAgentWeb!!.getWebCreator().getWebParentLayout().setBackgroundColor(Color.TRANSPARENT)
                mAgentWeb!!.getWebCreator().getWebParentLayout().setBackgroundColor(Color.TRANSPARENT)
            }
        }
        // Back handling runs in this order. Nothing happens if the fragment is no longer alive or
        // added. If url contains proxyBack=true, the page's onBackClick handles it. Otherwise the
        // web view steps back in its history. Only when no history is left does NavigationDelegate
        // go back and the dialog dismiss.
        setOnBackListener {
            if (!NetworkUtils.isFragmentAlive(this)) return@setOnBackListener
            if (!isAdded()) {
                return@setOnBackListener
            }

            if (url != null && url!!.contains("proxyBack=true")) {
                if (agentInterface != null) {
                    agentInterface!!.onBackClick("onBackClick")
                }
                return@setOnBackListener
            }
            if (mAgentWeb != null) {
                if (!mAgentWeb!!.back()) {
                    NavigationDelegate.goBack()
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    companion object {
        private val TAG: String? = WebViewDialogFragment::class.java.getSimpleName()
    }
}
