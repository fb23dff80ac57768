/*
 * Base class for dialog fragments that fill the screen. Its Dialog sends back presses to an
 * optional callback, uses a transparent window with an optional enter animation, and shows only
 * while the fragment and host activity can still display it. After the view is created, the root
 * is sized to the display.
 */
package com.core.uikit.containers

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.core.common.utils.CommonUtils
import app.fragment2.FragmentPopHelper
import uikit.BaseActivityStateChecker

abstract class BaseFullScreenDialogFragment : DialogFragment(), ExposeTrackable {
    /**
     * When this is set, the callback replaces the default back handling entirely, so the callback
     * must dismiss the dialog itself if that is wanted.
     */
    var mOnBackCallback: (() -> Unit)? = null
    private var mIsShowAnim = true

    abstract val binding: ViewBinding?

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
                // This flag is read once, in the dialog's onCreate, so setShowAnim only takes
                // effect if it is called before the dialog is first created.
                if (mIsShowAnim) {
                    window?.setWindowAnimations(BaseActivityStateChecker.FULL_SCREEN_ANIM)
                }
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            override fun show() {
                // Showing silently does nothing unless the helper reports an operational state and
                // the host activity exists and is neither finishing nor destroyed.
                if (FragmentPopHelper.isOperationalState(this@BaseFullScreenDialogFragment) && activity?.isFinishing == false && activity?.isDestroyed == false) {
                    super.show()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTheme()
    }

    private fun initTheme() {
        val dm = DisplayMetrics()
        // If the activity is null, the metrics keep their zero defaults and the root gets a width
        // and height of 0. If the root has no layout params, nothing changes.
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        binding?.root?.layoutParams?.width = dm.widthPixels
        binding?.root?.layoutParams?.height = dm.heightPixels
    }

    open fun setOnBackListener(callback: () -> Unit) {
        this.mOnBackCallback = callback
    }

    fun setShowAnim(isShowAnim: Boolean) {
        mIsShowAnim = isShowAnim
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Any exception from the base show is caught and dropped, so a failed show leaves no
        // dialog and the caller is not told.
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
        }
    }
}
