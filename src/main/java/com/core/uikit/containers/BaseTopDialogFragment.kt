/*
 * Base class for dialog fragments that appear from the top. Its Dialog uses the top animation and
 * a transparent window, and gives back presses to an optional callback instead of the default
 * handling. It shows only while the fragment and host activity can still display it.
 */
package com.core.uikit.containers

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.core.common.utils.CommonUtils
import app.fragment2.FragmentPopHelper
import uikit.BaseActivityStateChecker

abstract class BaseTopDialogFragment : DialogFragment(), ExposeTrackable {
    private var mOnBackCallback: (() -> Unit)? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                if (null != mOnBackCallback) {
                    CommonUtils.setStartTime(System.currentTimeMillis())
                    mOnBackCallback?.invoke()
                } else {
                    super.onBackPressed()
                }
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                // Unlike the full-screen base, this base has no flag to turn the animation off.
                window?.setWindowAnimations(BaseActivityStateChecker.TOP_ANIM)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            override fun show() {
                // If the activity is null, finishing or destroyed, or the fragment is not
                // operational, show does nothing.
                if (FragmentPopHelper.isOperationalState(this@BaseTopDialogFragment) && activity?.isFinishing == false && activity?.isDestroyed == false) {
                    super.show()
                }
            }
        }
    }

    override fun onDestroyView() {
        // After the base teardown, the fragment's view, if still set, is detached from whatever
        // parent holds it.
        super.onDestroyView()
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    /**
     * 设置返回键回调。当dialog监听返回按钮点击时，将会调用
     */
    open fun setOnBackListener(callback: () -> Unit) {
        this.mOnBackCallback = callback
    }
}
