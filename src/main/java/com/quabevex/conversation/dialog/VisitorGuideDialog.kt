/*
 * Shows a hint with the user's unread visitor count and a randomly chosen female avatar, offering
 * close and view actions. The count arrives through the arguments bundle and is read in onCreate,
 * which also tracks a page view. onCreateView inflates once, and initView fills in the text and
 * wires the buttons. Close and back both dismiss and run the optional callback. View dismisses,
 * opens the pay scene route and then the VIP guide dialog. Each click is tracked.
 */
package com.quabevex.conversation.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.EventTracker
import app.databinding.VisitorGuideBinding
import app.fragment2.FragmentPopHelper
import app.pay.tracking.ChatSourceType
import app.pay.tracking.PromptScene
import res.BubbleDrawables
import res.StringRes
import com.core.common.utils.CommonUtils
import com.core.uikit.containers.BaseDialogFragment
import com.core.uikit.emoji.utils.NoDoubleClickListener
import router.Router
import java.util.Random

class VisitorGuideDialog : BaseDialogFragment() {
    companion object {
        const val PARAM_UNREAD_COUNT = "visitor_unread_count"
        const val TAG = "VisitorGuideDialog"

        fun newInstance(unreadCount: Int, callback: (() -> Unit)?): VisitorGuideDialog {
            val dialog = VisitorGuideDialog()
            val bundle = Bundle().apply {
                putInt(PARAM_UNREAD_COUNT, unreadCount)
            }
            dialog.arguments = bundle
            // The callback lives only in this field, not in the bundle, and runs from the close
            // button and back handling but never from the view button.
            dialog.callback = callback
            return dialog
        }
    }

    private var _binding: VisitorGuideBinding? = null

    // region Properties
    private var unreadCount = 0   // 未读访问数
    private var callback: (() -> Unit)? = null

    private val avatarFemaleList = listOf(
        BubbleDrawables.avatar_female_1, BubbleDrawables.avatar_female_2, BubbleDrawables.avatar_female_3, BubbleDrawables.avatar_female_4,
        BubbleDrawables.avatar_female_5, BubbleDrawables.avatar_female_6, BubbleDrawables.avatar_female_7, BubbleDrawables.avatar_female_8,
        BubbleDrawables.avatar_female_9, BubbleDrawables.avatar_female_10, BubbleDrawables.avatar_female_11, BubbleDrawables.avatar_female_12,
        BubbleDrawables.avatar_female_13, BubbleDrawables.avatar_female_14, BubbleDrawables.avatar_female_15, BubbleDrawables.avatar_female_16,
        BubbleDrawables.avatar_female_17, BubbleDrawables.avatar_female_18, BubbleDrawables.avatar_female_19, BubbleDrawables.avatar_female_20
    )

    // endregion

    // region UI
    private fun closeDialog() {
        // Both checks guard the dismiss, so close requests that arrive after the fragment is
        // detached or outside an operational state do nothing.
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Touches outside the dialog do not cancel it, so it closes only through the close button,
        // the view button or back.
        dialog?.setCanceledOnTouchOutside(false)
        // The count is put into the string resource and the result is parsed as HTML, so markup in
        // that resource is shown as styled text.
        _binding?.tvContent?.text = Html.fromHtml(
            CommonUtils.getAppContext().getString(
                StringRes.visitor_guide_unread_hint,
                unreadCount
            )
        )
        // nextInt(size) returns 0 to size-1, so with 20 entries the index runs from 0 to 19 and
        // always falls inside the list.
        _binding?.ivAvatar?.setImageResource(avatarFemaleList[Random().nextInt(avatarFemaleList.size)])
        // 点击事件处理
        _binding?.btnClose?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                closeDialog()
                callback?.invoke()
                EventTracker.trackAppClick(getName(), getCnTitle(), "close", "关闭", "visitor_hint_pop")
            }

        })
        _binding?.btnView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                closeDialog()
                // The scene route opens before the VIP guide route and carries this dialog's name
                // and Chinese title as the referring page.
                Router.navigate("/pay/sensors_scene/common") {
                    withString("scene", ChatSourceType.VIDEO.value)
                    withString("referScene", PromptScene.RECENT_VISITORS.value)
                    withString("title", getName())
                    withString("titleCn", getCnTitle())
                }
                Router.navigateWithParam("/pay/showVipGuideDialog", "isSvip" to true)
                EventTracker.trackAppClick(getName(), getCnTitle(), "view", "查看", "visitor_hint_pop")
            }

        })
        // Back goes through closeDialog as well, matching the close button, callback included.
        setOnBackListener {
            closeDialog()
            callback?.invoke()
        }
    }

    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both missing arguments and a missing key give 0, which the hint text then shows.
        unreadCount = arguments?.getInt(PARAM_UNREAD_COUNT) ?: 0
        EventTracker.trackPageView(getName().orEmpty(), getCnTitle().orEmpty(), "center", "visitors_hint_pop")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation and initView run only while _binding is null, so the click listeners are set
        // once per instance.
        if (_binding == null) {
            _binding = VisitorGuideBinding.inflate(inflater, container, false)
            initView()
        }
        return _binding?.root
    }

    // endregion
}
