/*
 * Fills a gift panel's paging list in one of three layouts and shows its empty-state views, using
 * a layout inflated from GiftSubPanelBinding. The base class's setData picks initHorView,
 * initHorLineView or initVerView by orientation. Each of these replaces the shared data list, sets
 * a grid layout manager if none exists, then fills the adapter, gives it the stored listener and
 * attaches it. The two horizontal paths post their work to the list, and initHorView also builds
 * the page dots and resets the page.
 */
package com.business.gift.panel.subpanel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.business.gift.common.widget.GiftRecyclerViewPager
import com.core.common.bean.gift.Gift
import app.log2.LogFacade
import gift.list.GiftHorizontalAdapter
import gift.list.GiftListAdapter
import gift2.GiftSorter
import giftpanel.GiftPanel
import databinding.GiftSubPanelBinding

/**
 * @desc 礼物面板View
 */
class GiftSubPClassicView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GiftSubPView(context, attrs, defStyleAttr) {
    private val TAG = "GiftClassicSubPanel"

    private var mListener: GiftPanel.GiftPanelListener? = null
    /**
     * Holds the inflated layout; reading binding while this is still null throws.
     */
    private var _binding: GiftSubPanelBinding? = null
    private val binding get() = _binding!!

    // 默认的Adapter
    private var mAdapter: GiftPanel.GiftPanelAdapter<out RecyclerView.ViewHolder>? =
        GiftListAdapter()

    /**
     * Inflates only while no binding is held, attaching the layout to this view; the base class
     * first calls this from its constructor.
     */
    override fun bindView(): View {

        if (_binding == null) {
            _binding = GiftSubPanelBinding.inflate(LayoutInflater.from(context), this, true)
        }
        return binding.root
    }

    override fun getData(): ArrayList<out Gift> {
        return getMData()
    }

    /**
     * Overrides the base accessors, so the base setAdapter and every fill here use this view's
     * field, which starts as a GiftListAdapter.
     */
    override fun getMAdapter(): GiftPanel.GiftPanelAdapter<out RecyclerView.ViewHolder>? {
        return mAdapter
    }

    override fun setMAdapter(value: GiftPanel.GiftPanelAdapter<out RecyclerView.ViewHolder>?) {
        mAdapter = value
    }

    override fun getPackageNoDataView(): View? {
        return binding.layoutPackageNoData
    }

    override fun getNoDataView(): View? {
        return binding.layoutNoData
    }

    override fun getRecyclerView(): GiftRecyclerViewPager? {
        return binding.rvGift
    }

    override fun initHorView(data: List<Gift>, selectIndex: Int) {
        getMAdapter()?.setNeedReset(true)
        getMData().clear()
        // Sorted with GiftSorter before storing, unlike the other two paths, which keep the
        // caller's order.
        getMData().addAll(GiftSorter.sortGiftList(data))
        // The value setTotalItemCount returns for the gift count becomes the adapter's full total
        // size; zero or less, including when there is no list widget, stops here with nothing
        // attached.
        val fullTotalSize = getFullTotalSize(getMData().size)
        if (fullTotalSize <= 0) {
            return
        }
        // Posted to the list's queue, so itemWidth is read when the posted block runs rather than
        // now.
        binding.rvGift?.post(Runnable {
            binding.rvGift?.run {
                // Two rows scrolling sideways; a manager set earlier is kept, even one from
                // another orientation.
                if (layoutManager == null) {
                    layoutManager = GridLayoutManager(
                        this@GiftSubPClassicView.context, 2, GridLayoutManager.HORIZONTAL, false
                    )
                }
                val itemWidth = binding.rvGift?.itemWidth ?: 0
                LogFacade.debug(TAG, "calc itemWidth = $itemWidth")
                (getMAdapter() as? GiftHorizontalAdapter)?.setFullTotalSize(
                    fullTotalSize
                )
                (getMAdapter() as? GiftHorizontalAdapter)?.setItemWidth(
                    itemWidth
                )
                // Size and width reach only a GiftHorizontalAdapter; any adapter then gets the
                // data, panel type, orientation and selected index.
                getMAdapter()?.fillData(
                    this@GiftSubPClassicView.context, getMData(), getMPanelType(), getMOrientation(), selectIndex
                )
                getMAdapter()?.setListener(mListener)
                binding.rvGift?.setAdapter(getMAdapter())
                LogFacade.debug(TAG, "fillData notifyDataSetChanged :: ")
                // Full refresh after attaching, then one dot per page of gifts and a jump to the
                // first page (the last in RTL).
                getMAdapter()?.notifyDataSetChanged()
                addIndicators(
                    getMData().size, getMIsBlackBg()
                )
                resetIndex()
            }
        })
    }

    override fun initHorLineView(data: List<Gift>) {
        getMAdapter()?.setNeedReset(true)

        getMData().clear()
        getMData().addAll(data)

        binding.rvGift?.run {
            // Sets the item count to 4 before getFullTotalSize asks the same widget for the total.
            this.setMItemCount(4)
        }
        val fullTotalSize = getFullTotalSize(getMData().size)
        if (fullTotalSize <= 0) {
            return
        }
        binding.rvGift?.post(Runnable {
            binding.rvGift?.run {
                if (layoutManager == null) {
                    // One row scrolling sideways; the selection is fixed at 0 and no page dots are
                    // added on this path.
                    layoutManager = GridLayoutManager(
                        this@GiftSubPClassicView.context, 1, GridLayoutManager.HORIZONTAL, false
                    )
                }
                val itemWidth = binding.rvGift?.itemWidth ?: 0
                LogFacade.debug(TAG, "calc itemWidth = $itemWidth")
                (getMAdapter() as? GiftHorizontalAdapter)?.setFullTotalSize(
                    fullTotalSize
                )
                (getMAdapter() as? GiftHorizontalAdapter)?.setItemWidth(
                    itemWidth
                )
                getMAdapter()?.fillData(
                    this@GiftSubPClassicView.context, getMData(), getMPanelType(), getMOrientation(), 0
                )
                getMAdapter()?.setListener(mListener)
                binding.rvGift?.setAdapter(getMAdapter())
                LogFacade.debug(TAG, "fillData notifyDataSetChanged :: ")
                getMAdapter()?.notifyDataSetChanged()

                resetIndex()
            }
        })

    }

    override fun initVerView(data: List<Gift>, selectIndex: Int) {
        // Runs at once, with no reset flag, posting or total size: a 4-column grid using
        // GridLayoutManager's default vertical scrolling.
        getMData().clear()
        getMData().addAll(data)

        if (binding.rvGift?.layoutManager == null) {
            binding.rvGift?.layoutManager = GridLayoutManager(context, 4)
        }
        getMAdapter()?.fillData(
            context, getMData(), getMPanelType(), getMOrientation(), selectIndex
        )
        getMAdapter()?.setListener(mListener)
        binding.rvGift?.setAdapter(getMAdapter())
    }

    override fun startItemAnimal(index: Int, total: Int, totalDuration: Long) {

    }


    override fun refreshView() {
        getMAdapter()?.notifyDataSetChanged()
    }

    /**
     * Stored so later fills pass it to the adapter; taps on the no-data layout go to its onClick,
     * and do nothing while it is null.
     */
    override fun setListener(listener: GiftPanel.GiftPanelListener?) {
        this.mListener = listener
        getMAdapter()?.setListener(mListener)
        binding.layoutNoData.setOnClickListener {
            mListener?.onClick(it)
        }
    }


}
