/*
 * Hosts the streamer's camera preview before going live. On each resume it asks for camera
 * permission, builds one LocalPreviewController and starts it in the camera container; the beauty
 * panel, auto-match toggle and small-window button all act around that preview.
 * LivePreviewViewModel supplies three LiveData streams that initViews observes and draws: the
 * new-streamer task, the auto-match state and a limit-tips dialog. The view model is created in
 * onAttach so onCreate can load data, and onCreate registers for EventBus and starts a one-second
 * main-thread poll that onDestroy stops. Every way out pops this fragment, and some hand the
 * picture to LiveWindowManager or a system float window.
 */
package com.quararo.iwee.live.ui.live

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import app.util.DensityUtils
import app.fragment2.FragmentPopHelper
import app.live.LocalPreviewController
import app.live.PlayerFlags
import app.live.track.LiveRoomManager
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import app.permission.ViewAlphaAnimator
import app.resources2.AnimRes
import app.resources2.DrawableRes
import app.resources2.ResIdsPrimary
import app.storage.StorageInitializer
import app.task.MainThread
import app.util.NetworkUtils
import app.fragment2.ScreenUtils
import analytics.EventTracker
import analytics2.Event
import binding.LivePreviewBinding
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.uikit.view.ConfirmQuitDialog
import com.quararo.iwee.live.ui.livefloat.LiveFloatManager
import com.quararo.iwee.live.ui.systemlivefloat.OverlayPermissionHelper
import com.quararo.iwee.live.ui.systemlivefloat.SystemGoLiveFloatViewManager
import com.member.common.base.MemberVMFragment
import com.garsavo.event.EventDestroyPreview
import com.garsavo.event.EventRefreshAnchorLivingCount
import dialog.NavigationDelegate
import eventbus.EventBusHelper
import java.util.Locale
import liveroom.LiveWindowManager
import logging.LogHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.Router
import spans.VerticalCenteredImageSpan

/**
 * 主播开播预览
 */
class LivePreviewFragment : MemberVMFragment<LivePreviewBinding, LivePreviewViewModel>() {

    companion object {
        private val TAG = LivePreviewFragment::class.java.simpleName

        const val PANEL_HEIGHT = 300f
    }

    /**
     * Set in exitPreview when safePopBack returns -2 or -3; onResume then closes the page instead
     * of asking for permission and restarting the preview.
     */
    private var alreadyHasStop = false

    /**
     * Keeps reqPermission to one request per visible period; onStop clears it so each return to
     * the foreground asks again.
     */
    private var hasRequestPermission = false

    /**
     * Created once by initCameraPreview and reused on every later resume; only startPreview runs
     * again.
     */
    private var cameraPreviewHelper: LocalPreviewController? = null

    /**
     * Mirrors the last value from autoMatchLiveData and decides whether a tap on the match icon
     * asks to turn matching off or turns it on.
     */
    private var isOpenMatch = false

    /**
     * Read only in onCreate, so it has to be assigned before the fragment is created; a value of 9
     * opens the beauty panel right away.
     */
    var type: Int? = null

    /**
     * The page id passed to EventTracker calls and to anchorBox.refreshTime, paired with the title
     * from getCnTitle.
     */
    override fun getName(): String {
        return "go_live_page"
    }

    override fun getCnTitle(): String {
        return "实时态开播页"
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LivePreviewBinding {
        // Inflates without attaching to the container, so the base fragment adds the root view
        // itself.
        return LivePreviewBinding.inflate(inflater, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Done here rather than in onCreate because onAttach runs first, so mViewModel is already
        // set when onCreate calls loadNewTask and loadAutoMatchStatus.
        mViewModel =
            ViewModelProvider(this).get(LivePreviewViewModel::class.java)
    }

    override fun initViews() {
        super.initViews()

        // While LiveWindowManager reports a window showing, this view and the match icon stay
        // INVISIBLE, so they keep their layout space but cannot be tapped.
        mBinding?.hideableView?.visibility = if (LiveWindowManager.isShowing()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        mBinding?.matchIcon?.visibility = if (LiveWindowManager.isShowing()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        // System back and the close button both go through the same confirm dialog; only a
        // positive answer calls exitPreview.
        setOnBackListener {
            showConfirmQuitDialog()
        }

        mBinding?.closeButton?.setOnClickListener {
            // 关闭当前页面
            showConfirmQuitDialog()
        }

        mBinding?.beautyToggle?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                toggleBeautyPanel()
            }
        })

        mBinding?.beautyEntry?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // The entry does nothing while the panel is hidden; it only closes an open panel.
                if (hasShowBeautyPanel) {
                    toggleBeautyPanel()
                }
            }
        })

        // The small-window button is shown only on API 26 and above, the same versions where its
        // click handler checks overlay permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBinding?.smallWindowIcon?.visibility = View.VISIBLE
        } else {
            mBinding?.smallWindowIcon?.visibility = View.GONE
        }

        mBinding?.smallWindowIcon?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                activity?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Without overlay permission the apply dialog is shown, and
                        // openSmallWindow runs only when that dialog reports false; with
                        // permission granted it opens at once.
                        if (!Settings.canDrawOverlays(it)) {
                            OverlayPermissionHelper.showApplyFloatDialog(
                                it
                            ) { result ->
                                if (!result) {
                                    openSmallWindow(it)
                                }
                            }
                        } else {
                            openSmallWindow(it, true)
                        }
                    } else {
                        openSmallWindow(it)
                    }
                }

            }
        })

        // A null value changes nothing. An empty or null task_list hides the task row, and
        // otherwise only the first task is shown.
        mViewModel?.newTaskLiveData?.observe(this) {
            if (it != null) {
                val task = it.task_list

                if (task != null && task.size > 0) {
                    //新主播引导任务
                    val taskItem = task[0]
                    if (taskItem != null) {
                        mBinding?.taskLayout?.visibility = View.VISIBLE
                        // Progress is written as "done/total", for example progress 2 and
                        // complete_progress 5 give "2/5".
                        mBinding?.taskProgress?.text =
                            "${taskItem.progress}/${taskItem.complete_progress}"
                        mBinding?.taskExtra?.text =
                            taskItem.extra_progress.toString()

                        // Any exception while building the styled text is caught and dropped, so
                        // taskText keeps its earlier value.
                        try {
                            //获取当前本地化语言类型
                            val locale = resources.configuration.locale

                            val span = VerticalCenteredImageSpan(
                                resources.getDrawable(DrawableRes.coinIcon, null).apply {
                                    // The coin icon gets 12dp square bounds so the centred image
                                    // span lines up with the text.
                                    setBounds(0, 0, ScreenUtils.dp(12), ScreenUtils.dp(12))
                                }
                            )

                            // 印地语和土耳其语把奖励放在任务名称前面
                            if (locale.language == Locale("hi").language || locale.language == Locale(
                                    "tr"
                                ).language
                            ) {
                                // For example award_bean "100" and task_name "Daily" give "X 100
                                // Daily": the X at 0..1 is replaced by the coin icon, and 2..5
                                // makes "100" bold and colored.
                                val ss = SpannableString("X ${taskItem.award_bean} ${taskItem.task_name}")
                                ss.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                ss.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    2,
                                    2 + (taskItem.award_bean?.length ?: 0),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                ss.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#FFF837")),
                                    2,
                                    2 + (taskItem.award_bean?.length ?: 0),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                mBinding?.taskText?.setText(ss)
                            } else {
                                // For example task_name "Daily" (length 5) and award_bean "100"
                                // give "Daily X 100": the icon covers 6..7, the X, and bold and
                                // color cover 8..11, the "100".
                                val ss = SpannableString("${taskItem.task_name} X ${taskItem.award_bean}")
                                ss.setSpan(
                                    span,
                                    (taskItem.task_name?.length ?: 0) + 1,
                                    (taskItem.task_name?.length ?: 0) + 2,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                ss.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    (taskItem.task_name?.length ?: 0) + 3,
                                    (taskItem.task_name?.length ?: 0) + 3 + (taskItem.award_bean?.length
                                        ?: 0),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                ss.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#FFF837")),
                                    (taskItem.task_name?.length ?: 0) + 3,
                                    (taskItem.task_name?.length ?: 0) + 3 + (taskItem.award_bean?.length
                                        ?: 0),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                mBinding?.taskText?.setText(ss)
                            }
                        } catch (e: Exception) {
                            e.message
                        }

                    }
                } else {
                    mBinding?.taskLayout?.visibility = View.INVISIBLE
                }
            }
        }

        // The hint shows only until the flag is stored. The flag is written inside the delayed
        // block, so leaving the page sooner lets the hint appear on a later visit.
        if (!StorageInitializer.cache.getBoolean(
                "PREF_KEY_SMALL_WINDOW_TIPS",
                false
            )
        ) {
            mBinding?.smallWindowTips?.visibility = View.VISIBLE

            val animation = AnimationUtils.loadAnimation(
                context,
                AnimRes.fadeIn
            )
            mBinding?.smallWindowTips?.animation = animation

            // After 3000 ms the flag is saved and the hint is removed with GONE, at the same point
            // in time.
            MainThread.runDelayedOnMain(3000) {
                StorageInitializer.cache.put(
                    "PREF_KEY_SMALL_WINDOW_TIPS",
                    true
                )
                mBinding?.smallWindowTips?.visibility = View.GONE
            }
        }

        (mBinding?.taskLayout?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            ScreenUtils.statusBarHeight() + DensityUtils.dp(10f)

        (mBinding?.closeButton?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            ScreenUtils.statusBarHeight() + DensityUtils.dp(18f)

        // With matching on, a tap asks for confirmation first. With it off, the icon is set to
        // matchOff and camera permission is requested before matching starts.
        mBinding?.matchIcon?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (isOpenMatch) {
                    NavigationDelegate.showDialog(
                        ConfirmQuitDialog.newInstance(
                            CommonUtils.getAppContext().getString(ResIdsPrimary.closeMatchTitle),
                            CommonUtils.getAppContext().getString(ResIdsPrimary.closeMatchMessage),
                            CommonUtils.getAppContext().getString(ResIdsPrimary.closeMatchCancel),
                            CommonUtils.getAppContext().getString(ResIdsPrimary.closeMatchConfirm),
                            callback = { result ->
                                if (!result) {
                                    // Runs only when the dialog reports false, and then passes
                                    // that same false to startAutoMatch.
                                    mBinding?.matchIcon?.setImageResource(DrawableRes.matchOn)
                                    mViewModel?.startAutoMatch(result)
                                }
                            })
                    )
                } else {
                    // The icon is set to off before the permission result comes in; it changes
                    // only once autoMatchLiveData delivers the state the view model confirms.
                    mBinding?.matchIcon?.setImageResource(DrawableRes.matchOff)
                    PermissionHelper.requestPermissions(
                        activity,
                        PermissionGroups.cameraPermissions
                    ) { allGranted, _ ->
                        if (allGranted) {
                            // 开始自动连麦
                            mViewModel?.startAutoMatch(true)
                        }
                    }
                }
            }
        })

        mViewModel?.autoMatchLiveData?.observe(this) {
            // A null value counts as off.
            val result = it ?: false
            isOpenMatch = result
            if (isOpenMatch) {
                mBinding?.matchIcon?.setImageResource(DrawableRes.matchOn)
            } else {
                mBinding?.matchIcon?.setImageResource(DrawableRes.matchOff)
            }
        }

        mViewModel?.limitTipsLiveData?.observe(this) {
            // Each text uses the value from the view model's data and falls back to a string
            // resource when that value or the data itself is null; the dialog cannot be dismissed
            // by cancelling.
            NavigationDelegate.showDialog(
                ConfirmQuitDialog.newInstance(
                    it?.title ?: CommonUtils.getAppContext().getString(ResIdsPrimary.limitTipsTitle),
                    it?.body ?: CommonUtils.getAppContext().getString(ResIdsPrimary.limitTipsBody),
                    it?.cancel ?: CommonUtils.getAppContext().getString(ResIdsPrimary.limitTipsCancel),
                    it?.confirm ?: CommonUtils.getAppContext().getString(ResIdsPrimary.limitTipsConfirm),
                    cancellable = false,
                    callback = { result ->
                        if (result) {
                            // Confirm opens the member base-info page, and both answers are
                            // tracked under the same upload_photo_hint_pop id.
                            Router.navigateTo("/member/baseinfo")
                            EventTracker.trackAppClick(
                                getName(),
                                getCnTitle(),
                                "confirm",
                                "确认",
                                "upload_photo_hint_pop"
                            )
                        } else {
                            EventTracker.trackAppClick(
                                getName(),
                                getCnTitle(),
                                "cancel",
                                "取消",
                                "upload_photo_hint_pop"
                            )
                        }
                    }
                )
            )

            // The exposure is tracked when the dialog is requested, not when it answers.
            EventTracker.trackPopupExpose(
                getName(),
                getCnTitle(),
                "center",
                "upload_photo_hint_pop"
            )
        }

        // Refreshes the anchor box when the views are built; refreshAnchorLivingCount refreshes or
        // hides it later when events arrive.
        mBinding?.anchorBox?.refreshTime(getName(), getCnTitle())
    }

    private fun openSmallWindow(
        activity: Activity,
        checkOverLayPermission: Boolean = false
    ) {
        // Hands the preview to LiveWindowManager's window with mode 5, then pops this fragment so
        // only the window is left.
        LiveWindowManager.showWindow(activity, 5)
        FragmentPopHelper.safePopBack(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers receive
        // events for the fragment's whole life, even after its view is gone.
        EventBusHelper.register(this)
        Router.init(this)

        // Marks the player as floating and muted and removes the system float and the in-app
        // float, so only this page's preview is live; exitPreview clears the muted flag.
        PlayerFlags.isFloating = true
        PlayerFlags.isMuted = true
        SystemGoLiveFloatViewManager.removeFloatView()
        LiveFloatManager.dismiss()

        // Records the time the page opened.
        CommonUtils.setStartTime(System.currentTimeMillis())
        mViewModel?.loadNewTask("MatchTime")
        mViewModel?.loadAutoMatchStatus()

        // Starts the polling loop; mHandler is a property initialised when the fragment is
        // constructed, so it already exists here.
        checkAnchorStatus()

        if (type == 9) {
            toggleBeautyPanel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        PlayerFlags.isFloating = false
        // Removing message 100 ends the self-reposting poll; without this the handler would keep
        // firing after the fragment is destroyed.
        mHandler.removeMessages(100)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDestroyPreview(event: EventDestroyPreview) {
        LogHolder.logger().info(TAG, "go_live :: onDestroyPreview")
        // goBack runs only while the fragment can still take a navigation step and is attached;
        // safePopBack runs in every case.
        if (FragmentPopHelper.isOperationalState(this) && isAdded) {
            NavigationDelegate.goBack()
        }
        FragmentPopHelper.safePopBack(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        LogHolder.logger().info(TAG, "onPause")
        super.onPause()

        // On O and above, with the app in the background and overlay permission, leaving the page
        // moves the preview into a system float window with type 5 and closes this page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The float is shown only when the app is no longer visible, so pauses inside the app
            // leave the page open.
            if (!CommonUtils.isAppVisible()) {
                activity?.let {
                    if (Settings.canDrawOverlays(it)) {
                        LiveRoomManager.reportLiveMonitor("open_small_window_live", null, null)

                        SystemGoLiveFloatViewManager.showFriendLiveFloatView(
                            it,
                            5
                        )
                        NavigationDelegate.goBack()
                        FragmentPopHelper.safePopBack(this)
                    }
                }
            }
        }
    }

    override fun onResume() {
        LogHolder.logger().info(TAG, "onResume")
        super.onResume()
        // Set when a pop failed in exitPreview; the page then closes on return instead of
        // restarting the camera.
        if (alreadyHasStop) {
            if (FragmentPopHelper.isOperationalState(this) && isAdded) {
                NavigationDelegate.goBack()
            }
            FragmentPopHelper.safePopBack(this)
            return
        }

        reqPermission()
    }

    override fun onStart() {
        LogHolder.logger().info(TAG, "onStart")
        super.onStart()
    }

    override fun onStop() {
        LogHolder.logger().info(TAG, "onStop")
        super.onStop()

        // Clearing the flag here means the permission request and initCameraPreview run again on
        // the next onResume.
        hasRequestPermission = false
    }

    private fun reqPermission() {
        if (!hasRequestPermission) {
            hasRequestPermission = true
            PermissionHelper.requestPermissions(
                activity,
                PermissionGroups.cameraPermissions
            ) { allGranted, _ ->
                if (allGranted) {
                    initCameraPreview()
                }
            }
        }
    }

    private fun initCameraPreview() {
        val currentActivity = activity
        val container = mBinding?.cameraContainer
        // Returns without building or starting anything when there is no activity, no network or
        // no camera container; the next resume tries again only after onStop has cleared
        // hasRequestPermission.
        if (currentActivity == null || !NetworkUtils.isNetworkAvailable(currentActivity) || container == null) {
            return
        }
        if (cameraPreviewHelper == null) {
            context?.let {
                cameraPreviewHelper =
                    LocalPreviewController(it, container)
            }
            // The beauty view's control listener comes from the new controller, which connects the
            // panel to the preview's makeup settings.
            mBinding?.beautyView?.setOnFUControlListener(
                cameraPreviewHelper?.getMakeupViewListener()
            )

            LogHolder.logger().debug(TAG, "initCameraPreview ::")
        }
        // Called on every successful permission grant, including for an existing controller after
        // the page returns from the background.
        cameraPreviewHelper?.startPreview()
    }

    private fun exitPreview() {
        // The steps run in order: stop the camera, unmute, report the stop, send invite 0, turn
        // auto-match off, then track the close reason before navigating away.
        cameraPreviewHelper?.stopPreview()
        PlayerFlags.isMuted = false
        LiveRoomManager.reportLiveMonitor("real_time_status_stop", null, null)
        mViewModel?.sendInvite(0)

        mViewModel?.startAutoMatch(false)

        // 埋点
        Event("go_live_duration").let {
            it.putString(
                "end_reason",
                "主播自己关闭"
            )
            CustomEventTracker.trackEventFromJson(it)
        }

        if (FragmentPopHelper.isOperationalState(this) && isAdded) {
            NavigationDelegate.goBack()
        }
        // safePopBack returns a status code; -2 and -3 make onResume close the page again later.
        val it = FragmentPopHelper.safePopBack(this)

        LogHolder.logger()
            .info(TAG, "safePopBack :: error it = $it")
        if (it == -3 || it == -2) {
            alreadyHasStop = true
        }
        activity?.let {
            // Runs after the pop with mode 0, and only if the fragment still has an activity.
            LiveWindowManager.showWindow(it, 0)
        }
    }

    private fun checkAnchorStatus() {
        // Posts message 100 one second out; the handler callback posts the next one, so the check
        // repeats every second until onDestroy removes it.
        mHandler.sendEmptyMessageDelayed(100, 1000)
    }

    // 每秒轮询一次开播状态，刷新主播区域的显示
    private val mHandler = Handler(Looper.getMainLooper(), Handler.Callback {
        // The anchor group is hidden while LiveRoomManager reports enabled and shown otherwise;
        // mBinding may be null after the view is destroyed, which the safe calls allow.
        if (it.what == 100) {
            if (LiveRoomManager.isEnabled()) {
                mBinding?.anchorGroup?.visibility = View.GONE
            } else {
                mBinding?.anchorGroup?.visibility = View.VISIBLE
            }

            checkAnchorStatus()
        }
        // Returning true marks every message as handled, including codes other than 100.
        true
    })

    private fun showConfirmQuitDialog() {
        NavigationDelegate.showDialog(
            ConfirmQuitDialog.newInstance(
                contentText = CommonUtils.getAppContext().getString(ResIdsPrimary.quitPreviewMessage),
                callback = {
                    if (it) {
                        // 关闭预览
                        exitPreview()
                    }
                }
            )
        )
    }

    /**
     * True only after the show animation ends and false again after the hide animation ends, so a
     * tap during either animation still sees the old state.
     */
    private var hasShowBeautyPanel = false

    /**
     * Set when an animation starts and cleared when it ends or is cancelled; toggleBeautyPanel
     * returns early while it is true, which drops taps during the 300 ms run.
     */
    private var isAniming: Boolean = false

    fun toggleBeautyPanel() {
        if (isAniming) return
        if (!hasShowBeautyPanel) {
            mBinding?.beautyView?.alpha = 0f
            ViewAlphaAnimator.animateAlpha(mBinding?.beautyView, 1f)
            // The fraction runs from 0 to 1 over 300 ms. Each frame sets the view's alpha to that
            // fraction and passes fraction times 300 to animateAlpha, for example 0.5 gives alpha
            // 0.5 and 150.
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.duration = 300
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.addUpdateListener {
                if (it.animatedFraction > 0) {
                    ViewAlphaAnimator.animateAlpha(
                        mBinding?.beautyView,
                        it.animatedFraction * 300f
                    )
                }
                mBinding?.beautyView?.alpha = it.animatedFraction * 1f
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    LogHolder.logger().debug(TAG, "toggleBeantyPanel :: anim start")
                    isAniming = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    LogHolder.logger().debug(TAG, "toggleBeantyPanel :: anim end")
                    isAniming = false
                    hasShowBeautyPanel = true
                    // The beauty view is reset and resumed only after the show animation ends.
                    mBinding?.beautyView?.reset()
                    mBinding?.beautyView?.onResume()
                }

                override fun onAnimationCancel(animation: Animator) {
                    isAniming = false
                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            animator.start()
        } else {
            // Animates the same 0 to 1 fraction but reversed: at fraction 0.25 alpha is 0.75 and
            // animateAlpha gets 225.
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.duration = 300
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.addUpdateListener {
                if (it.animatedFraction < 1f) {
                    ViewAlphaAnimator.animateAlpha(
                        mBinding?.beautyView,
                        300f * (1 - it.animatedFraction)
                    )
                }
                mBinding?.beautyView?.alpha = (1 - it.animatedFraction) * 1f
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    LogHolder.logger().debug(TAG, "toggleBeantyPanel :: anim start")
                    isAniming = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    LogHolder.logger().debug(TAG, "toggleBeantyPanel :: anim end")
                    isAniming = false
                    // At the end alpha is set to 0 and animateAlpha is called with 1f, matching
                    // the values the show branch starts from.
                    ViewAlphaAnimator.animateAlpha(mBinding?.beautyView, 1f)
                    mBinding?.beautyView?.alpha = 0f
                    hasShowBeautyPanel = false

                }

                override fun onAnimationCancel(animation: Animator) {
                    isAniming = false
                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            animator.start()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAnchorLivingCount(event: EventRefreshAnchorLivingCount) {
        // Type 1 refreshes the anchor box with this page's name and title, type 2 hides it, and
        // any other type is ignored.
        if (event.type == 1) {
            mBinding?.anchorBox?.refreshTime(getName(), getCnTitle())
        } else if (event.type == 2) {
            mBinding?.anchorBox?.showGone()
        }
    }
}
