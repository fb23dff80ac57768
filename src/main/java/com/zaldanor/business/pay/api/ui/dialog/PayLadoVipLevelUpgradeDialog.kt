/*
 * Dialog that shows a VIP description and a three-column grid of new VIP rights, both taken from a
 * MsgContent passed under PARAM_VIP_RIGHTS. onCreate reads the argument, and onCreateView inflates
 * and fills the views once per binding. onDestroyView releases the adapter's videos and clears the
 * binding, so the next view is built fresh.
 */
package com.zaldanor.business.pay.api.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import binding.LevelUpgradeBinding
import com.core.common.bean.msg.MsgContent
import com.core.uikit.containers.BaseDialogFragment
import com.zaldanor.business.pay.api.ui.coin.adapter.MemberPropsAdapter
import app.fragment2.FragmentPopHelper

class PayLadoVipLevelUpgradeDialog: BaseDialogFragment()  {
    private var binding: LevelUpgradeBinding? = null
    private var msgContent: MsgContent? = null
    private var vipPrivilegeAdapter: MemberPropsAdapter? = null

    /**
     * This relies on onCreate having already set msgContent. Otherwise the text and grid get null.
     */
    private fun initView() {
        binding?.descText?.setText(msgContent?.getVip_desc())
        vipPrivilegeAdapter =
            MemberPropsAdapter(context) { }
        binding?.recyclerView?.layoutManager = GridLayoutManager(context, 3)
        binding?.recyclerView?.adapter = vipPrivilegeAdapter
        vipPrivilegeAdapter?.setProps(msgContent?.getNew_vip_rights())
        binding?.confirmView?.let {
            it.setOnClickListener {
                // The dialog dismisses only while it is added and FragmentPopHelper reports an
                // operational state. dismissAllowingStateLoss also works after state has been
                // saved.
                if (isAdded && FragmentPopHelper.isOperationalState(this@PayLadoVipLevelUpgradeDialog)) {
                    this.dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument or a value of another type gives null instead of throwing.
        msgContent = arguments?.getSerializable(PARAM_VIP_RIGHTS).let { content ->
            if (content is MsgContent) {
                content
            } else null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = LevelUpgradeBinding.inflate(inflater)
            initView()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Videos are released before the binding is dropped, while the adapter's views still
        // exist.
        vipPrivilegeAdapter?.releaseVideos()
        binding = null
    }

    companion object {
        const val PARAM_VIP_RIGHTS = "vip_rights"
    }
}
