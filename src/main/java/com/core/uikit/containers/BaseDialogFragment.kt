/*
 * Wraps a plain Dialog for subclasses, choosing its window animation from two flags, clearing the
 * window background and applying the outside-touch cancel setting when the dialog is created. The
 * setters only store values that onCreateDialog or the dialog's onCreate read later, so they take
 * effect only if called before the dialog is built. Back presses go to the callback set through
 * setOnBackListener when one is present. Showing is skipped when the host is finishing or
 * destroyed, or when FragmentPopHelper reports the fragment as not operational.
 */
package com.core.uikit.containers

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.fragment2.FragmentPopHelper
import styles.WindowAnimations
import com.core.common.utils.CommonUtils

abstract class BaseDialogFragment : DialogFragment(), ExposeTrackable {

    private var mCancelOnTouchOutSide: Boolean = true
    private var mIsShowAnim: Boolean = true
    private var mOnlyShowInAnim: Boolean = false

    var mOnBackCallback: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                // Both flags are checked in order, so if both were true the only-in animation set
                // second would win; setOnlyAnimIn clears mIsShowAnim in any case.
                if (mIsShowAnim) window?.setWindowAnimations(WindowAnimations.showAnim)
                if (mOnlyShowInAnim) window?.setWindowAnimations(WindowAnimations.onlyInAnim)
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
                if (FragmentPopHelper.isOperationalState(this@BaseDialogFragment) && activity != null && !activity!!.isFinishing && activity != null && !activity!!.isDestroyed) {
                    super.show()
                }
            }
        }.apply {
            // Reads the flag at creation time, so later calls to setCanceledOnTouchOutside do not
            // reach an existing dialog.
            setCanceledOnTouchOutside(mCancelOnTouchOutSide)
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

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Any exception from the FragmentManager transaction is caught, so a failed show
            // leaves no dialog and the caller is not told.
            super.show(manager, tag)
        } catch (e: Exception) {
            //no handle
        }

    }

    fun setCanceledOnTouchOutside(cancel: Boolean) {
        mCancelOnTouchOutSide = cancel
    }

    fun setOnlyAnimIn(onlyAnimIn: Boolean) {
        // With the full show animation off, onlyAnimIn true gives the dialog onlyInAnim alone,
        // while false leaves it with no custom window animation at all.
        setShowAnim(false)
        mOnlyShowInAnim = onlyAnimIn
    }

    fun setShowAnim(isShowAnim: Boolean) {
        mIsShowAnim = isShowAnim
    }
}
