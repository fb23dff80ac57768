/*
 * Shows a full-screen dialog that plays the match_invite.svga animation and shows the user's
 * random match card count fetched from CallCardManager. The dialog is built through create(),
 * which stores the callback. onViewCreated sizes the root to the screen and then wires the view.
 * Clicking actionText or leftIcon only dismisses the dialog, while clicking stateLayout dismisses
 * it and invokes the callback with true. When the dialog is destroyed, it stores the current time
 * through LiveRoomManager.setStartTimestamp.
 */
package com.quararo.common.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SvgCardBinding
import app.anchor.CallCardManager
import com.core.common.listeners.NoDoubleClickListener
import com.core.uikit.containers.BaseDialogFragment
import app.live.track.LiveRoomManager
import text.StringUtils
import cache.SvgaImageCache
import app.fragment2.FragmentPopHelper
import app.fragment2.ScreenUtils

class MatchInviteDialog : BaseDialogFragment() {
    /**
     * Set only by create(). It is invoked with true after a click on stateLayout, once the dialog
     * has been asked to dismiss.
     */
    private var callback: ((Boolean) -> Unit)? = null

    private var mBinding: SvgCardBinding? = null

    companion object {
        const val TAG = "MatchInviteDialog"

        fun create(callback: (Boolean) -> Unit): MatchInviteDialog {
            val dialog = MatchInviteDialog()
            dialog.callback = callback
            return dialog
        }
    }

    private fun initTheme() {
        mBinding?.let { binding ->
            binding.root?.layoutParams?.width = activity?.let { ScreenUtils.getScreenWidth(it) } ?: 0
            binding.root?.layoutParams?.height = activity?.let { ScreenUtils.getScreenHeight(it) } ?: 0
        }
    }

    private fun initView() {
        showSvg()
        CallCardManager.fetchCoinCount {
            // A null or empty random_match_card gives 0. Otherwise the string is parsed as an Int,
            // so "7" gives 7.
            val count = ((it?.random_match_card?.takeIf { !StringUtils.isEmpty(it) })?.toInt() ?: 0)
            if (count > 0) {
                mBinding?.subtitleText?.visibility = View.VISIBLE
                mBinding?.rightIcon?.visibility = View.VISIBLE
                mBinding?.tagText?.visibility = View.VISIBLE
                // A count of 7 is shown at 14f and a count of 150 at 10f, so numbers of three or
                // more digits get the smaller text.
                mBinding?.tagText?.textSize = if (count < 100) 14f else 10f
                mBinding?.tagText?.text = "$count"
            } else {
                mBinding?.subtitleText?.visibility = View.GONE
                mBinding?.rightIcon?.visibility = View.GONE
                mBinding?.tagText?.visibility = View.GONE
            }
        }
        // 拦截点击事件
        mBinding?.contentLayout?.setOnClickListener {  }
        mBinding?.actionText?.setOnClickListener {
            safeDismiss()
        }
        mBinding?.leftIcon?.setOnClickListener {
            safeDismiss()
        }
        mBinding?.stateLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                safeDismiss()
                callback?.invoke(true)
            }
        })
    }

    private fun safeDismiss() {
        // Dismisses only while the fragment is added and FragmentPopHelper reports an operational
        // state. dismissAllowingStateLoss lets this run even after the state has been saved.
        if(this.isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }


    private fun showSvg() {
        val isSvgCached = SvgaImageCache.getImageUrls().isNotEmpty()

        mBinding?.svgImage?.apply {
            stopEffect()
            setmLoops(-1)

            // With no cached urls, the animation plays without any replacement images.
            if (isSvgCached) {
                // 准备替换的图片列表，最多替换 10 张
                val svgKeys = mutableListOf<String>()
                val imgIds = mutableListOf<String>()

                SvgaImageCache.getImageUrls().forEach { key ->
                    svgKeys.add(key)
                    // The key's position in the list picks its paired image id, so the third url
                    // is paired with img_505. From the eleventh key on, no id is added.
                    when (svgKeys.size) {
                        1 -> imgIds.add("img_503")
                        2 -> imgIds.add("img_504")
                        3 -> imgIds.add("img_505")
                        4 -> imgIds.add("img_506")
                        5 -> imgIds.add("img_507")
                        6 -> imgIds.add("img_508")
                        7 -> imgIds.add("img_509")
                        8 -> imgIds.add("img_510")
                        9 -> imgIds.add("img_511")
                        10 -> imgIds.add("img_512")
                    }
                }

                LiveRoomManager.instance.logger.info("MatchInviteDialog", "imgSize = ${svgKeys.size}")

                showEffectTo(
                    mSvgaUrl = "match_invite.svga",
                    inckmapKeys = imgIds.toTypedArray(),
                    inckmapUrls = svgKeys.toTypedArray(),
                    isCache = true,
                    result = null,
                )
            } else {
                showEffectTo("match_invite.svga", null, null, null)
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated once and kept, so a recreated view returns the same root.
        if (mBinding == null) {
            mBinding = SvgCardBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveRoomManager.instance.setStartTimestamp(System.currentTimeMillis())
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTheme()
        initView()
    }


}
