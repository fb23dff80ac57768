/*
 * Shows a web page inside this frame as a banner that never takes touch input. initData picks the
 * url, switching a path to a local H5 copy when that file is on disk. It then tears down any
 * earlier AgentWeb and builds a new one bound to the current fragment, with a JsBridge exposed to
 * the page as "Mi". While the view is attached it listens for EventRefreshLivingBroadCast and
 * passes the event's json to the page through that bridge.
 */
package com.zaldanor.evbero.view.banner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import eventbus.EventBusHelper
import com.core.common.event.home.EventRefreshLivingBroadCast
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import org.greenrobot.eventbus.Subscribe
import app.h5.H5ResManager
import java.io.File
import dialog.NavigationDelegate
import org.greenrobot.eventbus.ThreadMode
import app.webbridge.JsBridge

class WebViewBanner : FrameLayout {

    /**
     * Stays null until initData builds a page; destroy and event forwarding act only on the latest
     * instance.
     */
    private var mAgentWeb: AgentWeb? = null
    private var agentInterface: JsBridge? = null
    var urlNew: String? = null
    /**
     * The raw url of the last initData call, used to skip repeats, while urlNew holds what is
     * actually loaded, which may be a file url.
     */
    var urlNewOld: String? = null

    /**
     * 销毁
     */
    fun destroy() {
        mAgentWeb?.webLifeCycle?.onDestroy()
    }

    constructor(context: Context) : super(context) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false without calling super means the child web view gets no touches and the
        // touch counts as unhandled, so views beneath this one can take it.
        return false
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }


    fun initData(url: String) {
        // 相同的url不重复加载
        if (urlNewOld == url) return
        // This is stored before the fragment check, so a call that returns early for lack of a
        // fragment still blocks a later call with the same url.
        urlNewOld = url
        urlNew = url
        val h5ResManager = H5ResManager
        if (h5ResManager.isSwitchOn()) {
            // For example "…/webview/a.html?id=3" becomes "…<h5 dir>/dist/a.html?id=3", keeping
            // the query string.
            var newLocal = (urlNew ?: "").replace(
                "/webview",
                h5ResManager.getH5Dir() + "/dist"
            )
            // The query is cut off only for the existence check; if the local file is missing, the
            // remote url stays in urlNew.
            if (File(newLocal.substringBefore("?"))
                    .exists()
            ) {
                urlNew = "file:///$newLocal"
            }
        }
        // With no current fragment nothing new is built and any earlier page stays in place.
        val frag = NavigationDelegate.instance.currentFragment ?: return

        // The web view of an earlier url is destroyed and taken out before the new one is added.
        destroy()
        removeAllViews()
        mAgentWeb = AgentWeb.with(frag)
            .setAgentWebParent(this, ViewGroup.LayoutParams(-1, -1))
            .closeIndicator()
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .isInterceptUnkownUrl(false)
            .createAgentWeb()
            .ready()
            .go(urlNew)
        agentInterface = JsBridge(frag, mAgentWeb)
        mAgentWeb?.jsInterfaceHolder?.addJavaObject("Mi", agentInterface!!)
        mAgentWeb?.webCreator?.webView?.apply {
            setBackgroundColor(Color.TRANSPARENT)
            setBackgroundColor(0x00000000)
        }
        mAgentWeb?.webCreator?.webParentLayout?.apply {
            setBackgroundColor(Color.TRANSPARENT)
            setBackgroundColor(0x00000000)
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        EventBusHelper.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun customEvent(cast: EventRefreshLivingBroadCast?) {
        // Before initData has run, agentInterface is null and the event is dropped; a null event
        // passes null json to the bridge.
        agentInterface?.broadCastClient(cast?.json)
    }

}
