/*
 * Base class for bottom-sheet dialog fragments. The sheet opens expanded, with draggable and
 * hideable flags set before creation. Back presses go to an optional callback, and the dialog
 * shows only while the fragment and activity can display it. On view teardown, every WebView in
 * the view tree is stopped, detached and destroyed before the base teardown runs, and the view is
 * then detached from its parent.
 */
package com.core.uikit.containers

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import com.core.common.utils.CommonUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.fragment2.FragmentPopHelper
import uikit.BaseActivityStateChecker

abstract class LiveBaseBottomDialogFragment : BottomSheetDialogFragment(), ExposeTrackable {
    private var mOnBackCallback: (() -> Unit)? = null
    private var isDraggable = true
    private var isHideable = true
    /**
     * Walks the tree from the last child down, so removing a WebView never shifts indices still to
     * visit. For example, with children [A, WebView, B], it visits B, then removes the WebView,
     * then finds A still at index 0. A WebView is not searched further; other ViewGroups are
     * searched recursively.
     */
    private fun removeWebViewsFromParent(view: ViewGroup?) {
        view ?: return

        for (i in view.childCount - 1 downTo 0) {
            val child = view.getChildAt(i)

            if (child is WebView) {
                child.stopLoading()
                view.removeView(child)
                // The WebView is destroyed only after it is stopped and removed from its parent.
                child.destroy()
            } else if (child is ViewGroup) {
                removeWebViewsFromParent(child)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                if (null != mOnBackCallback) {
                    CommonUtils.setStartTime(System.currentTimeMillis()) // 记录弹窗退出时间
                    mOnBackCallback?.invoke()
                } else {
                    super.onBackPressed()
                }
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                window?.setWindowAnimations(BaseActivityStateChecker.BOTTOM_ANIM)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            override fun show() {
                if (FragmentPopHelper.isOperationalState(
                        this@LiveBaseBottomDialogFragment
                    ) && activity?.isFinishing == false && activity?.isDestroyed == false
                ) {
                    super.show()
                }
            }
        }.apply {
            // These flags are read once, when the dialog is built, so setDraggable and setHideable
            // only apply if they are called before the dialog is created.
            behavior.isDraggable = isDraggable
            behavior.isHideable = isHideable
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDestroyView() {
        (view as? ViewGroup)?.let { removeWebViewsFromParent(it) }
        super.onDestroyView()
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    fun setDraggable(isDraggable: Boolean) {
        this.isDraggable = isDraggable
    }

    fun setHideable(isHideable: Boolean) {
        this.isHideable = isHideable
    }

    /**
     * 设置返回键回调。当dialog监听返回按钮点击时，将会调用
     */
    open fun setOnBackListener(callback: () -> Unit) {
        this.mOnBackCallback = callback
    }
}
