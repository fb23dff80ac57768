/*
 * Asks the user to confirm toggling the block state of one member, then sends the change through
 * RelationRepository. newInstance stores the current state, the member id and a gender flag in the
 * arguments. onCreateView reads them and wires the views each time a fresh binding is inflated.
 * Confirm sends the opposite of the stored state and shows a loading view during the request. It
 * toasts any returned message and, on success, dismisses the dialog and posts a relation-refresh
 * event.
 */
package com.member.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import databinding.BlockConfirmBinding
import app.log.MemberRouter
import app.log.StringRes
import app.util.DensityUtils
import api.RelationRepository
import com.core.common.event.member.EventRefreshMemberRelation
import com.core.common.utils.ToastUtils
import com.core.uikit.containers.BaseDialogFragment
import eventbus.EventBusHelper

class BlockConfirmDialog : BaseDialogFragment() {
    private var binding: BlockConfirmBinding? = null
    private var isBlocked = false
    private var memberId: String? = null
    private var isFemale: Boolean = false
    private val TAG = BlockConfirmDialog::class.java.simpleName

    companion object {
        @JvmStatic
        fun newInstance(isBlocked: Boolean, memberId: String?, isFemale: Boolean): BlockConfirmDialog {
            return BlockConfirmDialog().apply {
                val bundle = Bundle()
                bundle.putBoolean("is_blocked", isBlocked)
                bundle.putString("member_id", memberId)
                bundle.putBoolean("is_female", isFemale)
                arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onDestroyView clears binding, so a new view re-reads the arguments and wires the
        // listeners again.
        if(binding == null){
            binding = BlockConfirmBinding.inflate(inflater)
            initData()
            initView()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun initData() {
        // Missing arguments fall back to not blocked and not female.
        isBlocked = arguments?.getBoolean("is_blocked", false) == true
        memberId = arguments?.getString("member_id", "")
        isFemale = arguments?.getBoolean("is_female", false) == true
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        dialog?.window?.setLayout(DensityUtils.dp(288), ViewGroup.LayoutParams.WRAP_CONTENT)
        // The gender flag only chooses which confirmation text is shown.
        binding?.tvContent?.text = getString(if (isFemale) StringRes.blockConfirmFemale else StringRes.blockConfirmMale)
        binding?.tvCancel?.setOnClickListener { dismiss() }
        binding?.tvConfirm?.setOnClickListener {
            // Sends the inverse of the stored state, so a member who is already blocked gets
            // unblocked.
            block(!isBlocked)
        }
    }

    private fun block(block: Boolean) {
        val module = MemberRouter.module
        module.debug(TAG,"block::block=$block")
        showLoading()
        // If the callback arrives after the view is gone, the safe calls on binding make the
        // loading updates do nothing.
        RelationRepository.setBlockState(memberId, block) { isSuccess: Boolean, msg: String? ->
            hideLoading()

            if (!TextUtils.isEmpty(msg)){
                ToastUtils.showToast(msg)
            }
            // On failure the dialog stays open, so the user can confirm again or cancel.
            if (isSuccess) {
                dismiss()
                // notify page state changed
                EventBusHelper.post(EventRefreshMemberRelation())
            }
        }
    }

    private fun showLoading() {
        binding?.loadingView?.isVisible = true
        binding?.loadingView?.show()
    }

    private fun hideLoading() {

        binding?.loadingView?.hide()
        binding?.loadingView?.isVisible = false
    }
}
