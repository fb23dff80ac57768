/*
 * Shows a dialog with an icon, an expiry line, a horizontal row of privilege items and a dismiss
 * button, in an SVIP or a VIP variant chosen by the sku type in its arguments. onCreate reads the
 * sku type and the rights list, then onCreateView inflates the binding and runs initView, which
 * fills the views, builds a CoinMemberAdapter and reports a popup exposure. onDestroyView drops
 * the binding, so a recreated view rebuilds the adapter and reports the exposure again.
 */
package com.zaldanor.business.pay.api.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.common.bean.member.response.MemberPropsBean
import com.core.common.utils.CommonUtils
import com.core.uikit.containers.BaseDialogFragment
import com.zaldanor.business.pay.api.ui.coin.adapter.CoinMemberAdapter
import app.ui.binding.ButtonRecyclerTextBinding
import app.fragment2.FragmentPopHelper
import pay.DrawableIds
import pay.StringIds
import app.pay.tracking.PayEventTracker
import user.UserManager

class PayVipReceiveAwardDialog : BaseDialogFragment() {

    /**
     * Non-null only while a view exists; clearing it in onDestroyView is what lets onCreateView
     * run initView again.
     */
    private var binding: ButtonRecyclerTextBinding? = null
    private var vipPrivilegeAdapter: CoinMemberAdapter? = null
    private var skuType: Int? = null
    private var vipRights: List<MemberPropsBean>? = null

    private fun initView() {
        // A skuType of 12 selects the SVIP content; null (no arguments) or any other value,
        // including the 0 that getInt returns for a missing key, falls to the VIP branch.
        when (skuType) {
            12 ->{
                //VIP 收到赠送弹窗，svip权益icon
                this.binding?.imageView?.setImageResource(DrawableIds.svipPrivilegeIcon)
                // vip_info is read with a safe call, so a null vip_info passes null as the format
                // argument.
                this.binding?.textView?.text = CommonUtils.getAppContext().getString(StringIds.svipExpireTip,
                    UserManager.getInstance().getCurrentUser().vip_info?.svip_expire_format
                )
                this.vipPrivilegeAdapter = CoinMemberAdapter(context, 4, 12)
                PayEventTracker.reportPopupExpose(position = "center", type = "svip_privileges_collect_pop")
            }
            else ->{
                //VIP 收到赠送弹窗，vip权益icon
                this.binding?.imageView?.setImageResource(DrawableIds.vipPrivilegeIcon)
                this.binding?.textView?.text = CommonUtils.getAppContext().getString(StringIds.vipExpireTip,
                    UserManager.getInstance().getCurrentUser().vip_info?.new_vip_expire_format
                )
                this.vipPrivilegeAdapter = CoinMemberAdapter(context, 2, 11)
                PayEventTracker.reportPopupExpose(position = "center", type = "vip_privileges_collect_pop")
            }
        }
        this.binding?.recyclerView?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        this.binding?.recyclerView?.adapter = vipPrivilegeAdapter
        // The members come from the arguments read in onCreate; a missing key or a value that is
        // not an ArrayList reaches setMembers as null.
        vipPrivilegeAdapter?.setMembers(vipRights)
        this.binding?.button?.setOnClickListener {
            // The dialog closes only while it is still added and
            // FragmentPopHelper.isOperationalState agrees; dismissAllowingStateLoss does not throw
            // if the host's state has already been saved.
            if (isAdded) {
                if (FragmentPopHelper.isOperationalState(this)) {
                    this.dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        skuType = arguments?.getInt(PARAM_SKU_TYPE)
        vipRights =
            arguments?.getSerializable(PARAM_VIP_RIGHTS) as? ArrayList<MemberPropsBean>?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (this.binding == null) {
            this.binding = ButtonRecyclerTextBinding.inflate(inflater)
            initView();
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        vipPrivilegeAdapter?.setSelected(true)
        binding = null
    }

    companion object {
        const val PARAM_SKU_TYPE = "sku_type"
        const val PARAM_VIP_RIGHTS = "vip_rights"
    }

}
