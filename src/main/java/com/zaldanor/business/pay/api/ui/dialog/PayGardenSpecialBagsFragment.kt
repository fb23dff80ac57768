/*
 * Shows a product's bags in a list and, when the product has pending bag images, a banner card
 * above it. newInstance stores the Product in the arguments, onCreate reads it back, and
 * onViewCreated calls initView to build the list adapter and banner from it. onCreateView inflates
 * only while binding is null, so a recreated view reuses the same binding. bannerObserverAdded
 * makes sure the banner's lifecycle observer is added at most once.
 */
package com.zaldanor.business.pay.api.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.BannerCardBinding
import com.core.common.utils.hideView
import com.core.common.utils.showView
import com.core.uikit.containers.BaseFragment
import com.zaldanor.business.pay.api.bean.Product
import com.zaldanor.business.pay.api.ui.dialog.adapter.BagImageBannerAdapter
import com.zaldanor.business.pay.api.ui.dialog.adapter.BagListAdapter

class PayGardenSpecialBagsFragment : BaseFragment(), BagListAdapter.BagListener  {
    private var binding: BannerCardBinding? = null
    private var adapter: BagListAdapter? = null
    private var product: Product? = null
    /**
     * Becomes true after the first registration, so a later initView call on the reused binding
     * does not add the banner lifecycle observer a second time.
     */
    private var bannerObserverAdded = false

    companion object {

        private const val PARAMS_PRODUCT = "params_product"

        fun newInstance(data: Product): PayGardenSpecialBagsFragment {
            val fragment = PayGardenSpecialBagsFragment()
            val bundle = Bundle()
            bundle.putSerializable(PARAMS_PRODUCT, data)
            fragment.arguments = bundle
            return fragment
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        binding?.run {
            // With no context the adapter stays null, so every following adapter call is skipped
            // and the list shows nothing.
            adapter = context?.let { BagListAdapter(it, this@PayGardenSpecialBagsFragment) }
            recyclerView.adapter = adapter
            adapter?.setBags(product?.voice_room_bags)
            adapter?.notifyDataSetChanged()
            banner.let { bgner ->
                product?.wait_issue_bag_list?.let {
                    if (it.isNotEmpty()) {
                        cardView.showView()
                        bgner.setAdapter(BagImageBannerAdapter(it))
                        if (!bannerObserverAdded) {
                            bgner.addBannerLifecycleObserver(this@PayGardenSpecialBagsFragment)
                            bannerObserverAdded = true
                        }
                    } else {
                        cardView.hideView()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument or a value that is not a Product leaves product null. initView then
        // passes null bags and skips the banner.
        arguments?.getSerializable(PARAMS_PRODUCT)?.let {
            if (it is Product) {
                product = it
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is created once and reused when the view is recreated.
        if (binding == null) {
            binding = BannerCardBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onItemSelected(bag: Product.VoiceRoomBag?, position: Int) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
