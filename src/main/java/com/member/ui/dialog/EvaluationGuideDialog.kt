/*
 * Five-star rating popup for a live id. It tracks an exposure event when created. A tap on a star
 * fills the stars up to that one, submits the rating through CallService, and tracks a click. On
 * success it toasts, dismisses, and opens the feedback route for any rating below five; on failure
 * it toasts and stays open. It listens on the event bus from onCreate to onDestroy, so a posted
 * EventDismissDialog closes it.
 */
package com.member.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics2.Event
import app.databinding2.ImageGridBinding
import app.fragment2.FragmentPopHelper
import app.live.api.CallService
import app.live.track.LiveRoomManager
import res.DrawableRes
import app.log.StringRes
import com.core.common.bean.member.Member
import com.core.common.event.EventDismissDialog
import com.core.common.utils.BaseContext
import com.core.common.utils.CustomEventTracker
import com.core.common.utils.ToastUtils
import com.core.uikit.containers.BaseDialogFragment
import eventbus.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.Router
import logging.LogHolder

class EvaluationGuideDialog : BaseDialogFragment() {
    companion object {
        private const val TAG = "EvaluationGuideDialog"

        /**
         * Packs all values into the arguments bundle, which onCreate reads back. A null comeFrom
         * is stored as 0, so it reads back as 0 rather than null while arguments exist.
         */
        fun create(
            title: String,
            titleCn: String,
            comeFrom: Int?,
            liveId: String,
            member: Member?
        ): EvaluationGuideDialog {
            val bundle = Bundle()
            return EvaluationGuideDialog().apply {
                bundle.putString("title", title)
                bundle.putString("titleCn", titleCn)
                bundle.putInt("comeFrom", comeFrom ?: 0)
                bundle.putString("liveId", liveId)
                bundle.putSerializable("member", member)
                arguments = bundle
            }
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. A recreated view therefore inflates a
     * fresh layout and wires its listeners again.
     */
    private var _binding: ImageGridBinding? = null

    private var title: String? = null
    private var titleCn: String? = null
    private var comeFrom: Int? = null
    private var liveId: String? = null
    private var member: Member? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here pairs with unregister in onDestroy. The subscription spans the whole
        // fragment lifetime, including periods when the view is destroyed.
        EventBusHelper.register(this)
        title = arguments?.getString("title")
        titleCn = arguments?.getString("titleCn")
        comeFrom = arguments?.getInt("comeFrom")
        liveId = arguments?.getString("liveId")
        // The nullable cast yields null when the key is absent. A stored value of another type
        // would throw ClassCastException.
        member = arguments?.getSerializable("member") as Member?
        Event("common_popup_expose").apply {
            // The backslash escapes the dollar sign, so the key is the literal "$title" and not a
            // string template.
            putString("\$title", title)
            putString("title_cn", titleCn)
            putString("common_popup_position", "center")
            putString(
                "common_popup_type",
                "Guide_Google_reviews_pop"
            )
            CustomEventTracker.trackEventFromJson(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (_binding == null) {
            _binding = ImageGridBinding.inflate(inflater, container, false)
            initView()
        }
        return _binding?.root
    }

    private fun initView() {
        // starSelected also submits, so every tap sends a request before its click is tracked.
        // Tapping several stars in a row sends several submissions.
        _binding?.imageView1?.setOnClickListener {
            starSelected(1)
            sensorClick("1_star", "1星")
        }
        _binding?.imageView2?.setOnClickListener {
            starSelected(2)
            sensorClick("2_star", "2星")
        }
        _binding?.imageView3?.setOnClickListener {
            starSelected(3)
            sensorClick("3_star", "3星")
        }
        _binding?.imageView4?.setOnClickListener {
            starSelected(4)
            sensorClick("4_star", "4星")
        }
        _binding?.imageView5?.setOnClickListener {
            starSelected(5)
            sensorClick("5_star", "5星")
        }
    }

    private fun safeDismiss() {
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * MAIN mode delivers on the main thread, so the dismiss touches fragment state on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeDialog(event: EventDismissDialog) {
        safeDismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the in-room flag on every view teardown, whether it follows a rating, a bus event
        // or a cancel.
        LiveRoomManager.setInRoom(false)
        _binding = null
    }

    /**
     * onCancel runs when the user cancels, for example with back or an outside tap, not when the
     * dialog is dismissed in code. So "close" is tracked only for user cancels.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sensorClick("close", "关闭")
    }

    /**
     * Shares the title fields and popup type with the exposure event, but uses the AppClickEvent
     * name and adds the element content pair.
     */
    private fun sensorClick(elementContent: String, elementContentCn: String) {
        Event("AppClickEvent").apply {
            putString("\$title", title)
            putString("title_cn", titleCn)
            putString("\$element_content", elementContent)
            putString("element_content_cn", elementContentCn)
            putString(
                "common_popup_type",
                "Guide_Google_reviews_pop"
            )
            CustomEventTracker.trackEventFromJson(this)
        }
    }

    private fun starSelected(starCount: Int) {
        // For example, starCount 3 checks stars 1–3 and unchecks 4–5. A value outside 1..5 matches
        // no branch but is still submitted.
        when (starCount) {
            1 -> {
                _binding?.imageView1?.setImageResource(DrawableRes.starChecked)
                _binding?.imageView2?.setImageResource(DrawableRes.starUnchecked)
                _binding?.imageView3?.setImageResource(DrawableRes.starUnchecked)
                _binding?.imageView4?.setImageResource(DrawableRes.starUnchecked)
                _binding?.imageView5?.setImageResource(DrawableRes.starUnchecked)
            }
            2 -> {
                _binding?.imageView1?.setImageResource(DrawableRes.starChecked)
                _binding?.imageView2?.setImageResource(DrawableRes.starChecked)
                _binding?.imageView3?.setImageResource(DrawableRes.starUnchecked)
                _binding?.imageView4?.setImageResource(DrawableRes.starUnchecked)
                _binding?.imageView5?.setImageResource(DrawableRes.starUnchecked)
            }
            3 -> {
                _binding?.imageView1?.setImageResource(DrawableRes.starChecked)
                _binding?.imageView2?.setImageResource(DrawableRes.starChecked)
                _binding?.imageView3?.setImageResource(DrawableRes.starChecked)
                _binding?.imageView4?.setImageResource(DrawableRes.starUnchecked)
                _binding?.imageView5?.setImageResource(DrawableRes.starUnchecked)
            }
            4 -> {
                _binding?.imageView1?.setImageResource(DrawableRes.starChecked)
                _binding?.imageView2?.setImageResource(DrawableRes.starChecked)
                _binding?.imageView3?.setImageResource(DrawableRes.starChecked)
                _binding?.imageView4?.setImageResource(DrawableRes.starChecked)
                _binding?.imageView5?.setImageResource(DrawableRes.starUnchecked)
            }
            5 -> {
                _binding?.imageView1?.setImageResource(DrawableRes.starChecked)
                _binding?.imageView2?.setImageResource(DrawableRes.starChecked)
                _binding?.imageView3?.setImageResource(DrawableRes.starChecked)
                _binding?.imageView4?.setImageResource(DrawableRes.starChecked)
                _binding?.imageView5?.setImageResource(DrawableRes.starChecked)
            }
        }
        submit(starCount)

    }

    /**
     * The log line records the live id and rating for each attempt.
     */
    private fun submit(starCount: Int?) {
        LogHolder.logger().i(TAG, "liveId = $liveId starCount = $starCount")
        CallService.submitEvaluation(liveId, starCount) { b ->
            if (b) {
                ToastUtils.showToast(BaseContext.appContext.getString(StringRes.submitSuccess))
                // safeDismiss checks isAdded. If the dialog is already gone when the result
                // arrives, no dismiss is attempted, but the toast and navigation still happen.
                safeDismiss()
                // A rating of 4, for example, routes to the feedback page after dismissing; a
                // rating of 5 ends at the toast.
                if (starCount == null || starCount != 5) {
                    Router.navigate("/member/feedback")
                }
            } else {
                // The dialog stays open with the chosen stars filled, so another tap submits
                // again.
                ToastUtils.showToast(BaseContext.appContext.getString(StringRes.submitFailed))
            }
        }
    }
}
