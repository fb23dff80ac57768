/*
 * Provides a floating card shown over other apps while the host is live: it hosts a local camera
 * preview and switches between working, offline, no-face and match groups. bindData must run
 * first, because it looks up every child view and wires the click handlers; the show and set
 * methods then only change visibility and the preview. Taps on the question, working and face
 * views act only while the app is visible; otherwise they report callback(0, null). Event bus
 * registration follows window attach and detach. The autoMatch state is fetched from the server
 * after the preview starts, changed by startAutoMatch, and drives the match icon and the match
 * service routes.
 */
package com.quararo.iwee.live.ui.systemlivefloat

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.live.LocalPreviewController
import app.live.PlayerFlags
import app.live.api.CallService
import app.live.track.LiveRoomManager
import resources.DrawableRes
import app.resources2.LayoutRes
import resources.R
import app.resources2.ResIdsPrimary
import app.task.MainThread
import analytics.EventTracker
import dialog.NavigationDelegate
import image.ImageLoader
import user.UserManager
import eventbus.EventBusHelper
import router.Router
import liveroom.LiveWindowManager
import com.core.common.bean.msg.MsgContent
import com.core.common.event.live.EventWorkingStatus
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.uikit.view.ConfirmQuitDialog
import com.quararo.iwee.live.ui.dialog.WorkingGuideDialog
import com.google.android.material.imageview.ShapeableImageView
import com.garsavo.event.EventDestroyPreview
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SystemGoLiveFloatingView : LinearLayout {
    private var ivClose: ImageView? = null
    private var flContainer: FrameLayout? = null
    /**
     * Inflated during construction, after the superclass constructor, with this view as parent, so
     * every lookup in bindData searches this layout.
     */
    private val mView: View? = View.inflate(context, LayoutRes.systemGoLiveFloat, this)
    /**
     * Set by bindData. In this class it is only ever invoked as (0, null).
     */
    private var callback: ((Int, MsgContent?) -> Unit)? = null
    private var ivMatch: ImageView? = null
    private var ivFace: ImageView? = null
    private var ivAvatar: ShapeableImageView? = null
    private var ivQuestion: ImageView? = null
    private var tvWorking: TextView? = null
    private var tvMatchStatus: TextView? = null
    private var groupWorking: Group? = null
    private var groupOffline: Group? = null
    private var groupNoFace: Group? = null
    private var groupMatch: Group? = null
    /**
     * Replaced on each showPreview. It is stopped on close, when going offline and on detach.
     */
    private var cameraPreviewHelper: LocalPreviewController? = null
    private var guideDialog: WorkingGuideDialog? = null
    /**
     * Mirrors the server's match switch. It changes only after a successful fetch or toggle
     * request.
     */
    private var autoMatch: Boolean = false
    private var cvRoot: CardView? = null
    private var clMiniRoot: ConstraintLayout? = null
    private var clNormalRoot: ConstraintLayout? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Call this before any show or set method. With the app in the background most taps are passed
     * on as callback(0, null) instead of being handled here.
     */
    fun bindData(activity: Activity, cb: (Int, MsgContent?) -> Unit) {
        this.callback = cb
        flContainer = mView?.findViewById(R.id.flContainer)
        ivQuestion = mView?.findViewById(R.id.ivQuestion)
        ivFace = mView?.findViewById(R.id.ivFace)
        ivClose = mView?.findViewById(R.id.ivClose)
        ivMatch = mView?.findViewById(R.id.ivMatch)
        tvMatchStatus = mView?.findViewById(R.id.tvMatchStatus)
        tvWorking = mView?.findViewById(R.id.tvWorking)
        ivAvatar = mView?.findViewById(R.id.ivAvatar)
        groupWorking = mView?.findViewById(R.id.groupWorking)
        groupOffline = mView?.findViewById(R.id.groupOffline)
        groupNoFace = mView?.findViewById(R.id.groupNoFace)
        groupMatch = mView?.findViewById(R.id.groupMatch)
        cvRoot = mView?.findViewById(R.id.cvRoot)
        clMiniRoot = mView?.findViewById(R.id.clMiniRoot)
        clNormalRoot = mView?.findViewById(R.id.clNormalRoot)
        ivQuestion?.setOnClickListener(object : NoDoubleClickListener(3000) {
            override fun onNoDoubleClick(v: View?) {
                if (CommonUtils.isAppVisible()) {
                    // Any guide dialog still showing is dismissed first, so only one guideDialog
                    // reference is live at a time.
                    hideDialog()
                    guideDialog = WorkingGuideDialog.newInstance {
                    }
                    guideDialog?.let {
                        NavigationDelegate.showDialog(it)
                    }

                } else
                    callback?.invoke(0, null)
            }
        })
        tvWorking?.setOnClickListener(object : NoDoubleClickListener(3000) {
            override fun onNoDoubleClick(v: View?) {
                if (CommonUtils.isAppVisible()) {
                    hideDialog()
                    // Going to work is not handled here. It is announced on the event bus as
                    // status 1 for subscribers to act on.
                    EventBusHelper.post(EventWorkingStatus(1))
                    EventTracker.trackAppClick(
                        "",
                        "",
                        "online_working",
                        "在线工作",
                        "floating_window_pop"
                    )
                } else {
                    callback?.invoke(0, null)
                }
            }
        })
        // The avatar is loaded only here, from the member held by UserManager at bind time.
        ivAvatar?.let {
            ImageLoader.loadImage(
                it,
                UserManager.getInstance().getMember().avatar
            )
        }
        ivClose?.setOnClickListener(object : NoDoubleClickListener(3000L) {
            override fun onNoDoubleClick(v: View?) {
                // Close always clears the recording flag and stops the preview. Only the posted
                // status code depends on visibility: 11 in the background, 8 when visible.
                PlayerFlags.isRecording = false
                cameraPreviewHelper?.stopPreview()
                if (!CommonUtils.isAppVisible()) {
                    EventBusHelper.post(EventWorkingStatus(11))
                } else {
                    EventBusHelper.post(EventWorkingStatus(8))
                }
                EventTracker.trackAppClick(
                    "",
                    "",
                    "stop_working",
                    "停止工作",
                    "floating_window_pop"
                )
            }
        })
        ivMatch?.setOnClickListener(object : NoDoubleClickListener(3000L) {
            override fun onNoDoubleClick(v: View?) {
                // The tap asks for the opposite of the current state. autoMatch and the icon
                // change only if startAutoMatch's request succeeds, so a failed request leaves
                // them as they were.
                if (autoMatch) {
                    startAutoMatch(false)
                    EventTracker.trackAppClick(
                        "",
                        "",
                        "match_off",
                        "关闭匹配",
                        "floating_window_pop"
                    )
                } else {
                    startAutoMatch(true)
                    EventTracker.trackAppClick(
                        "",
                        "",
                        "match_on",
                        "打开匹配",
                        "floating_window_pop"
                    )
                }
            }
        })
        ivFace?.setOnClickListener(object : NoDoubleClickListener(3000L) {
            override fun onNoDoubleClick(v: View?) {
                if (CommonUtils.isAppVisible()) {
                    hideDialog()
                    // Uses the activity captured by bindData, so that activity is kept for as long
                    // as this listener exists.
                    LiveWindowManager.showWindow(activity, 9)
                } else {
                    callback?.invoke(0, null)
                }
            }
        })

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering here and unregistering in onDetachedFromWindow limits event delivery to the
        // time the view is in a window.
        EventBusHelper.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDestroyPreview(event: EventDestroyPreview) {
        // Reports the close with the event's message as the reason, or "click" when msg is null.
        LiveRoomManager.reportLiveMonitor(
            "close_small_window_live",
            null,
            null,
            reason = event.msg ?: "click"
        )
        if (CommonUtils.isAppVisible()) {
            SystemGoLiveFloatViewManager.removeFloatView()
        } else {
            // In the background the view is not removed. The owner is notified and
            // PlayerFlags.isLocked is set instead.
            callback?.invoke(0, null)
            PlayerFlags.isLocked = true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching always asks the manager to remove the float view, stops any running preview
        // and drops the event bus subscription.
        SystemGoLiveFloatViewManager.removeFloatView()
        cameraPreviewHelper?.stopPreview()
        EventBusHelper.unregister(this)
    }

    fun setFaceView(showFace: Boolean) {
        // A face present hides the no-face group; no face shows it. Other groups are untouched.
        if (showFace) {
            groupNoFace?.visibility = GONE
        } else {
            groupNoFace?.visibility = VISIBLE
        }
    }

    fun setMiniView() {
        // Mini mode squares the corners and swaps the normal layout for the mini one.
        cvRoot?.radius = 0f
        clMiniRoot?.visibility = VISIBLE
        clNormalRoot?.visibility = GONE
    }

    fun showOffView() {
        // The preview is stopped before the groups switch, so the camera is released as the
        // offline state shows.
        cameraPreviewHelper?.stopPreview()
        groupOffline?.visibility = VISIBLE
        groupWorking?.visibility = GONE
        groupNoFace?.visibility = GONE
        groupMatch?.visibility = GONE
    }

    fun showPreview() {
        groupWorking?.visibility = VISIBLE
        groupOffline?.visibility = GONE
        groupNoFace?.visibility = GONE
        // The match toggle is hidden while LiveWindowManager reports any mode active, and shown
        // otherwise.
        if (LiveWindowManager.isAnyModeActive()) {
            groupMatch?.visibility = GONE
        } else {
            groupMatch?.visibility = VISIBLE
        }
        // Runs only if bindData found flContainer. The old controller is stopped before a new one
        // is created, so repeated calls leave a single preview running.
        flContainer?.let {
            cameraPreviewHelper?.stopPreview()
            cameraPreviewHelper =
                LocalPreviewController(context, it).apply {
                    startPreview()
                }
        }
        // Match status is fetched 500 ms after the preview starts.
        MainThread.runDelayedOnMain(500) {
            getAutoMatchStatus()
        }
    }

    private fun setMatchIcon() {
        if (autoMatch) {
            ivMatch?.setImageResource(DrawableRes.icMatchOn)
        } else {
            ivMatch?.setImageResource(DrawableRes.icMatchOff)
        }
    }

    private fun getAutoMatchStatus() {
        CallService.getMatchSwitchList { success,data ->
            if (success) {
                // Only match_switch == 1 counts as on; null data or any other value gives false.
                // For example, 1 sets the on icon and navigates to the start route. A failed call
                // changes nothing.
                autoMatch = data?.match_switch == 1
                setMatchIcon()
                toggleAutoMatchService(autoMatch)
            }
        }
    }

    private fun hideDialog() {
        // Dismissal and clearing of the reference happen only when the dialog is currently added
        // to its host.
        if (guideDialog?.isAdded == true) {
            guideDialog?.dismissAllowingStateLoss()
            guideDialog = null
        }
    }

    fun startAutoMatch(open: Boolean) {
        // On success the requested state is stored and applied to the icon and the service. On
        // failure, only code 10008 with non-null data is handled; every other failure is silently
        // ignored.
        CallService.getAnchorLimitTips(open) { success, code, data ->
            if (success) {
                autoMatch = open
                setMatchIcon()
                toggleAutoMatchService(open)
            } else {
                when (code) {
                    // 主播受限时展示限制提示
                    10008 -> {
                        if (data != null) {
                            // Each null field in data falls back to its limit-tips string
                            // resource. The dialog cannot be cancelled, and confirming navigates
                            // to the member base-info route.
                            NavigationDelegate.showDialog(
                                ConfirmQuitDialog.newInstance(
                                    data.title ?: CommonUtils.getAppContext()
                                        .getString(ResIdsPrimary.limitTipsTitle),
                                    data.body ?: CommonUtils.getAppContext()
                                        .getString(ResIdsPrimary.limitTipsBody),
                                    data.cancel ?: CommonUtils.getAppContext()
                                        .getString(ResIdsPrimary.limitTipsCancel),
                                    data.confirm ?: CommonUtils.getAppContext()
                                        .getString(ResIdsPrimary.limitTipsConfirm),
                                    cancellable = false,
                                    callback = { delete ->
                                        if (delete) {
                                            Router.navigate("/member/baseinfo")
                                        }
                                    },
                                )
                            )
                        }
                    }

                }
            }
        }
    }

    /**
     * Runs after every successful fetch or toggle, so the same start or stop route may be
     * navigated to repeatedly.
     */
    private fun toggleAutoMatchService(open: Boolean) {
        if (open) {
            Router.navigate("/live/match_service/start")
        } else {
            Router.navigate("/live/match_service/stop")
        }
    }
}
