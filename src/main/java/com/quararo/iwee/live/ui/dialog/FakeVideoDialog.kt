/*
 * Shows a popup for a member taken from the CallNoticeBean in the arguments, with an optional
 * countdown, a local camera preview and a button that starts a video call. onCreate registers on
 * the event bus and reads the bean. onCreateView inflates the layout and runs initView, which
 * starts the countdown, fills in the member info and asks once for camera permission so it can
 * start the preview. Every close goes through dismissEvent, which throttles calls and can defer
 * the dismissal to onResume. onDestroy stops the preview, clears pending countdown messages and
 * unregisters from the event bus.
 */
package com.quararo.iwee.live.ui.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import logging.LogHolder
import eventbus.EventBusHelper
import app.fragment2.FragmentPopHelper
import image.ImageLoader
import image.ImageScaleType
import app.live.LiveRoomHelper
import app.live.LocalPreviewController
import app.live.api.CallService
import app.live.track.LiveRoomManager
import mapper.MemberMapper
import app.pay.tracking.ChatSourceType
import app.pay.tracking.PromptScene
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import app.resources2.DrawableRes
import app.resources2.ResIdsPrimary
import app.resources2.ResIdsSecondary
import router.Router
import app.task.MainThread
import app.util.DensityUtils
import app.util.NetworkUtils
import app.fragment2.ScreenUtils
import binding.FakeVideoBinding
import com.core.common.bean.live.CallNoticeBean
import com.core.common.bean.member.Member
import com.core.common.event.EventDismissDialog
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.uikit.containers.BaseDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FakeVideoDialog : BaseDialogFragment() {

    companion object {
        private val TAG = FakeVideoDialog::class.java.simpleName

        // 弹窗倒计时消息
        const val POP_TIME_OUT = 1
    }

    private var mBinding: binding.FakeVideoBinding? = null
    /**
     * Seconds left on the countdown; taken from noticeBean.countdown in initView and lowered by
     * one on each handler tick.
     */
    private var duration = 0
    private var noticeBean: CallNoticeBean? = null

    private var cameraPreviewHelper: LocalPreviewController? = null
    private var callback: ((Boolean) -> Unit)? = null

    /**
     * Each POP_TIME_OUT message first decrements and then either reschedules or closes. With a
     * countdown of 3, the label shows 3, then 2 after one second and 1 after two seconds; at the
     * third tick duration is 0, so the label is hidden and dismissEvent runs.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == POP_TIME_OUT) {
            duration--
            mBinding?.tvCountdown?.text = CommonUtils.getAppContext().getString(ResIdsPrimary.countdownFormat, duration)
            if (duration <= 0) {
                mBinding?.tvCountdown?.visibility = View.GONE
                dismissEvent()
            } else {
                handleTimeOut()
            }
        }
        true
    }

    /**
     * Time of the last dismissEvent that was accepted; it starts at 0, so the first call always
     * passes the throttle.
     */
    private var closeTime: Long = 0L
    /**
     * Keeps the permission request in initView to one per instance, even when the view is inflated
     * again.
     */
    private var hasRequestPermission = false
    /**
     * Set when a dismissal could not run; onResume finishes it.
     */
    private var delayClose = false

    private fun dismissEvent() {
        // Calls within 2000 ms of the last accepted call are ignored, for example when the
        // countdown ends and a close tap arrives together.
        if (System.currentTimeMillis() - closeTime <= 2000L) {
            LogHolder.getLogger().i(TAG, "VideoPop :: dismissEvent time_limit")
            return
        }
        // closeTime is updated before the dismissal is attempted, so a deferred close also blocks
        // further calls for 2 seconds.
        closeTime = System.currentTimeMillis()
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        } else {
            delayClose = true
        }
        LogHolder.getLogger().i(TAG, "VideoPop :: dismissEvent delayClose = $delayClose")
    }

    private fun handleTimeOut() {
        // This schedules a single tick; the handler calls it again on each tick until duration
        // reaches 0.
        handler.sendEmptyMessageDelayed(POP_TIME_OUT, 1000)
    }

    private fun initCameraPreview() {
        val localLayout = mBinding?.flLocalPreview

        // 初始化本地预览
        if (activity != null && NetworkUtils.isNetworkAvailable(activity!!) && localLayout != null) {
            // The controller is created once and reused; startPreview runs each time this method
            // is reached.
            if (cameraPreviewHelper == null) {
                context?.let {
                    cameraPreviewHelper = LocalPreviewController(it, localLayout)
                }
                LogHolder.getLogger().d(TAG, "initCameraPreview ::")
            }
            cameraPreviewHelper?.startPreview()
        }
    }

    private fun initView() {
        mBinding?.apply {
            // A missing or zero countdown starts no timer.
            duration = noticeBean?.countdown ?: 0
            if (duration > 0) {
                tvCountdown.visibility = View.VISIBLE
                tvCountdown.text = CommonUtils.getAppContext().getString(ResIdsPrimary.countdownFormat, duration)
                handleTimeOut()
            }

            val layout1 = userInfoView.layoutParams as? ViewGroup.MarginLayoutParams
            // Both margins are set inside onCreateView before the root is returned, so the first
            // layout already places the info view 12dp below the status bar and the preview 88dp
            // below it.
            layout1?.topMargin = ScreenUtils.getStatusBarHeight() + DensityUtils.dp2px(12)

            val layout2 = flLocalPreview.layoutParams as? ViewGroup.MarginLayoutParams
            layout2?.topMargin = ScreenUtils.getStatusBarHeight() + DensityUtils.dp2px(88)

            // The avatar and user info are shown only when the notice carries a member.
            noticeBean?.member?.let {
                ImageLoader.load(
                    ivAvatar,
                    it.avatar,
                    DrawableRes.defaultAvatar,
                    corners = 100,
                    scaleType = ImageScaleType.CENTER_CROP
                )
                userInfoView.visibility = View.VISIBLE
                userInfoView.setData(it, it.nickname, it.note_name, it.nation, it.national_flag, it.wealth_level)
            }

            btnClose.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissEvent()
                }
            })

            btnVideoCall.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    videoCall()
                }
            })
        }

        reqPermission()
    }

    private fun reqPermission() {
        if (!hasRequestPermission) {
            hasRequestPermission = true
            PermissionHelper.requestPermissions(
                activity,
                PermissionGroups.cameraPermissions
            ) { result, _ ->
                if (result) {
                    initCameraPreview()
                }
            }
        }
    }

    private fun videoCall() {
        // The permission is requested against LiveRoomHelper's activity, not this fragment's
        // activity.
        PermissionHelper.requestPermissions(
            LiveRoomHelper.getActivity(),
            PermissionGroups.cameraPermissions
        ) { result, _ ->
            if (result) {

                // The fragment may be gone by the time the permission result arrives, and then
                // nothing further runs.
                if (!isAdded || !FragmentPopHelper.isOperationalState(this@FakeVideoDialog)) return@requestPermissions

                Router.navigate("/pay/sensors_scene/common") {
                    withParam("scene", ChatSourceType.VIDEO.value)
                    withParam("referScene", PromptScene.AFTER_INSUFFICIENT_BALANCE.value)
                    withParam("targetId", noticeBean?.member?.id)
                    withParam("memberId", noticeBean?.member?.member_id)
                }

                // The current time in milliseconds, as a string, serves as the call id.
                val cpVideoId = System.currentTimeMillis().toString()
                mBinding?.loadingView?.show()

                // The value 27 here is the same value passed later as comefrom, to saveRoomExtInfo
                // and to reportLiveMonitor.
                CallService.startVideoCall(
                    cpVideoId,
                    1,
                    0,
                    27,
                    noticeBean?.member?.id,
                    memberId = noticeBean?.member?.member_id
                ) { success, videoRoom, msg ->

                    MainThread.runDelayedOnMain {

                        // The loading view is hidden on both success and failure; if the view is
                        // already destroyed, mBinding is null and the call is skipped.
                        mBinding?.loadingView?.hide()

                        if (success) {
                            // Stops the countdown so it cannot trigger another close after this
                            // one.
                            handler.removeMessages(POP_TIME_OUT)
                            dismissEvent()

                            // When a live fragment is already showing, no navigation happens and
                            // only the monitor event is reported.
                            if (LiveRoomManager.isNotLiveFragment()) {

                                // join_directly equal to 1 goes straight to the live service; any
                                // other value, including a null room, opens the waiting page.
                                if (videoRoom?.join_directly == 1) {

                                    LiveRoomHelper.saveRoomExtInfo(0, 27, 0)

                                    Router.navigateWith(
                                        "/live/live_service/start",
                                        "videoroom" to videoRoom,
                                        "showWaiting" to true
                                    )

                                } else {
                                    Router.route(
                                        "/live/waiting"
                                    )
                                    .withParam("source", 0)
                                    .withParam("member", noticeBean?.member?.let { MemberMapper.toInviteMember(it) })
                                    .withParam("comefrom", 27)
                                    .withParam("userType", 0)
                                    .withParam("roomInfo", videoRoom)
                                    .go()
                                }
                            } else {
                                LiveRoomManager.reportLiveMonitor("video_call_error", videoRoom?.live_id, noticeBean?.member?.member_id, 27)
                            }
                        }

                        // This check runs whether or not the call succeeded, and it stores the
                        // notice's member as the current member.
                        if (msg == "10004") {
                            LiveRoomManager.setCurrentMember(Member().apply {
                                id = noticeBean?.member?.id
                                nickname = noticeBean?.member?.nickname
                                avatar = noticeBean?.member?.avatar
                                member_id = noticeBean?.member?.member_id
                                jumpType = LiveRoomManager.getJumpTypeName(27)
                            })
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeDialog(event: EventDismissDialog) {
        dismissEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is paired with unregister in onDestroy, not onDestroyView, so events still
        // arrive while no view exists; dismissEvent then defers the close if needed.
        EventBusHelper.register(this)
        setStyle(STYLE_NO_TITLE, ResIdsSecondary.dialogStyle)

        // A missing argument yields null; an argument of another type makes this cast throw.
        noticeBean = arguments?.getSerializable("noticeBean") as CallNoticeBean?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Back press and outside taps cannot close the dialog; only the close button, the
        // countdown, the event bus and a successful call can.
        isCancelable = false

        // mBinding is nulled in onDestroyView, so a recreated view runs initView again and
        // restarts the countdown from noticeBean.countdown; the permission is not requested again.
        if (mBinding == null) {
            mBinding = binding.FakeVideoBinding.inflate(inflater, container, false)
            initView()
        }

        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The handler outlives the view, so pending countdown messages are removed here and not in
        // onDestroyView.
        cameraPreviewHelper?.stopPreview()
        handler.removeCallbacksAndMessages(null)
        EventBusHelper.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onResume() {
        super.onResume()
        LogHolder.getLogger().i(TAG, "VideoPop :: onResume delayClose = $delayClose")
        // Finishes a dismissal that dismissEvent could not perform earlier.
        if (delayClose) {
            if (FragmentPopHelper.isOperationalState(this) && isAdded) {
                dismissAllowingStateLoss()
            }
        }
    }
}
