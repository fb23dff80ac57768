/*
 * Shows the privileges of a Product, passed as a Serializable argument, under a header that counts
 * them. Only rights whose sku_type equals the product's sku_type are counted and listed, so the
 * header number and the grid always agree. sku_type 11 switches backgrounds, adapter mode and
 * column count. The view is built once and cached in binding.
 */
package com.zaldanor.business.pay.api.ui.coin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.BuyVipPrivilegeBinding
import com.core.common.utils.CommonUtils
import com.core.uikit.containers.BaseFragment
import com.zaldanor.business.pay.api.bean.Product
import com.zaldanor.business.pay.api.ui.coin.adapter.CoinMemberAdapter
import app.util.DensityUtils
import pay.DrawableIds
import pay.StringIds

class BuyVipPrivilegeFragment : BaseFragment(true) {
    private var product: Product? = null
    private var binding: BuyVipPrivilegeBinding? = null
    private var vipPrivilegeAdapter: CoinMemberAdapter? = null

    companion object {
        const val PARAM_PRODUCT = "product"
        fun newInstance(product: Product?): BuyVipPrivilegeFragment {
            val instance = BuyVipPrivilegeFragment()
            val bundle = Bundle()
            bundle.putSerializable(PARAM_PRODUCT, product)
            instance.arguments = bundle
            return instance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        product = arguments?.getSerializable(PARAM_PRODUCT) as Product?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (binding == null) {
            binding = BuyVipPrivilegeBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        // Counts rights matching the product's sku_type: with 5 rights of which 3 match, the
        // header reads "3" followed by the privilegeCountUnit string; a null product or list gives
        // 0.
        binding?.headerView?.let { header ->
            val memberPropsBeans = product?.new_vip_rights
            var size = 0
            if (product != null && memberPropsBeans != null) {
                val temp = memberPropsBeans.filter { prop ->
                    prop.sku_type == product?.sku_type
                }
                size = temp.size

            }
            header.text = String.format(
                "%d %s", size,
                CommonUtils.getAppContext().getString(StringIds.privilegeCountUnit)
            )
        }
        // sku_type 11 uses its own backgrounds, CoinMemberAdapter(context, 0, 11) and a two-column
        // grid; all others use three columns.
        if (product != null && product?.sku_type == 11) {
            binding?.headerView?.setBackgroundResource(DrawableIds.privilegeHeaderBgSku11)
            binding?.recyclerView?.setBackgroundResource(DrawableIds.privilegeListBgSku11)
            vipPrivilegeAdapter = CoinMemberAdapter(context, 0, 11)
            binding?.recyclerView?.layoutManager = GridLayoutManager(context, 2)
        } else {
            binding?.headerView?.setBackgroundResource(DrawableIds.privilegeHeaderBg)
            binding?.recyclerView?.setBackgroundResource(DrawableIds.privilegeListBg)
            vipPrivilegeAdapter = CoinMemberAdapter(
                context,
                3,
                12
            )
            binding?.recyclerView?.layoutManager = GridLayoutManager(context, 3)
            // The 26dp top margin is set only when the recycler view's params are
            // ConstraintLayout.LayoutParams, and reassigning them makes the new margin take
            // effect.
            val constraintLayoutParams =
                binding?.recyclerView?.layoutParams as? ConstraintLayout.LayoutParams
            constraintLayoutParams?.topMargin = DensityUtils.dp(26)
            binding?.recyclerView?.layoutParams = constraintLayoutParams
        }
        binding?.recyclerView?.adapter = vipPrivilegeAdapter

        // Uses the same sku_type filter as the header count, so a null product gives an empty
        // match rather than every item.
        vipPrivilegeAdapter?.setMembers(product?.new_vip_rights?.filter { bean ->
            bean.sku_type == product?.sku_type
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls setSelected(true) on the adapter as the fragment is destroyed.
        vipPrivilegeAdapter?.setSelected(true)
    }
}
