/*
 * Shows a bottom-sheet list of members for one target id and hands a tapped member back to the
 * caller. newInstance puts the optional target id into the arguments and keeps the click callback
 * in a field. onCreate reads the id back. The first onCreateView inflates the layout, wires the
 * adapter and LiveData observers, then asks the view model to load. Each list emission or error
 * switches between the loading view, the list and the empty group, and onStart restyles the window
 * once before the dialog is shown.
 */
package com.zaldanor.evbero.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.PartyLiveRequestCoinsListBinding
import app.viewmodel.MicListViewModel
import com.core.common.bean.member.Member
import com.core.uikit.containers.LiveBaseBottomDialogFragment
import com.zaldanor.evbero.dialog.adapter.EvbeRoRequestCoinListAdapter

class NorviTraRequestCoinsListDialog : LiveBaseBottomDialogFragment() {
    companion object {

        const val REQUEST_TARGET_ID = "request_target_id"
        const val AVATAR = 0
        const val TAG = "NorviTraRequestCoinsListDialog"

        fun newInstance(
            targetId: String?,
            onItemClick: (Member) -> Unit
        ): NorviTraRequestCoinsListDialog {
            val fragment = NorviTraRequestCoinsListDialog()
            val args = Bundle()
            // A null targetId leaves the key out of the Bundle, so onCreate reads null and the
            // load is requested with a null id.
            targetId?.let { args.putString(REQUEST_TARGET_ID, it) }
            fragment.arguments = args
            fragment.setCallback(onItemClick)
            return fragment
        }
    }

    private var binding: PartyLiveRequestCoinsListBinding? = null

    private val mEvbeRoViewModel: MicListViewModel by lazy {
        ViewModelProvider(this).get(MicListViewModel::class.java)
    }
    private var isSet = false
    private var mList: MutableList<Member>? = null
    private var adapter: EvbeRoRequestCoinListAdapter? = null
    private var targetId: String? = null

    private var callback: ((Member) -> Unit)? = null

    /**
     * The callback lives only in this field, not in the arguments Bundle, and is invoked from the
     * adapter's avatar click.
     */
    private fun setCallback(callback: ((Member) -> Unit)?) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        targetId = arguments?.getString(REQUEST_TARGET_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding check builds the view, adapter and observers only once; a later call while
        // the binding is kept returns the same root without loading again.
        if (binding == null) {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            binding = PartyLiveRequestCoinsListBinding.inflate(inflater, container, false)
            initView()
            initData()
        }
        return binding ?.root
    }

    private fun initData() {
        mEvbeRoViewModel.loadReceiveGiftList(targetId)
    }

    private fun initView() {
        context?.let {
            binding?.loadingView?.show()
            binding?.emptyGroup?.visibility = View.GONE
            binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
            // Only click type AVATAR (0) does anything: it dismisses the dialog first, then passes
            // the member to the callback if the member is non-null; any other type is ignored.
            adapter = EvbeRoRequestCoinListAdapter(
                mContext = it,
                onItemClick = { clickType, clickMember ->
                    when (clickType) {
                        AVATAR -> {
                            dismissAllowingStateLoss()
                            clickMember?.let { callback?.invoke(it) }
                        }

                    }
                }
            )
            binding?.recyclerView?.adapter = adapter
        }
        // Observed with the fragment as lifecycle owner. A null list and an empty list both show
        // the empty group; only a non-empty list reaches the adapter and makes the recycler view
        // visible.
        mEvbeRoViewModel.micListLiveData?.observe(this) { member ->
            binding?.loadingView?.hide()
            mList = member?.data_list
            mList?.let {
                if (mList?.isEmpty() == true) {
                    binding?.emptyGroup?.visibility = View.VISIBLE
                } else {
                    adapter?.setMembers(mList)
                    adapter?.notifyDataSetChanged()
                    binding?.emptyGroup?.visibility = View.GONE
                    binding?.recyclerView?.visibility = View.VISIBLE
                }
            } ?: run {
                binding?.emptyGroup?.visibility = View.VISIBLE
            }

        }

        // An error hides the spinner and shows the empty group, leaving any list already in the
        // adapter as it was.
        mEvbeRoViewModel.errorLiveData?.observe(this) {
            binding?.loadingView?.hide()
            binding?.emptyGroup?.visibility = View.VISIBLE
        }

    }

    /**
     * The isSet flag applies the window styling only on the first start: bottom gravity, full
     * width, no background, no dim and no decor padding, all set before super.onStart shows the
     * dialog.
     */
    override fun onStart() {
        if (!isSet) {
            isSet = true
            dialog?.apply {
                window?.attributes?.gravity = Gravity.BOTTOM
                window?.setBackgroundDrawable(null)
                window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
                window?.setDimAmount(0f)
                window?.decorView?.setPadding(0,0,0,0)
            }
        }
        super.onStart()
    }
}
