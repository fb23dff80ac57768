/*
 * Shows a full-screen bottom dialog whose close and confirm buttons both just dismiss it.
 * newInstance stores isSetting in the arguments, turning null into false, and keeps the callback
 * in a field. onCreateView inflates the binding, onViewCreated sizes the root and then wires the
 * listeners, and onDestroyView drops the binding again. Clicks on the content area are consumed so
 * they do not reach the views behind it.
 */
package com.quararo.iwee.live.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment2.FragmentPopHelper
import app.fragment2.ScreenUtils
import binding.WorkingGuideDialogBinding
import com.core.common.listeners.NoDoubleClickListener
import com.core.uikit.containers.BaseBottomDialogFragment

class WorkingGuideDialog: BaseBottomDialogFragment() {

    /**
     * Kept only in this field, not in the arguments bundle, so it is set only on instances built
     * through newInstance.
     */
    private var callback: ((Boolean) -> Unit)? = null

    /**
     * Non-null from onCreateView until onDestroyView.
     */
    private var mBinding: WorkingGuideDialogBinding? = null


    companion object {
        const val TAG = "PermissionGuideDialog"

        fun newInstance(isSetting: Boolean?=false, callback: (Boolean) -> Unit): WorkingGuideDialog {
            val dialog = WorkingGuideDialog()
            val bundle = Bundle().apply {
                // A null isSetting is stored as false, so the argument is always a plain boolean.
                putBoolean("isSetting", isSetting ?: false)
            }
            dialog.arguments = bundle
            dialog.callback = callback  // 保存回调
            return dialog
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses a still-living binding; after onDestroyView a new one is inflated.
        if (mBinding==null){
            mBinding = WorkingGuideDialogBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTheme()
        initListener()
    }


    /**
     * Sets the root's layout params to full screen width and height, or 0 for each when no
     * activity is attached.
     */
    private fun initTheme() {
        //适配宽高
        mBinding?.let { binding ->
            binding.root?.layoutParams?.width = activity?.let { ScreenUtils.getScreenWidth(it) }?:0
        }
        mBinding?.let { binding ->
            binding.root?.layoutParams?.height = activity?.let { ScreenUtils.getScreenHeight(it) }?:0
        }
    }





    private fun initListener(){
        mBinding?.let { binding ->
            binding.btnClose.setOnClickListener {
               safeDismiss()
            }
            // 拦截点击，避免关闭弹窗
            binding.layoutContent.setOnClickListener {  }

            // Confirm goes through NoDoubleClickListener, while close uses a plain listener; both
            // end in safeDismiss.
            binding.btnConfirm.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    safeDismiss()
                }
            })
        }
    }

    /**
     * Skips dismissal unless the fragment is added and FragmentPopHelper reports it operational;
     * dismissAllowingStateLoss still works after state was saved.
     */
    private fun safeDismiss() {
        if (!isAdded || !FragmentPopHelper.isOperationalState(this)) return
        dismissAllowingStateLoss()
    }
}
