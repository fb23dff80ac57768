/*
 * Shows the rights of one VIP level, passed in through the fragment arguments, as a three-column
 * grid under the level's border image. newInstance stores the level in the arguments, onCreate
 * reads it back, and the first onCreateView builds the binding and adapter from it. Tapping a grid
 * item opens a description dialog for that level and item. Each resume rebinds the grid, and
 * destroying the fragment asks the adapter to release its videos.
 */
package com.zaldanor.business.pay.api.ui.coin

import dialog.NavigationDelegate
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.RecyclerPanelBinding
import com.core.uikit.containers.BaseFragment
import com.zaldanor.business.pay.api.bean.VipRight
import com.zaldanor.business.pay.api.ui.coin.adapter.MemberPropsAdapter
import com.zaldanor.business.pay.api.ui.dialog.PayLadoVipPrivilegeDescDialog
import dialog.Navigator
import image.ImageLoader

class BuyLadoVipPrivilegeFragment : BaseFragment(true) {
    private var binding: RecyclerPanelBinding? = null
    private var vipLevel: VipRight.VipLevel? = null
    private var vipPrivilegeAdapter: MemberPropsAdapter? = null

    private fun initView() {
        ImageLoader.load(binding?.imageView, vipLevel?.border_url)
        vipPrivilegeAdapter = MemberPropsAdapter(context) {
            // The lambda argument is the tapped item; the dialog receives it together with the
            // level captured at onCreate.
            NavigationDelegate.showDialog(PayLadoVipPrivilegeDescDialog.newInstance(vipLevel, it))
        }
        binding?.recyclerView?.layoutManager = GridLayoutManager(context, 3)
        binding?.recyclerView?.adapter = vipPrivilegeAdapter
        vipPrivilegeAdapter?.setProps(vipLevel?.vip_rights)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The literal key must match PARAM_VIP_LEVEL; if it differs, or there are no arguments,
        // vipLevel stays null.
        vipLevel = arguments?.getSerializable("vip_level") as VipRight.VipLevel?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives view destruction, so a re-created view reuses the same root and
        // initView runs only once per fragment instance.
        if (binding == null) {
            binding = RecyclerPanelBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Done in onDestroy rather than onDestroyView because the adapter lives as long as the
        // cached binding.
        vipPrivilegeAdapter?.releaseVideos()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        vipPrivilegeAdapter?.notifyDataSetChanged()
    }

    companion object {
        const val PARAM_VIP_LEVEL = "vip_level"
        fun newInstance(vipLevel: VipRight.VipLevel?): BuyLadoVipPrivilegeFragment {
            val args = Bundle().apply {
                putSerializable(PARAM_VIP_LEVEL, vipLevel)
            }
            return BuyLadoVipPrivilegeFragment().apply {
                arguments = args
            }
        }
    }
}
