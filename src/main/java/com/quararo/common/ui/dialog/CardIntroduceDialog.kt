/*
 * Shows a full-screen informational dialog on a transparent window that closes on back, on a tap
 * anywhere on its root, or on a tap on the footer icon, with each path going through safeDismiss.
 * onCreateDialog supplies a Dialog whose show does nothing unless the fragment is in an
 * operational state and its activity exists and is neither finishing nor destroyed. onViewCreated
 * then sizes the root to the screen and attaches the no-double-click listeners.
 */
package com.quararo.common.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.SimpleItemBinding
import app.fragment2.FragmentPopHelper
import app.fragment2.ScreenUtils
import com.core.common.utils.setOnNoDoubleClickListener

class CardIntroduceDialog : DialogFragment() {
   val TAG = CardIntroduceDialog::class.java.simpleName

    companion object {
        fun newInstance() = CardIntroduceDialog().apply {
            arguments = Bundle()
        }
    }

    private var mContext: Context? = null
    private var mBinding: SimpleItemBinding? = null

    private fun safeDismiss() {
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            /**
             * Back goes through the same state-checked dismiss as the taps, not the default
             * cancel.
             */
            override fun onBackPressed() {
                safeDismiss()
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                // The transparent window background lets the full-screen layout draw its own
                // backdrop.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            override fun show() {
                if (!FragmentPopHelper.isOperationalState(this@CardIntroduceDialog)) {
                    return
                }

                // Comparing with != false means a null activity also counts as finishing, so show
                // is skipped.
                if (activity?.isFinishing != false || activity?.isDestroyed != false) {
                    return
                }

                super.show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = SimpleItemBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes onCreateView inflate a new one the next time a view is
        // created.
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTheme()
        initListener()
    }

    private fun initListener() {
        mBinding?.apply {
            rootLayout.setOnNoDoubleClickListener {
                safeDismiss()
            }
            footerIcon.setOnNoDoubleClickListener {
                safeDismiss()
            }
        }
    }

    private fun initTheme() {
        mBinding?.apply {
            // When the fragment has no activity, both sizes fall back to 0.
            root.layoutParams?.width = activity?.let { ScreenUtils.getScreenWidth(it) } ?: 0
            root.layoutParams?.height = activity?.let { ScreenUtils.getScreenHeight(it) } ?: 0
        }
    }
}
