/*
 * A floating, draggable go-live window shows either an offline panel or a working panel with the
 * local camera preview. From it the anchor can start or stop work, open the guide, switch
 * auto-match and open the expression window. initView must be called once after construction to
 * bind the views and click listeners; showPreview and showOffView then switch panels. Work-status
 * changes are posted to the event bus as EventWorkingStatus rather than handled here. Auto-match
 * state is fetched or changed through CallService and mirrored in the autoMatch field, the match
 * icon and the start/stop routes to the match service. The view listens on the event bus while
 * attached and dismisses the float on detach or on EventDestroyPreview.
 */
package com.quararo.iwee.live.ui.livefloat

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.live.LocalPreviewController
import app.live.PlayerFlags
import app.live.api.CallService
import app.live.track.LiveRoomManager
import app.resources2.DrawableRes
import app.resources2.LayoutRes
import app.resources2.R
import app.resources2.ResIdsPrimary
import app.task.MainThread
import analytics.EventTracker
import eventbus.EventBusHelper
import com.core.common.bean.live.AnchorLimitTips
import com.core.common.bean.live.AutoMatchStatusBean
import com.core.common.event.live.EventWorkingStatus
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.uikit.view.ConfirmQuitDialog
import com.core.uikit.view.floatview.FloatingMagnetView
import com.quararo.iwee.live.ui.dialog.WorkingGuideDialog
import com.google.android.material.imageview.ShapeableImageView
import com.garsavo.event.EventDestroyPreview
import dialog.NavigationDelegate
import image.ImageLoader
import liveroom.LiveWindowManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.Router
import user.UserManager

class GoLiveFloatView : FloatingMagnetView {
    /**
     * Inflated into this view during construction, so the child views exist by the time initView
     * looks them up.
     */
    private val mView = inflate(context, LayoutRes.goLiveFloatView, this)
    private var flContainer: FrameLayout? = null
    private var ivQuestion: ImageView? = null
    private var ivFace: ImageView? = null
    private var ivClose: ImageView? = null
    private var ivMatch: ImageView? = null
    private var tvMatchStatus: TextView? = null
    private var tvWorking: TextView? = null
    private var ivAvatar: ShapeableImageView? = null
    /**
     * Replaced on each showPreview call, and stopped before replacement, on close, in showOffView
     * and on detach.
     */
    private var cameraPreviewHelper: LocalPreviewController? = null

    private var groupWorking: Group? = null
    private var groupOffline: Group? = null
    private var groupNoFace: Group? = null
    private var groupMatch: Group? = null

    /**
     * Kept so hideDialog can dismiss it before other actions; it is cleared only once it has been
     * dismissed.
     */
    private var guideDialog: WorkingGuideDialog? = null //在线工作指引弹窗

    /**
     * Written only from server callbacks, never when the button is clicked, so the icon shows the
     * last confirmed state.
     */
    private var autoMatch: Boolean = false //是否自动接单

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet) : super(context, attr)
    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    )

    /**
     * All view fields stay null until this runs, and the null-safe calls elsewhere quietly do
     * nothing before then. The activity is captured for the expression window.
     */
    fun initView(activity: Activity) {
        flContainer = mView.findViewById(R.id.flContainer)
        ivQuestion = mView.findViewById(R.id.ivQuestion)
        ivFace = mView.findViewById(R.id.ivFace)
        ivClose = mView.findViewById(R.id.ivClose)
        ivMatch = mView.findViewById(R.id.ivMatch)
        tvMatchStatus = mView.findViewById(R.id.tvMatchStatus)
        tvWorking = mView.findViewById(R.id.tvWorking)
        ivAvatar = mView.findViewById(R.id.ivAvatar)

        groupWorking = mView.findViewById(R.id.groupWorking)
        groupOffline = mView.findViewById(R.id.groupOffline)
        groupNoFace = mView.findViewById(R.id.groupNoFace)
        groupMatch = mView.findViewById(R.id.groupMatch)


        //在线工作指引页面
        ivQuestion?.setOnClickListener(object : NoDoubleClickListener(3000) {
            override fun onNoDoubleClick(v: View) {
                hideDialog()
                // Any guide already showing is dismissed first, so only one is tracked; the
                // callback passed here is empty.
                guideDialog = WorkingGuideDialog.newInstance {}
                guideDialog?.let { NavigationDelegate.showDialog(it) }
            }
        })
        //开启在线工作
        tvWorking?.setOnClickListener(object : NoDoubleClickListener(3000) {
            override fun onNoDoubleClick(v: View) {
                hideDialog()
                // This view does not subscribe to EventWorkingStatus, so switching to the working
                // panel depends on whoever receives status 1.
                EventBusHelper.post(EventWorkingStatus(1))
                EventTracker.trackAppClick(
                    "",
                    "",
                    "online_working",
                    "在线工作"
                )
            }
        })

        // The avatar is loaded once, from the user current at init.
        ivAvatar?.let {
            ImageLoader.load(
                it,
                UserManager.current().info.avatar
            )
        }
        //停止在线工作
        ivClose?.setOnClickListener(object : NoDoubleClickListener(3000) {
            override fun onNoDoubleClick(v: View) {
                // The previewing flag is cleared and the camera stopped before status 8 is posted,
                // so the preview is already down when receivers react.
                PlayerFlags.isPreviewing = false
                cameraPreviewHelper?.stopPreview()
                EventBusHelper.post(EventWorkingStatus(8))
                EventTracker.trackAppClick(
                    "",
                    "",
                    "stop_working",
                    "停止工作"
                )
            }
        })
        //开启关闭自动接单
        ivMatch?.setOnClickListener(object : NoDoubleClickListener(3000) {
            override fun onNoDoubleClick(v: View) {
                // Requests the opposite of the last confirmed state; the icon changes only if the
                // server accepts.
                if (autoMatch) {
                    startAutoMatch(false)
                    EventTracker.trackAppClick(
                        "",
                        "",
                        "match_off",
                        "关闭匹配"
                    )
                } else {
                    startAutoMatch(true)
                    EventTracker.trackAppClick(
                        "",
                        "",
                        "match_on",
                        "打开匹配"
                    )
                }
            }
        })

        //最小化悬浮窗打开表情
        ivFace?.setOnClickListener(object : NoDoubleClickListener(3000) {
            override fun onNoDoubleClick(v: View) {
                // Hides the guide first so it does not stay over the expression window.
                hideDialog()
                LiveWindowManager.showWindow(activity, 9)
            }
        })
    }

    private fun hideDialog() {
        guideDialog?.let {
            if (it.isAdded) {
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the
                // host's state is saved. A dialog that is not added stays referenced.
                it.dismissAllowingStateLoss()
                guideDialog = null
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister in onDetachedFromWindow, so events arrive only while the view
        // is attached.
        EventBusHelper.register(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDestroyPreview(event: EventDestroyPreview) {
        // The report uses the event's message, or "click" when it has none, before the float is
        // dismissed.
        LiveRoomManager
            .reportLiveMonitor("close_small_window_live", null, null, null, null, event.msg ?: "click")
        LiveFloatManager.dismiss()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dismissing here covers removals that did not come through onDestroyPreview, and the
        // camera preview does not outlive the window.
        LiveFloatManager.dismiss()
        cameraPreviewHelper?.stopPreview()
        EventBusHelper.unregister(this)
    }

    fun setFaceView(faceFlag: Boolean) {
        groupNoFace?.let {
            it.visibility = if (faceFlag) GONE else VISIBLE
        }
    }


    companion object {
        const val TAG = "GoLiveFloatView"
    }

    /**
     * Shows only the offline group. Unlike showPreview, it neither refreshes auto-match state nor
     * stops the match service.
     */
    fun showOffView() {
        cameraPreviewHelper?.stopPreview()

        groupOffline?.visibility = VISIBLE
        groupWorking?.visibility = GONE
        groupNoFace?.visibility = GONE
        groupMatch?.visibility = GONE
    }

    fun showPreview() {
        groupOffline?.visibility = GONE
        groupWorking?.visibility = VISIBLE
        groupNoFace?.visibility = GONE

        // The match toggle is hidden while any live window mode is active.
        if (LiveWindowManager.isAnyModeActive()) {
            groupMatch?.visibility = GONE
        } else {
            groupMatch?.visibility = VISIBLE
        }


        // Without the container no preview starts. An existing controller is stopped before a new
        // one replaces it, so repeated calls leave only one preview running.
        flContainer?.let {
            cameraPreviewHelper?.stopPreview()
            val helper = LocalPreviewController(
                context,
                it
            )
            cameraPreviewHelper = helper
            helper.startPreview()
        }
        // Auto-match status is fetched 500 ms after the preview starts, on the main thread.
        MainThread.runDelayedOnMain(500L) {
            getAutoMatchStatus()
        }

    }


    private fun getAutoMatchStatus() {
        // Only a successful response changes state. The server value is also pushed to the match
        // service so the service agrees with the icon, and a null bean counts as off.
        CallService.getMatchSwitchList { success: Boolean, autoMatchStatusBean: AutoMatchStatusBean? ->
            if (success) {
                autoMatch = autoMatchStatusBean?.match_switch == 1
                setMatchIcon()
                toggleAutoMatchService(autoMatch)
            }
        }
    }

    private fun setMatchIcon() {
        if (autoMatch) {
            ivMatch?.setImageResource(DrawableRes.icAutoMatchOn)
        } else {
            ivMatch?.setImageResource(DrawableRes.icAutoMatchOff)
        }
    }

    /**
     * 开启and关闭自动接单
     */
    fun startAutoMatch(enabled: Boolean) {
        // A failed change leaves autoMatch and the icon unchanged. Code 10008 with non-null tips
        // shows a confirm dialog whose texts fall back to local strings field by field, and
        // confirming opens the base-info page. Any other failure shows nothing.
        CallService.getAnchorLimitTips(enabled) { success: Boolean, resultCode: Int?, anchorLimitTips: AnchorLimitTips? ->
            if (success) {
                autoMatch = enabled
                setMatchIcon()
                toggleAutoMatchService(enabled)
            } else if (resultCode == 10008) {
                if (anchorLimitTips != null) {
                    val title = anchorLimitTips.title ?: CommonUtils.getAppContext().getString(ResIdsPrimary.limitTipsTitle)
                    val body = anchorLimitTips.body ?: CommonUtils.getAppContext().getString(ResIdsPrimary.limitTipsBody)
                    val cancel = anchorLimitTips.cancel ?: CommonUtils.getAppContext().getString(ResIdsPrimary.limitTipsCancel)
                    val confirm = anchorLimitTips.confirm ?: CommonUtils.getAppContext().getString(ResIdsPrimary.limitTipsConfirm)
                    val dialog = ConfirmQuitDialog.newInstance(
                        title,
                        body,
                        cancel,
                        confirm,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        callback = {
                            if (it) {
                                Router.navigate("/member/baseinfo")
                            }
                        }
                    );
                    NavigationDelegate.showDialog(dialog)
                }
            }
        }
    }

    /**
     * Called after each successful fetch or change, so the match service follows autoMatch.
     */
    private fun toggleAutoMatchService(autoMatch: Boolean) {
        if (autoMatch) {
            Router.navigate("/live/match_service/start")
        } else {
            Router.navigate("/live/match_service/stop")
        }
    }

}
