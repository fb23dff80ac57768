/*
 * Builds a bottom-sheet dialog for subclasses that opens fully expanded, with a transparent window
 * background and the bottom slide animation from WindowAnimations. The draggable and hideable
 * flags default to false and are copied onto the sheet's behavior only when onCreateDialog runs,
 * so setDraggable and setHideable must be called before the dialog is created. A back press goes
 * to the callback set through setOnBackListener when there is one, and otherwise to the default
 * dismissal.
 */
package com.core.uikit.containers

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import com.core.common.utils.CommonUtils
import app.fragment2.FragmentPopHelper
import styles.WindowAnimations
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomDialogFragment : BottomSheetDialogFragment(), ExposeTrackable {
    private var isDraggable = false
    private var isHideable = false
    var mOnBackCallback: (() -> Unit)? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                window?.setWindowAnimations(WindowAnimations.bottomAnim)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            override fun onBackPressed() {
                // When a callback is set, the default back handling does not run, so the sheet
                // stays open unless the callback closes it; the current time is recorded through
                // CommonUtils first.
                if (mOnBackCallback != null) {
                    CommonUtils.setStartTime(System.currentTimeMillis())
                    mOnBackCallback?.invoke()
                } else {
                    super.onBackPressed()
                }
            }

            override fun show() {
                // show is skipped when FragmentPopHelper reports the fragment as not operational,
                // or when the host activity is null, finishing or destroyed.
                if (FragmentPopHelper.isOperationalState(this@BaseBottomDialogFragment) && activity != null && !activity!!.isFinishing && activity != null && !activity!!.isDestroyed) {
                    super.show()
                }
            }
        }.also {
            it.behavior.isDraggable = isDraggable
            it.behavior.isHideable = isHideable
            it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    open fun setOnBackListener(callback: () -> Unit) {
        this.mOnBackCallback = callback
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The root view is removed from its parent so it does not stay attached there after the
        // fragment lets go of its view.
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
}
