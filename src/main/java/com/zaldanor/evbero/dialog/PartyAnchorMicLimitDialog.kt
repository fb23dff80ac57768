/*
 * Shows a full-screen, undimmed dialog with a progress bar, time text and content text, and
 * reports the user's choice through a Boolean callback. create packs progress, time and content
 * into the arguments bundle and stores the callback directly on the instance. onCreate reads the
 * bundle back, and onViewCreated then sizes the root to the screen, fills the views and wires the
 * listeners. Confirm reports true, while a back press or a tap on the background reports false,
 * and each path then goes through safeDismiss. The callback is not in the bundle, so a fragment
 * re-created from saved state has a null callback and its clicks only dismiss.
 */
package com.zaldanor.evbero.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import databinding.DialogPartyAnchorMicLimitBinding
import app.fragment2.FragmentPopHelper
import app.fragment2.ScreenUtils
import com.core.common.listeners.NoDoubleClickListener

class PartyAnchorMicLimitDialog : DialogFragment() {

    companion object {

        fun create(progress: Int?, time: String?, content: String?, callback: (Boolean) -> Unit): PartyAnchorMicLimitDialog {
            return PartyAnchorMicLimitDialog().apply {
                val arg = Bundle()
                // A null progress is stored as 0, so onCreate always reads back a number.
                arg.putInt("progress", progress ?: 0)
                arg.putString("time", time)
                arg.putString("content", content)
                arguments = arg
                this@apply.callback = callback
            }
        }
    }

    /**
     * Guards onStart so the window styling runs only once per instance, not on every restart.
     */
    private var isSet: Boolean = false

    private var mBinding: DialogPartyAnchorMicLimitBinding? = null

    private var progress: Int? = null
    private var time: String? = null
    private var content: String? = null
    private var callback: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progress = arguments?.getInt("progress")
        time = arguments?.getString("time")
        content = arguments?.getString("content")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            override fun onBackPressed() {
                // A back press counts as declining, so it reports false before closing.
                this@PartyAnchorMicLimitDialog.callback?.invoke(false)
                safeDismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses an existing binding, and onDestroyView clears it so a fresh view is inflated the
        // next time.
        if (mBinding == null) {
            mBinding = DialogPartyAnchorMicLimitBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTheme()
        initView()
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onStart() {
        if (!isSet) {
            isSet = true
            // Clears the window background and dim so the layout's own full-screen background
            // shows, and makes the width span the screen.
            dialog?.window?.setBackgroundDrawable(null)
            dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            dialog?.window?.setDimAmount(0.0f)
            dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        }
        super.onStart()
    }

    private fun initTheme() {
        // With no activity attached, width and height fall back to 0.
        mBinding?.root?.layoutParams?.width = activity?.let { ScreenUtils.getScreenWidth(it) } ?: 0
        mBinding?.root?.layoutParams?.height = activity?.let { ScreenUtils.getScreenHeight(it) } ?: 0
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initView() {
        mBinding?.apply {
            // With max set to 100, progress reads as a percentage: a value of 40 fills 40% of the
            // bar.
            progressBar.max = 100
            progressBar.progress = progress ?: 0
            tvTime.text = time
            tvContent.text = content
        }
    }

    private fun initListener() {
        mBinding?.apply {
            vBackground.setOnClickListener {
                callback?.invoke(false)
                safeDismiss()
            }
            // consumes clicks on the content so they don't reach the background
            clContainer.setOnClickListener {
            }
            btnConfirm.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {
                    callback?.invoke(true)
                    safeDismiss()
                }
            })
        }
    }

    private fun safeDismiss() {
        // Dismisses only while the fragment is added and the helper reports an operational state,
        // and allowing state loss lets it run after state has been saved.
        if (isAdded && FragmentPopHelper.isOperationalState(this)){
            dismissAllowingStateLoss()
        }
    }
}
