/*
 * Hosts a list of voice room bags that is handed in through newInstance, which stores it in the
 * arguments. onCreate reads the list back, onCreateView inflates the binding once, and
 * onViewCreated builds a PayVoiceRoomDailyDialogAdapter and loads the bags into it. The fragment
 * registers itself as the adapter's item listener.
 */
package com.zaldanor.business.pay.api.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.core.uikit.containers.BaseFragment
import com.zaldanor.business.pay.api.bean.Product
import com.zaldanor.business.pay.api.ui.dialog.adapter.PayVoiceRoomDailyDialogAdapter
import app.ui.binding.PayVoiceRoomBagsFragmentBinding

class PayVoiceRoomBagsFragment : BaseFragment(),
    PayVoiceRoomDailyDialogAdapter.VoiceRoomDailyItemListener {

    private var binding: PayVoiceRoomBagsFragmentBinding? = null
    private var data: ArrayList<Product.VoiceRoomBag>? = null
    private var adapter: PayVoiceRoomDailyDialogAdapter? = null

    companion object {

        private const val PARAMS_BAG: String = "params_bag"

        /**
         * A null list is stored as it is and later reaches setBags as null.
         */
        fun newInstance(data: ArrayList<Product.VoiceRoomBag>?): PayVoiceRoomBagsFragment {
            val fragment = PayVoiceRoomBagsFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(PARAMS_BAG, data)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        data = arguments?.getSerializable(PARAMS_BAG) as? ArrayList<Product.VoiceRoomBag>?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is never cleared, so a recreated view reuses the same inflated root.
        if (binding == null) {
            binding = PayVoiceRoomBagsFragmentBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        if (binding != null) {
            // The adapter is created only when the fragment has a context; otherwise adapter is
            // null and the RecyclerView gets no adapter.
            adapter = context?.let { PayVoiceRoomDailyDialogAdapter(it, this) }
            binding?.recyclerView?.adapter = adapter
            adapter?.setBags(data)
            // notifyDataSetChanged redraws the whole list after setBags; the annotation on
            // initView silences the lint check for this call.
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onItemSelected(bag: Product.VoiceRoomBag?, selectDaysIndex: Int) {
    }
}
