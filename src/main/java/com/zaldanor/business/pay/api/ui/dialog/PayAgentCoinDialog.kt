/*
 * Lists the members who provide diamonds, and lets the user open a chat with one of them or
 * cancel. The list field must be set before the view is created, because the adapter is built from
 * it once in onCreateView; PayAgentCoinDialogInjection fills it from the "agent_user_list" value.
 * Tapping a member dismisses the dialog, records a click and routes to that member's conversation.
 */
package com.zaldanor.business.pay.api.ui.dialog

import analytics.EventTracker
import app.fragment2.FragmentPopHelper
import databinding.PayAgentCoinBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.core.common.bean.member.response.CommonMemberBean
import com.core.common.utils.setOnNoDoubleClickListener
import com.core.uikit.containers.BaseDialogFragment
import com.zaldanor.business.pay.api.ui.dialog.adapter.MemberListAdapter
import dialog.NavigationDelegate
import app.permission.safeGetListItem
import router.Router

/**
 * 钻石提供方列表
 */
class PayAgentCoinDialog : BaseDialogFragment() {
    private var binding: PayAgentCoinBinding? = null

    /**
     * Item clicks look up the conversation id in this field at click time, while the adapter keeps
     * the list it was given at creation.
     */
    var list: List<CommonMemberBean>? = null

    companion object {
        const val TAG = "PayRetainDialog"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = PayAgentCoinBinding.inflate(inflater)
            Router.attach(this)
            initView()
            initData()
        }
        return binding?.root
    }

    private fun initView() {
        // Exposure is reported when the view is first built, not on each resume.
        EventTracker.trackPopupExpose(
            "",
            "",
            "center",
            "diamond_sellers_list_pop"
        )
        binding?.cancel?.setOnNoDoubleClickListener {
            EventTracker.trackAppClick(
                elementContent = "cancel",
                elementContentCN = "取消",
                commonPopupType = "diamond_sellers_list_pop"
            )
            dismiss()
        }
    }

    private fun initData() {
        binding?.recyclerView?.run {
            val adapter = MemberListAdapter(list)
            // The position is resolved through safeGetListItem, and the conversation_id passed to
            // the route can be null.
            adapter.onItemClick = { position ->
                dismiss()
                EventTracker.trackAppClick(
                    elementContent = "chat",
                    elementContentCN = "聊天",
                    commonPopupType = "diamond_sellers_list_pop"
                )
                Router.route("/msg/conversation_detail")
                    .withParam(
                        "conversation_id", list.safeGetListItem(position)?.converstaion_id
                    )
                    .navigate()
            }
            this.adapter = adapter
        }
    }

    private fun closeDialog() {
        if (this.isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }
}
