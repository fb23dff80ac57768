/*
 * Shows the privileges of a Product, passed as a Serializable argument, in a three-column grid for
 * a dialog. The product is read in onCreate, and the adapter mode is then chosen in onCreateView
 * from whether sku_type is 11. The binding is kept so the grid is set up once per fragment
 * instance.
 */
package com.zaldanor.business.pay.api.ui.coin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.RecyclerViewBinding
import com.core.uikit.containers.BaseFragment
import com.zaldanor.business.pay.api.bean.Product
import com.zaldanor.business.pay.api.ui.coin.adapter.CoinMemberAdapter

class BuyVipDialogPrivilegeFragment : BaseFragment(true) {
    private var product: Product? = null
    private var binding: RecyclerViewBinding? = null
    private var vipPrivilegeAdapter: CoinMemberAdapter? = null

    companion object {
        const val PARAM_PRODUCT = "product"
        /**
         * Packs the product into the arguments bundle under PARAM_PRODUCT; onCreate reads it back.
         */
        fun newInstance(product: Product?): BuyVipDialogPrivilegeFragment {
            val instance = BuyVipDialogPrivilegeFragment()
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
            binding = RecyclerViewBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        binding?.recyclerView?.layoutManager = GridLayoutManager(context, 3)
        // sku_type 11 builds CoinMemberAdapter(context, 1, 11); any other or null product uses
        // (context, 3, 12).
        vipPrivilegeAdapter = if (product != null && product?.sku_type == 11) {
            CoinMemberAdapter(context, 1, 11)
        } else {
            CoinMemberAdapter(
                context,
                3,
                12
            )
        }
        binding?.recyclerView?.adapter = vipPrivilegeAdapter
        // Passes the whole new_vip_rights list without filtering by sku_type.
        vipPrivilegeAdapter?.setMembers(product?.new_vip_rights)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls setSelected(true) on the adapter when the fragment is destroyed, not when its view
        // is.
        vipPrivilegeAdapter?.setSelected(true)
    }
}
