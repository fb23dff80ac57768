/*
 * Shows the user's premium purchase history as a list fed from PayApiClient.getPayHistory. The
 * first page loads when the view is first built, and load-more fetches pages after the stored
 * last_id and appends them to the kept result. mHistory holds the accumulated pages, and
 * requestListSuccess redraws from it, choosing the empty state or the list and turning load-more
 * on or off from is_over. Loading indicators are shown and hidden around each request through
 * MainThread.
 */
package com.zaldanor.business.pay.api.ui.coin

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.pay.tracking.PayEventTracker
import app.pay2.PayApiClient
import app.task.MainThread
import app.ui.binding.BuyPremiumHistoryBinding
import com.core.uikit.containers.BaseFragment
import com.core.uikit.view.UiKitRefreshLayout
import com.zaldanor.business.pay.api.bean.PayHistoryResult
import com.zaldanor.business.pay.api.ui.coin.adapter.PayHistoryAdapter
import dialog.NavigationDelegate
import java.util.ArrayList

class BuyPremiumHistoryFragment : BaseFragment(true) {
    private var binding: BuyPremiumHistoryBinding? = null
    private var adapter: PayHistoryAdapter? = null
    /**
     * Points at the same list object as mHistory.list once rendered, so appends to mHistory show
     * up here too.
     */
    private var mList: java.util.ArrayList<PayHistoryResult.PayHistoryItem>? = null
    /**
     * Accumulated history: replaced on refresh, extended in place on load-more.
     */
    private var mHistory: PayHistoryResult? = null

    override fun getName(): String {
        return "vip_center_page"
    }

    override fun getCnTitle(): String {
        return "会员中心页"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is kept across view recreation, so setup and the first request run only on
        // the first inflate.
        if (binding == null) {
            binding = BuyPremiumHistoryBinding.inflate(inflater, container, false)
            initView()
            initData()
        }
        return binding?.root
    }

    private fun initData() {
        getHistory(true)
    }


    private fun initView() {
        adapter = context?.let { PayHistoryAdapter(it) }
        binding?.recyclerView?.adapter = adapter
        // Both pull actions start off; requestListSuccess enables load-more once a page shows more
        // data remains.
        binding?.refreshLayout?.setRefreshEnable(false)
        binding?.refreshLayout?.setLoadMoreEnable(false)
        binding?.refreshLayout?.setLoadMoreEnable(false)
        binding?.refreshLayout?.setOnRefreshListener(object : UiKitRefreshLayout.RefreshListener {
            override fun onLoadMore() {
                super.onLoadMore()
                getHistory(false)
            }

            override fun onRefresh() {
                super.onRefresh()
                getHistory(true)
            }
        })

        // Back clears the whole navigation stack rather than popping one entry, and reports the
        // click.
        binding?.backView?.setOnClickListener {
            NavigationDelegate.clearStack()
            PayEventTracker.reportPayClick("return", "返回", "", "")
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun requestListSuccess() {
        binding?.refreshLayout?.stopRefreshAndLoadMore()
        // The list shown is the result stored in mHistory, so it includes every appended page.
        mList = mHistory?.list
        if (!mList.isNullOrEmpty()) {
            adapter?.setItems(mList)
            adapter?.notifyDataSetChanged()
            binding?.emptyGroup?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.VISIBLE
            binding?.refreshLayout?.visibility = View.VISIBLE
            // Only an explicit true stops paging; a null is_over counts as not over and leaves
            // load-more enabled.
            if (mHistory?.is_over == true) {
                binding?.refreshLayout?.setLoadMoreEnable(false)
            } else {
                binding?.refreshLayout?.setLoadMoreEnable(true)
            }
        } else {
            binding?.emptyGroup?.visibility = View.VISIBLE
            binding?.refreshLayout?.setLoadMoreEnable(false)
        }
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(true)
    }

    private fun getHistory(isRefresh: Boolean) {
        showLoading(null)
        // A refresh starts again from the first page, otherwise continue after the last loaded id
        val lastId = if (isRefresh) 0 else mHistory?.last_id
        PayApiClient().getPayHistory("premium", lastId) { ret, retObj ->
            hideLoading()
            // A call counts as success only when ret is true and at least one item came back, so
            // an empty page takes the else branch.
            if (ret && (retObj?.list?.size ?: 0) > 0) {
                if (isRefresh) {
                    mHistory = retObj
                } else {
                    mHistory?.is_over = retObj?.is_over
                    // Appends to the existing list in place; last_id is read from mHistory, so the
                    // next page request uses the value stored there.
                    mHistory?.list?.addAll(retObj?.list ?: ArrayList())
                }
                requestListSuccess()
            } else {
                if (isRefresh) {
                    binding?.emptyGroup?.visibility = View.VISIBLE
                    binding?.refreshLayout?.setLoadMoreEnable(false)
                } else {
                    // A failed or empty load-more copies is_over (null if retObj is null) and
                    // redraws the old items so load-more state is recomputed; for example a null
                    // result keeps load-more enabled.
                    mHistory?.is_over = retObj?.is_over
                    requestListSuccess()
                }
            }
        }
    }

    private fun showLoading(msg: String?) {
        MainThread.runDelayedOnMain {
            binding?.loadingView?.show(msg)
        }
    }

    private fun hideLoading() {
        MainThread.runDelayedOnMain {
            binding?.loadingView?.hide()
        }
    }
}
