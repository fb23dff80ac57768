/*
 * Shows a modal poster built from the first banner of an OperationPositionBean passed in through
 * fragment arguments. create packs the title, the Chinese title and the bean into a Bundle.
 * onCreateView inflates once, then runs initView (read arguments, pick the banner, log exposure,
 * wire clicks) before initData (load the image, show the close badge, maybe start the countdown).
 * A tap on the image, or the countdown finishing, runs openWebPage: it dismisses, logs a click,
 * copies the link for store-type banners and hands the jump to CommonUtils.handleUrlAction.
 * onDestroyView cancels the countdown.
 */
package com.member.ui.dialog

import analytics.EventTracker
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.utils.CommonUtils
import com.core.common.utils.ListUtils
import com.core.common.utils.ToastUtils
import com.core.common.utils.setOnNoDoubleClickListener
import com.core.uikit.containers.BaseDialogFragment
import app.databinding2.AvatarCardBinding
import app.fragment2.FragmentPopHelper
import app.util.NetworkUtils
import image.ImageLoader
import app.navigation.AppLinkType
import pay.StringIds

/**
 * 强制弹内容弹框
 */
class OperationActivityDialog : BaseDialogFragment() {

    private var binding: AvatarCardBinding? = null
    private var title: String? = null
    private var titleCn: String? = null
    private var mPopInfoBean: OperationPositionBean? = null
    private var mShowBean: OperationPositionBean.OperationBean? = null
    /**
     * Set once in initView from jump_type; it chooses the tracking labels ("app_migration_pop" or
     * "activity_pop") and whether openWebPage copies jump_url to the clipboard.
     */
    private var isPlayStore = false

    /**
     * Outside taps do nothing, so the badge and the back handler are the only ways to close it by
     * hand.
     */
    init {
        setCanceledOnTouchOutside(false)
    }

    companion object {
        private const val PARAMS_POP = "params_pop_info"

        fun create(
            bean: OperationPositionBean?,
            title: String,
            titleCn: String
        ): OperationActivityDialog {
            val args = Bundle().apply {
                // The dollar sign is escaped, so the literal key "$title" is stored, and initView
                // reads it back with the same escaped key.
                putString("\$title", title)
                putString("title_cn", titleCn)
                putSerializable(PARAMS_POP, bean)
            }
            return OperationActivityDialog().apply {
                arguments = args
            }
        }
    }

    private fun exit() {
        // Skips dismissal once the fragment is detached; dismissAllowingStateLoss also lets the
        // timer's dismissal run after state has been saved.
        if (isAdded && NetworkUtils.isFragmentAlive(this)) {
            dismissAllowingStateLoss()
        }
    }

    private fun initData() {
        mShowBean?.let {
            ImageLoader.loadImage(binding?.avatarView, it.preview_url)
            binding?.badgeView?.isVisible = it.canClose()
            // Banners that open themselves wait for the six-second countdown, then go through
            // openWebPage exactly as a tap would.
            if (it.autoOpen()) {
                mCountDownTimer.start()
            }
        }
    }

    // 定义倒计时
    private val mCountDownTimer = object : CountDownTimer(6000, 1000) {
        // Created with the fragment (6000 ms total, 1000 ms interval), so it already exists when
        // initData starts it.
        override fun onFinish() {
            openWebPage()
        }

        // Empty on purpose: nothing is shown per second.
        override fun onTick(millisUntilFinished: Long) {
        }
    }

    private fun initView() {
        title = arguments?.getString("\$title")
        titleCn = arguments?.getString("title_cn")
        val popInfo = arguments?.getSerializable(PARAMS_POP)
        mPopInfoBean = popInfo as? OperationPositionBean
        // Only the first banner of banner_list is used; when no banner is found, mShowBean stays
        // null, initData does nothing, and the click handlers run with null values.
        mShowBean = mPopInfoBean?.banner_list?.let { ListUtils.safeGet(it, 0) }
        isPlayStore = mShowBean?.jump_type == AppLinkType.APP_PLAY_STORE.type
        EventTracker.trackPopupExpose(
            title = title,
            titleCN = titleCn,
            commonPopupPosition = "center",
            commonPopupType = if (isPlayStore) "app_migration_pop" else "activity_pop"
        )
        // Whether the badge is visible is set later in initData from canClose().
        binding?.badgeView?.let {
            it.setOnNoDoubleClickListener {
                //关闭-海报弹窗
                EventTracker.trackAppClick(
                    title = title,
                    titleCN = titleCn,
                    elementContent = "close",
                    elementContentCN = "关闭",
                    commonPopupType = if (isPlayStore) "app_migration_pop" else "activity_pop",
                    extraParams = {
                        it["banner_id"] = mShowBean?.banner_id.toString()
                    }
                )
                exit()
            }
        }

        binding?.avatarView?.let {
            it.setOnNoDoubleClickListener {
                openWebPage()
            }
        }

        // Back closes the dialog only when the banner reports canClose() as true.
        setOnBackListener {
            if (mShowBean?.canClose() == true) {
                exit()
            }
        }
    }

    private fun openWebPage() {
        // Dismisses before navigating. The clipboard and URL calls below use
        // CommonUtils.getContext(), not this fragment's context.
        exit()
        EventTracker.trackAppClick(
            title = title,
            titleCN = titleCn,
            elementContent = if (isPlayStore) "go_to_download" else "go_to_activity",
            elementContentCN = if (isPlayStore) "去下载" else "海报",
            commonPopupType = if (isPlayStore) "app_migration_pop" else "activity_pop",
            extraParams = {
                it["banner_id"] = mShowBean?.banner_id.toString()
            }
        )
        if (isPlayStore) {
            // Any exception from the copy is printed and swallowed, so the jump below still runs.
            try {
                val cmb: ClipboardManager? =
                    CommonUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                cmb?.text = mShowBean?.jump_url
                ToastUtils.showResId(StringIds.copySuccess)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        CommonUtils.handleUrlAction(CommonUtils.getContext(), mShowBean?.jump_type, mShowBean?.jump_url, mShowBean?.half_or_full)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept, so initView and initData run once per fragment instance.
        if (binding == null) {
            binding = AvatarCardBinding.inflate(inflater, container, false)
            initView()
            initData()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a pending countdown so openWebPage is not triggered after the view is gone.
        mCountDownTimer.cancel()
    }
}
