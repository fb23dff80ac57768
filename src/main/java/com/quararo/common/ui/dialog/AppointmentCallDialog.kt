/*
 * Shows a full-screen prompt that offers an appointment callback to the other member of a video
 * room, with an optional countdown that closes it on its own. newInstance packs the titles and
 * room into the arguments and keeps the result callback on the instance. onCreate reads the
 * arguments back and logs an exposure event, then onViewCreated sizes the root to the screen and
 * wires the views. Every exit goes through safeDismiss, which stops the timer, and then reports
 * false on close or timeout and true on the action tap.
 */
package com.quararo.common.ui.dialog

import app.live.api.CallService
import app.binding.StateCardBinding
import image.ImageLoader
import app.liveroom.VideoRoomUtils
import analytics2.Event
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.core.common.bean.live.VideoRoom
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.common.utils.MemberPairKeys
import com.core.uikit.containers.BaseDialogFragment
import app.live.track.StringRes
import text.StringUtils
import app.fragment2.FragmentPopHelper
import app.fragment2.ScreenUtils
import user.UserManager
import kotlin.math.roundToInt

class AppointmentCallDialog : BaseDialogFragment() {
    companion object {
        const val TAG = "AppointmentCallDialog"
        fun newInstance(title:String?,titleCn:String,
            videoRoom: VideoRoom?,
            callback: (Boolean) -> Unit
        ): AppointmentCallDialog {
            val dialog = AppointmentCallDialog()

            val bundle = Bundle()
            bundle.putSerializable("videoRoom", videoRoom)
            bundle.putString("title", title)
            bundle.putString("titleCn", titleCn)

            dialog.arguments = bundle
            // The callback is not put in the Bundle, so it lives only on this instance and is not
            // restored with the arguments.
            dialog.callback = callback
            return dialog
        }
    }

    private var title: String? = null
    private var titleCn: String? = null
    private var videoRoom: VideoRoom? = null
    /**
     * Countdown length in seconds, taken from busy_notice.countdown; zero or less means no timer
     * is started.
     */
    private var busyTime = 0
    private var countDownTimer: CountDownTimer? = null

    private var callback: ((Boolean) -> Unit)? = null

    private var mBinding: StateCardBinding? = null

    private fun initTheme() {
        mBinding?.apply {
            // When the fragment has no activity, both sizes fall back to 0.
            root.layoutParams?.width = activity?.let { ScreenUtils.getScreenWidth(it) } ?: 0
            root.layoutParams?.height = activity?.let { ScreenUtils.getScreenHeight(it) } ?: 0
        }
    }


    private fun initView() {
        mBinding?.apply {
            // Consumes clicks without dismissing the dialog
            rootLayout.setOnClickListener {
            }
            iconImage.setOnClickListener {
                safeDismiss()
                callback?.invoke(false)
            }
            subtitleText.setOnClickListener {
                safeDismiss()
                callback?.invoke(false)
            }
            // The avatar of the member found by findOtherMember is always loaded, but a blank
            // nickname leaves the layout's own tag text in place.
            videoRoom?.apply {
                val member = VideoRoomUtils.findOtherMember(this)
                member?.apply {
                    ImageLoader.loadImage(avatarImage, avatar)
                    if (!StringUtils.isEmpty(nickname)) {
                        tagText.text = nickname
                    }
                }
            }

            // A null countdown becomes 0, so no timer runs; a blank notice title leaves the
            // existing price text unchanged.
            videoRoom?.busy_notice?.apply {
                busyTime = countdown ?: 0
                if (busyTime > 0) {
                    startTime()
                }
                if (!StringUtils.isEmpty(title)) {
                    priceText.text = title
                }
            }

            actionLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The dialog is dismissed before the service call, and the callback still
                    // reports true when no other member or member id is found.
                    safeDismiss()
                    videoRoom?.let {
                        val member = VideoRoomUtils.findOtherMember(it)
                        member?.id?.let { uid -> CallService.appointmentCallback(uid) }
                    }
                    callback?.invoke(true)

                    val event = Event("AppClickEvent").apply {
                        putString("\$title", title)
                        putString("title_cn", titleCn)
                        putString("\$element_content", "appointment_callback")
                        putString("element_content_cn", "预约回拨")
                        putString("common_popup_type", "user_appointment_callback_pop")

                        videoRoom?.let { video ->
                            VideoRoomUtils.findOtherMember(video)?.let { member ->
                                putString("target_user_id", member.id)
                                // The pair key combines the current user's id with the other
                                // member's id.
                                putString("relationship_id",
                                    MemberPairKeys.buildPairKey(
                                        UserManager.getInstance().getCurrentUser().id,
                                        member.id
                                    ))
                                putString("target_member_id", member.id)
                            }
                        }
                    }
                    CustomEventTracker.trackEventFromJson(event)
                }
            })
        }
    }

    private fun safeDismiss() {
        // The timer is cancelled first, even when the state check below skips the dismiss, so no
        // later tick or onFinish can fire for this dialog.
        countDownTimer?.cancel()
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    private fun startTime() {
        countDownTimer?.cancel()
        // For example, busyTime 30 gives a 30000 ms timer that ticks every 1000 ms.
        countDownTimer = object : CountDownTimer(busyTime * 1000L, 1000) {
            override fun onFinish() {
                // On timeout the dialog closes and the caller is told false, the same as a tap on
                // the icon or subtitle.
                safeDismiss()
                callback?.invoke(false)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Remaining time is rounded to whole seconds, so 29998 ms shows "30s". A rounded
                // value of 0 leaves the previous text, and anything above 999 is shown as "999+s".
                val time = (millisUntilFinished.toDouble() / 1000).roundToInt()
                if (time > 0) {
                    if (time > 999) {
                        mBinding?.countText?.text = CommonUtils.getAppContext().getString(StringRes.countdownFormat, "999+s")
                    } else {
                        mBinding?.countText?.text = CommonUtils.getAppContext().getString(StringRes.countdownFormat, time.toString() + "s")
                    }
                }
            }
        }
        countDownTimer?.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString("title")
        titleCn = arguments?.getString("titleCn")
        // If the argument is missing, the cast to a nullable type yields null, so the member,
        // notice and tracking blocks are skipped.
        videoRoom = arguments?.getSerializable("videoRoom") as VideoRoom?

        val event = Event("common_popup_expose").apply {
            putString("\$title", title)
            putString("title_cn", titleCn)
            putString("common_popup_position", "center")
            putString("common_popup_type", "user_appointment_callback_pop")
            videoRoom?.let {
                val member = VideoRoomUtils.findOtherMember(it)
                member?.id?.let { uid -> putString("target_user_id", uid) }
            }
        }
        CustomEventTracker.trackEventFromJson(event)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only the first time and is reused if the view is created again.
        if (mBinding == null) {
            mBinding = StateCardBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTheme()
        initView()
    }

    override fun onDestroyView() {
        // Stops ticks from writing to countText, and stops onFinish from firing the callback, once
        // the view is gone.
        countDownTimer?.cancel()
        super.onDestroyView()
    }
}
