/*
 * Shows a full-screen work invitation whose price line is built from a serialized MsgContent, and
 * reports the user's choice through a callback. newInstance puts the message in the arguments and
 * the callback in a field. onCreate reads the message back, and onViewCreated then runs initTheme,
 * initView and initListener in that order, all through the binding that onCreateView inflates.
 * Reject and accept both dismiss first and then invoke the callback with false or true; accept
 * also posts EventWorkingStatus(1) on the event bus. Close only dismisses and leaves the callback
 * uncalled.
 */
package com.quararo.iwee.live.ui.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment2.FragmentPopHelper
import app.fragment2.ScreenUtils
import app.resources2.DrawableIds
import app.resources2.ResIdsPrimary
import binding.WorkInviteDialogBinding
import com.core.common.bean.msg.MsgContent
import com.core.common.event.live.EventWorkingStatus
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.SpannableUtils
import com.core.uikit.containers.BaseDialogFragment
import eventbus.EventBusHelper

class WorkInviteDialog : BaseDialogFragment(){
    /**
     * Read back in onCreate from the "msg" argument; stays null when that argument is absent.
     */
    private var msg: MsgContent?=null

    /**
     * Kept only in this field, not in the arguments bundle, so it is set only on instances built
     * through newInstance.
     */
    private var callback: ((Boolean) -> Unit)? = null

    /**
     * Non-null from onCreateView until onDestroyView; every use goes through ?. because of this.
     */
    private var mBinding: WorkInviteDialogBinding?=null

    companion object {
        fun newInstance(msg: MsgContent, callback: (Boolean) -> Unit): WorkInviteDialog {
            val dialog = WorkInviteDialog()
            val bundle = Bundle().apply {
                putSerializable("msg", msg)
            }
            dialog.arguments = bundle
            dialog.callback = callback  // 保存回调
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nullable cast yields null when the "msg" key is missing.
        msg = arguments?.getSerializable("msg") as MsgContent?
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses a binding that still exists; after onDestroyView clears it, the next view
        // creation inflates a fresh one.
        if (mBinding==null){
            mBinding = WorkInviteDialogBinding.inflate(inflater, container, false)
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
        initView()
        initListener()
    }


    /**
     * Stretches the root's layout params to the screen width and height; with no attached activity
     * each dimension falls back to 0.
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

    private fun initView() {
        mBinding?.let { binding ->
            val builder = SpannableStringBuilder()
            builder.append(CommonUtils.appContext.getString(ResIdsPrimary.work_invite_price_prefix))
            builder.append(" ")
            // Falls back to 200 when msg or its video_income is null, giving text such as prefix,
            // " ", "200", coin icon, "/", suffix, then the content.
            builder.append((msg?.video_income ?: 200).toString())
            val coinIcon =
                SpannableUtils.createSpacedIcon(CommonUtils.appContext, DrawableIds.work_invite_price_icon, 12, 12)
            builder.append(coinIcon)
            builder.append("/")
            builder.append(CommonUtils.appContext.getString(ResIdsPrimary.work_invite_price_suffix))
            builder.append(msg?.content.toString())

            binding.tvContent.text = builder
        }
    }



    private fun initListener(){
        mBinding?.let { binding ->
            binding.btnClose.setOnClickListener {
                safeDismiss()
            }
            // 拦截点击，避免关闭弹窗
            binding.layoutContent.setOnClickListener {  }

            // Dismissal is requested before the callback, so the callback runs while the dialog is
            // already on its way out.
            binding.btnReject.setOnClickListener {
                safeDismiss()
                callback?.invoke(false)
            }

            // Only accept uses NoDoubleClickListener; its handler posts the status event before
            // reporting true.
            binding.btnAccept.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    safeDismiss()
                    EventBusHelper.post( EventWorkingStatus(1))
                    callback?.invoke(true)
                }
            })
        }
    }

    /**
     * Does nothing when the fragment is not added or FragmentPopHelper reports it not operational;
     * dismissAllowingStateLoss lets dismissal go ahead even after state has been saved.
     */
    private fun safeDismiss() {
        if (!isAdded || !FragmentPopHelper.isOperationalState(this)) return
        dismissAllowingStateLoss()
    }
}
