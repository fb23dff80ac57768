/*
 * Sets up the same bottom sheet as the plain bottom dialog base: expanded, transparent, with the
 * bottom animation, flags applied once in onCreateDialog, a back callback and a guarded show. It
 * also stretches the content to the screen. After the view is created, initTheme sets the width
 * and height of the subclass binding's root layout params to the screen size from ScreenUtils.
 * Subclasses must supply binding, and the resize reaches the view only when binding, its root and
 * the root's layout params are all non-null at that moment.
 */
package com.core.uikit.containers

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.fragment2.FragmentPopHelper
import app.fragment2.ScreenUtils
import styles.WindowAnimations
import com.core.common.utils.CommonUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseFullScreenBottomDialogFragment : BottomSheetDialogFragment(), ExposeTrackable {
    private var isDraggable = false
    private var isHideable = false
    var mOnBackCallback: (() -> Unit)? = null
    /**
     * binding is read in onViewCreated, so it must already hold the inflated root by then, or the
     * resize is silently skipped.
     */
    abstract val binding: ViewBinding?

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                window?.setWindowAnimations(WindowAnimations.bottomAnim)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            override fun onBackPressed() {
                if (mOnBackCallback != null) {
                    CommonUtils.setStartTime(System.currentTimeMillis())
                    mOnBackCallback?.invoke()
                } else {
                    super.onBackPressed()
                }
            }

            override fun show() {
                if (FragmentPopHelper.isOperationalState(this@BaseFullScreenBottomDialogFragment) && activity != null && !activity!!.isFinishing && activity != null && !activity!!.isDestroyed) {
                    super.show()
                }

            }
        }.also {
            it.behavior.isDraggable = isDraggable
            it.behavior.isHideable = isHideable
            // With both flags left at their false default, the sheet opens expanded and can
            // neither be dragged nor swiped away.
            it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    open fun setOnBackListener(callback: () -> Unit) {
        this.mOnBackCallback = callback
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val rootView = view ?: return
        (rootView.parent as? ViewGroup)?.removeView(rootView)
    }

    /**
     * 是否可以拖动
     */
    fun setDraggable(isDraggable: Boolean) {
        this.isDraggable = isDraggable
    }

    /**
     * 是否可以完全隐藏
     */
    fun setHideable(hideable: Boolean) {
        isHideable = hideable
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //设置弹窗全屏宽度和高度
        initTheme()
    }

    /**
     * Make sure the DialogFragment fills the screen.
     */
    private fun initTheme() {
        // If activity is null, the width and height fall back to 0 instead of the screen size.
        binding?.root?.layoutParams?.width = activity?.let { ScreenUtils.getScreenWidth(it) } ?: 0
        binding?.root?.layoutParams?.height = activity?.let { ScreenUtils.getScreenHeight(it) } ?: 0
    }

}
