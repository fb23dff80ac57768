/*
 * Shows one floating overlay window above other apps, lets the user drag it and turns taps into
 * reopening the app or the live page. showFriendLiveFloatView builds the view only when none
 * exists, adds it through addFloatView and attaches touch and click listeners. Every later call
 * only switches the view's display state and the shared PlayerFlags. onFloatTouch moves the window
 * by changing the same layoutParams that addFloatView created. removeFloatView detaches the view
 * and clears the view and window-manager fields, so the next show call builds a fresh window.
 */
package com.quararo.iwee.live.ui.systemlivefloat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.live.PlayerFlags
import app.task.MainThread
import app.util.DensityUtils
import app.fragment2.StatusBarUtils
import app.fragment2.ScreenUtils
import analytics.EventTracker
import com.core.common.bean.msg.MsgContent
import com.core.common.utils.CommonUtils
import com.core.uikit.emoji.utils.NoDoubleClickListener
import java.util.Locale
import kotlin.math.abs
import locale.LocaleUtils
import liveroom.LiveWindowManager

object SystemGoLiveFloatViewManager {

    private val TAG = "SystemGoLiveFloatViewManager"

    /**
     * Window position captured on ACTION_DOWN. Each move adds the finger's travel to this start
     * point instead of to the current position.
     */
    private var touchStartX = 0

    private var touchStartY = 0
    private var windowManager: WindowManager? = null

    private var layoutParams: WindowManager.LayoutParams? = null
    private var floatingView: SystemGoLiveFloatingView? = null

    /**
     * Raw screen coordinates of the finger at ACTION_DOWN. Moves measure from this point, and so
     * does the tap test on ACTION_UP.
     */
    private var downRawX = 0
    private var downRawY = 0

    /**
     * Set on every show call. addFloatView reads it to pick the 45x38 dp size, so it must be set
     * before the view is added.
     */
    private var isSpecialType: Boolean = false

    /**
     * Returns true only on down, which claims the gesture so that move and up events reach this
     * listener.
     */
    private fun onFloatTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = layoutParams?.x ?: 0
                touchStartY = layoutParams?.y ?: 0
                downRawX = event.rawX.toInt()
                downRawY = event.rawY.toInt()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Example: with the window at x=500 and the finger down at raw 300, a move to raw
                // 340 gives x=540.
                layoutParams?.x = touchStartX + event.rawX.toInt() - downRawX
                layoutParams?.y = touchStartY + event.rawY.toInt() - downRawY
                windowManager?.updateViewLayout(floatingView, layoutParams)
            }

            MotionEvent.ACTION_CANCEL -> {
                touchStartX = 0
                touchStartY = 0
            }

            MotionEvent.ACTION_UP -> {
                val offsetX = event.rawX - downRawX
                val offsetY = event.rawY - downRawY
                // The absolute x and y travel are summed, and under 2 px counts as a tap. Up at
                // (101,200) after down at (100,200) gives 1, so performClick fires.
                val offset = abs(offsetX) + abs(offsetY)
                if (offset < 2) {
                    view.performClick()
                }
                touchStartX = 0
                touchStartY = 0
            }
        }
        return false
    }

    fun showFriendLiveFloatView(context: Activity, type: Int) {
        // TYPE_APPLICATION_OVERLAY needs API 26, so on older versions nothing is shown and no
        // flags change.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        isSpecialType = type == 11
        // Types 7 and 6 never create a view. Without an existing view, their updateFaceView call
        // does nothing because of the safe call.
        if (floatingView == null && type != 7 && type != 6) {
            floatingView = SystemGoLiveFloatingView(context).apply {
                bindData(context) { fragmentType: Int, msgContent: MsgContent? ->
                    launchApp(
                        context, fragmentType, msgContent
                    )
                }
            }
            floatingView?.let { addFloatView(context, it) }
            floatingView?.setOnTouchListener { view: View, event: MotionEvent ->
                onFloatTouch(view, event)
            }
            floatingView?.setOnClickListener(object :
                NoDoubleClickListener(3000L) {
                override fun onNoDoubleClick(v: View?) {
                    // type is captured from the call that created the view, so this branch stays
                    // fixed for the view's lifetime.
                    if (type == 11) {
                        // 悬浮按钮点击
                        if (CommonUtils.isAppVisible()) {
                            removeFloatView()
                            // Re-showing with type 0 clears isSpecialType, so the rebuilt window
                            // uses the full 104x182 dp size and the off state.
                            MainThread.runDelayedOnMain(500) {
                                showFriendLiveFloatView(context, 0)
                            }
                        } else {
                            if (floatingView == null) {
                                return
                            }
                            startMainActivity(context)
                            removeFloatView()
                            MainThread.runDelayedOnMain(500) {
                                showFriendLiveFloatView(context, 0)
                            }
                        }
                    } else {
                        if (CommonUtils.isAppVisible()) {
                            // With the app visible, a click does nothing unless recording is on.
                            if (!PlayerFlags.isRecording) {
                                return
                            }
                            removeFloatView()
                            LiveWindowManager.openLivePage(context, 2)
                        } else {
                            startMainActivity(context)
                            EventTracker.trackAppClick(
                                "desktop_page",
                                "桌面页",
                                "floating_window",
                                "悬浮窗",
                                "floating_window_pop"
                            )
                        }
                    }
                }
            })
        }

        // This runs even when the view already existed, which is how an existing view switches
        // state. Types 0 and 11 enable beauty. Any type not listed enables recording and mute and
        // shows the preview.
        when (type) {
            0 -> {
                PlayerFlags.isBeautyEnabled = true
                showOffState()
            }
            7 -> {
                updateFaceView(true)
            }
            6 -> {
                updateFaceView(false)
            }
            11 -> {
                PlayerFlags.isBeautyEnabled = true
                showMiniView()
            }
            else -> {
                PlayerFlags.isBeautyEnabled = false
                PlayerFlags.isRecording = true
                PlayerFlags.isMuted = true
                showPreviewState()
            }
        }
    }

    /**
     * Starts the component name saved in CommonUtils inside this app's package. Clear-top and
     * new-task flags let it start from outside the app. Exceptions are caught so the view callback
     * never throws.
     */
    private fun launchApp(context: Activity, fragmentType: Int, msgContent: MsgContent?) {
        try {
            val intent = Intent()
            intent.setClassName(
                CommonUtils.getAppContext().packageName,
                CommonUtils.getSavedComponentName()
            )
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (ex: Exception) {
            ex.stackTrace
        }
    }

    private fun showPreviewState() {
        floatingView?.showPreview()
    }

    private fun showOffState() {
        floatingView?.showOffView()
    }

    private fun addFloatView(context: Context, floatingView: ViewGroup) {
        // The window manager comes from the application context, not from the activity passed in.
        windowManager =
            CommonUtils.getAppContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Resets the down coordinates so a new window does not reuse travel from an earlier
        // gesture.
        downRawX = 0
        downRawY = 0
        layoutParams = WindowManager.LayoutParams().apply {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            // 浮层不消耗按键事件
            format = PixelFormat.RGBA_8888
            flags =
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            width =
                DensityUtils.dpToPx(if (isSpecialType) 45 else 104)
            height =
                DensityUtils.dpToPx(if (isSpecialType) 38 else 182)
            gravity = Gravity.START or Gravity.TOP

            val language: Int = LocaleUtils.getLanguageType(Locale.getDefault())
            // For language 0 the window starts at the right edge. Example: a 1080 px screen with
            // 104 dp at density 3 (312 px) gives x=768. Other languages use -768.
            x = if (language == 0) {
                ScreenUtils.getScreenWidthPx(context) - ScreenUtils.dp2px(if (isSpecialType) 45.0f else 104.0f)
            } else {
                // 相对于屏幕右上角
                (-(ScreenUtils.getScreenWidthPx(context) - ScreenUtils.dp2px(if (isSpecialType) 45.0f else 104.0f)))
            }
            // The window's top sits 390 dp plus the status-bar height above the bottom of the
            // screen.
            y = ScreenUtils.getScreenHeightPx(context) - DensityUtils.dpToPx(390) - StatusBarUtils.getStatusBarHeight(context)
        }
        // layoutParams is kept, and onFloatTouch changes this same object when it calls
        // updateViewLayout.
        windowManager?.addView(floatingView, layoutParams)
    }

    private fun updateFaceView(isFaceBeauty: Boolean) {
        floatingView?.setFaceView(isFaceBeauty)
    }

    /**
     * Repeated calls do nothing once the view is null. isRecording is cleared only when a view
     * existed.
     */
    fun removeFloatView() {
        val floatingViewView = floatingView
        if (floatingViewView != null) {
            // 父控件还存在 并且两者绑定在一起，移除悬浮窗
            if (floatingViewView.isAttachedToWindow) {
                windowManager?.removeView(floatingViewView)
            }
            // Clearing both fields makes the next showFriendLiveFloatView build the view and fetch
            // the window manager again.
            floatingView = null
            windowManager = null
            PlayerFlags.isRecording = false
        }
    }

    /**
     * Launches a fixed activity class in this app's package. Errors are caught, and the overlay
     * click handlers then continue.
     */
    fun startMainActivity(context: Activity) {
        try {
            val intent = Intent()
            intent.setClassName(
                CommonUtils.getAppContext().packageName,
                "com.zaldanor.MainActivity"
            )
            // 清空task栈中目标activity之上的所有activity
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (ex: Exception) {
            ex.stackTrace
        }
    }

    /**
     * Switches an existing view to its mini layout. It is reached only for type 11.
     */
    private fun showMiniView() {
        floatingView?.setMiniView()
    }


}
