/*
 * Shows and controls a single floating live window. show builds a GoLiveFloatView once, places it
 * near the bottom corner, binds it to the FloatingWindow singleton and attaches it to the
 * activity, then switches its content by stopLiveCase. Dragging the window while a preview is
 * running opens the live page and removes the window, at most once per 2-second cooldown kept in
 * lastShowTime. Shared state sits in PlayerFlags and the single floatView reference, which dismiss
 * clears only while the preview is visible.
 */
package com.quararo.iwee.live.ui.livefloat

import android.app.Activity
import android.view.ViewGroup
import liveroom.LiveWindowManager
import com.core.uikit.view.floatview.FloatingMagnetView
import floatwindow.FloatingWindow
import floatwindow.MagnetViewListener
import locale.LocaleUtils
import app.live.PlayerFlags
import app.fragment2.ScreenUtils
import java.util.Locale

object LiveFloatManager {

    private var floatView: GoLiveFloatView? = null

    private var lastShowTime: Long = 0

    fun dismiss() {
        PlayerFlags.isPreviewing = false
        if (PlayerFlags.isPreviewVisible) {
            FloatingWindow.getInstance()?.remove()
            floatView = null
        }
    }

    fun isCooldownOver(): Boolean {
        // lastShowTime starts at 0, so the first check passes; after that it is true only once
        // more than 2000 ms have passed since the last drag-triggered open.
        return System.currentTimeMillis() - lastShowTime > 2000
    }

    fun setFaceView(b: Boolean) {
        floatView?.setFaceView(b)
    }

    fun show(context: Activity, stopLiveCase: Int, callback: () -> Unit) {
        // A view is created only when none exists, and never for cases 6 and 7; those only toggle
        // the face view on an existing window, and without one setFaceView does nothing.
        if (floatView == null && (stopLiveCase != 7 && stopLiveCase != 6)) {
            floatView = GoLiveFloatView(context)
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            floatView?.layoutParams = layoutParams
            val screenWidth = ScreenUtils.getScreenWidth(context)
            val direction: Int = LocaleUtils.getLanguageType(Locale.getDefault())
            // A non-zero language type mirrors the offset, so with a 1080 px screen and 104 dp at
            // 3x density (312 px) x becomes -768 instead of 768.
            if (direction != 0) {
                floatView?.x = -(screenWidth - ScreenUtils.dp2px(104f)).toFloat()
            } else {
                floatView?.x = (screenWidth - ScreenUtils.dp2px(104f)).toFloat()
            }
            floatView?.y = (ScreenUtils.getScreenHeight(context) - ScreenUtils.dp2px(390f)).toFloat()

            floatView?.initView(context)
            FloatingWindow.getInstance()?.bindFloatView(floatView)
            FloatingWindow.getInstance()?.show()
            FloatingWindow.getInstance()?.setMagnetListener(object : MagnetViewListener {
                override fun onClick(magnetView: FloatingMagnetView) {
                }

                override fun onDragEnd(magnetView: FloatingMagnetView) {
                    // lastShowTime is stamped before the page opens, so further drag ends within 2
                    // s are ignored even while isPreviewing is still set.
                    if (PlayerFlags.isPreviewing && isCooldownOver()) {
                        lastShowTime = System.currentTimeMillis()
                        LiveWindowManager.openLivePage(context, 2)
                        dismiss()
                    }
                }
            })
            FloatingWindow.getInstance()?.attachToActivity(context)
        }
        // This runs whether or not a view was just created, so a later call only switches the
        // content of the existing window.
        when (stopLiveCase) {
            0 -> {
                PlayerFlags.isPipMode = true
                showOffFloat()
            }

            6 -> {
                setFaceView(false)
            }

            7 -> {
                setFaceView(true)
            }

            else -> {
                PlayerFlags.isPipMode = false
                PlayerFlags.isPreviewing = true
                PlayerFlags.isMuted = true
                showPreviewFloat()
            }
        }
    }

    fun showOffFloat() {
        floatView?.showOffView()
    }

    fun showPreviewFloat() {
        floatView?.showPreview()
    }
}
