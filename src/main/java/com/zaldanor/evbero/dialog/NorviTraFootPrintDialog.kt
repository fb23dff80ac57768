/*
 * Shows a bottom sheet listing PartyFootPrint entries for one scene, fed by a FootPrintViewModel.
 * onCreate reads the scene, title and name from the arguments. onCreateView inflates the binding
 * once, then runs initView before initData, so the observers on footPrintLiveData and
 * errorLiveData are in place before the first load is requested. Each result hides the loading
 * view, stops the refresh layout, and then either shows the empty group or hands the list to the
 * adapter. A missing scene falls back to "party" in every request and in the adapter.
 */
package com.zaldanor.evbero.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.common.norvitra.bean.PartyFootPrint
import com.core.common.utils.CommonUtils
import com.core.uikit.containers.BaseBottomDialogFragment
import com.core.uikit.view.UiKitRefreshLayout
import com.zaldanor.evbero.dialog.adapter.EvbeRoRequestFootPrintListAdapter
import databinding.FootPrintDialogBinding
import party.R
import app.viewmodel.FootPrintViewModel

class NorviTraFootPrintDialog() : BaseBottomDialogFragment() {

    private var scene: String? = null
    private var title: String? = null
    private var cnName: String? = null
    private var binding: FootPrintDialogBinding? = null

    private var adapter: EvbeRoRequestFootPrintListAdapter? = null
    private var mList: List<PartyFootPrint>? = null
    /**
     * ViewModelProvider(this) scopes the model to this fragment, so the first load and every
     * load-more go through the same instance.
     */
    private val mEvbeRoViewModel: FootPrintViewModel? by lazy {
        ViewModelProvider(this).get(
            FootPrintViewModel::class.java
        )
    }

    companion object {
        const val CNNAME = "name"
        const val REQUEST_SCENE = "scene"
        const val TITLE = "title"
        const val TAG = "NorviTraFootPrintDialog"
    }


    /**
     * Dragging and hiding the sheet are both turned off, so the sheet closes from code, such as
     * the adapter's close lambda below.
     */
    init {
        setDraggable(false)
        setHideable(false)
    }

    private fun initData() {
        // The flag is true for the opening request; the load-more listener sends false with the
        // same scene.
        mEvbeRoViewModel?.let {
            it.loadFootPrints(scene ?: "party", true)
        }
    }

    private fun initView() {
        context?.let { it ->
            binding?.loadingView?.show()
            binding?.tipText?.text =
                CommonUtils.getAppContext().getString(R.string.foot_print_tip) + "😄"
            binding?.emptyGroup?.visibility = View.GONE
            binding?.recyclerView?.layoutManager = LinearLayoutManager(it)
            // The trailing lambda is the adapter's close hook; dismissAllowingStateLoss keeps it
            // from throwing once state has been saved.
            adapter = EvbeRoRequestFootPrintListAdapter(
                it,
                scene ?: "party",
                title,
                cnName
            ) {
                dismissAllowingStateLoss()
            }
            binding?.recyclerView?.adapter = adapter
            // Pull-to-refresh stays off. Load-more starts off and is turned on only by a non-empty
            // result whose is_over is not true.
            binding?.refreshLayout?.setRefreshEnable(false)
            binding?.refreshLayout?.setLoadMoreEnable(false)
            /*刷新列表事件*/
            binding?.refreshLayout?.setOnRefreshListener(object : UiKitRefreshLayout.RefreshListener {
                override fun onLoadMore() {
                    super.onLoadMore()
                    mEvbeRoViewModel?.loadFootPrints(
                        scene ?: "party",
                        false
                    )
                }
            })
        }
        // A null result or an empty friends list shows the empty group and leaves the adapter
        // untouched. For example, a first page of 10 with is_over false enables load-more, and a
        // later empty page disables it again.
        mEvbeRoViewModel?.footPrintLiveData?.observe(this) { it ->
            binding?.loadingView?.hide()
            binding?.refreshLayout?.stopRefreshAndLoadMore()
            mList = it?.friends
            if (mList == null || mList?.size == 0) {
                binding?.emptyGroup?.visibility = View.VISIBLE
                binding?.refreshLayout?.setLoadMoreEnable(false)
            } else {
                adapter?.setFootPrints(mList)
                adapter?.notifyDataSetChanged()
                binding?.emptyGroup?.visibility = View.GONE
                binding?.recyclerView?.visibility = View.VISIBLE
                binding?.refreshLayout?.visibility = View.VISIBLE
                if (it?.is_over == true) {
                    binding?.refreshLayout?.setLoadMoreEnable(false)
                } else {
                    binding?.refreshLayout?.setLoadMoreEnable(true)
                }
            }
        }
        // An error ends loading the same way as an empty result, with the empty group shown and
        // load-more off, whatever the list already shows.
        mEvbeRoViewModel?.errorLiveData?.observe(this) {
            binding?.loadingView?.hide()
            binding?.refreshLayout?.stopRefreshAndLoadMore()
            binding?.emptyGroup?.visibility = View.VISIBLE
            binding?.refreshLayout?.setLoadMoreEnable(false)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys leave the fields null, and scene then falls back to "party" wherever it is
        // used.
        arguments?.let {
            scene = it.getString(REQUEST_SCENE)
            title = it.getString(TITLE)
            cnName = it.getString(CNNAME)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onCreateView can run again for the same instance; keeping the first binding avoids a
        // second set of observers and a second opening load.
        if (binding == null) {
            binding = FootPrintDialogBinding.inflate(inflater, container, false)
            initView()
            initData()
        }
        return binding?.root
    }
}
