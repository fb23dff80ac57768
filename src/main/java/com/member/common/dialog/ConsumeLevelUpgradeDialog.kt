/*
 * Shows a full-screen popup built from a MsgContent read from the "msg" argument. onCreate reads
 * the arguments, onCreateView inflates the binding, onViewCreated sizes the root, fills the icon
 * and text and wires the clicks, and onResume restarts the SVGA background effect. The close icon,
 * the outer container and the action button all close the dialog through safeDismiss, and the
 * overridden dismissAllowingStateLoss then reports 0 to callback. The action button also opens
 * msg.target_url in the web view route with a timestamp parameter added.
 */
package com.member.common.dialog

import databinding.ConsumeLevelUpgradeBinding
import image.ImageLoader
import app.fragment2.FragmentPopHelper
import app.fragment2.ScreenUtils
import app.resources.StringRes
import com.core.common.bean.msg.MsgContent
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.setOnNoDoubleClickListener
import com.core.uikit.containers.BaseDialogFragment
import router.Router
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ConsumeLevelUpgradeDialog : BaseDialogFragment() {

    private var title: String? = null
    private var titleCn: String? = null

    private var msg: MsgContent? = null
    private var mBinding: ConsumeLevelUpgradeBinding? = null
    private var callback: Function1<Int, Unit>? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        msg = arguments?.getSerializable("msg") as MsgContent?
        title = arguments?.getString("title")
        titleCn = arguments?.getString("titleCn")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is only inflated when absent; onDestroyView clears it, so each new view gets
        // a fresh inflation.
        if (mBinding == null) {
            mBinding = ConsumeLevelUpgradeBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the effect while the binding can still reach the view, since the next line drops
        // that reference.
        mBinding?.svgaView?.stopEffect()
        mBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen restarts the effect.
        showSvg()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTheme()
        initView()
        initListener()
    }

    private fun initTheme() {
        // Stretches the root to the full screen size; with no activity both sizes fall back to 0,
        // and if the root has no layout params these assignments do nothing.
        mBinding?.root?.layoutParams?.width = this.activity?.let { ScreenUtils.getScreenWidth(it) } ?: 0
        mBinding?.root?.layoutParams?.height = this.activity?.let { ScreenUtils.getScreenHeight(it) } ?: 0
    }

    private fun initView() {
        mBinding?.let { ImageLoader.load(it.ivIcon, msg?.icon_url) }
        msg?.getShow_msg()?.let {
            // Fills the string resource with show_msg; when show_msg is null the text keeps its
            // layout value.
            mBinding?.tvContent?.text = CommonUtils.getAppContext().getString(StringRes.consumeLevelMessage, it)
        }
    }

    private fun initListener() {
        mBinding?.ivClose?.setOnNoDoubleClickListener {
            safeDismiss()
        }

        mBinding?.clDialogContainer?.setOnNoDoubleClickListener {
            safeDismiss()
        }

        // Swallows clicks so taps on the dialog body don't reach the dismissing container
        mBinding?.clDialogMain?.setOnNoDoubleClickListener {

        }

        mBinding?.btnAction?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                safeDismiss()
                // Adds a timestamp parameter: "page?a=1" becomes "page?a=1&__t=<millis>" and
                // "page" becomes "page?__t=<millis>". When target_url is null nothing opens, but
                // the dialog has already been asked to close.
                msg?.target_url?.let { url ->
                    val firstQ = if (url.contains("?")) "&" else "?"
                    val urlTemp = "$url$firstQ" + "__t=" + System.currentTimeMillis()
                    val nsArg = arrayOf(
                        "no_title" to true,
                        "url" to urlTemp,
                        "from_page" to "成员页面"
                    )
                    Router.open("/webview", *nsArg)
                }
            }
        })
    }

    private fun safeDismiss() {
        // Dismisses only while the fragment is added and FragmentPopHelper reports an operational
        // state; otherwise the click does nothing.
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    private fun showSvg() {

        // Stopping first means a repeated resume does not start the effect on top of one that is
        // already running.
        mBinding?.svgaView?.stopEffect()
        mBinding?.svgaView?.setmLoops(0)
        mBinding?.svgaView?.showEffectTo("bg_give_free_card.svga", null, null, null)

    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        // Runs after every dismissal made through this method, including the three click paths
        // above.
        callback?.invoke(0)
    }
}
