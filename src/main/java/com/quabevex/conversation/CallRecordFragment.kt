/*
 * Shows a three-tab call history screen: a ViewPager of list fragments, a clickable tab indicator
 * above it and a dismissible hint. onCreate reads the starting tab from the arguments and clamps
 * it. onCreateView builds the binding once, and initViews wires up the pager, adapter, indicator
 * and hint. Page selections and the initial tab both feed pagePoint, which logs one page view per
 * tab. Tab titles, child fragments and pagePoint cases all follow index order 0 to 2, so the three
 * must change together.
 */
package com.quabevex.conversation

import app.anchor.CallFlags
import analytics.EventTracker
import app.databinding.FragmentCallRecordBinding
import app.live.api.LiveRoomApi
import logging.LoggerFactory
import app.util.DensityUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import res.StringRes
import res.ColorRes
import res.BubbleDrawables
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.uikit.containers.BaseFragment
import com.quabevex.conversation.adapter.TabFragmentAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import network.RetrofitClient

class CallRecordFragment : BaseFragment() {

    companion object {
        const val TAG = "CallRecordFragment"
        private const val COME_FROM = "come_from"

        /**
         * Build instances through this so the starting tab reaches onCreate in the arguments
         * bundle.
         */
        fun newInstance(comeFrom: Int): CallRecordFragment {
            val args = Bundle()
            val fragment = CallRecordFragment()
            args.putInt(COME_FROM, comeFrom)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Titles are read from the app context once per fragment instance, and index i labels the
     * child at fragments[i].
     */
    private val mTabTitles = listOf(
        CommonUtils.getAppContext().getString(StringRes.allCallsTab),
        CommonUtils.getAppContext().getString(StringRes.missedCallsTab),
        CommonUtils.getAppContext().getString(StringRes.matchedRecordsTab))
    private lateinit var mAdapter: TabFragmentAdapter
    /**
     * Only a placeholder: onCreate always overwrites it before any view is built.
     */
    private var comeFrom = 3

    private val fragments = ArrayList<Fragment>()

    /**
     * Internal so PageTitleClickListener can reach the pager; it stays null until onCreateView
     * inflates it.
     */
    internal var binding: FragmentCallRecordBinding? = null

    override fun getName(): String {
        return "all_calls"
    }

    override fun getCnTitle(): String {
        return "所有通话"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the tab is 1. With arguments but no key, the default 3 is used, and
        // the clamp below turns it into 0.
        comeFrom = arguments?.getInt(COME_FROM, 3) ?: 1
        LoggerFactory.getLogger().d(TAG, "onCreate :: comeFrom :: $comeFrom")
        // Only tabs 0 and 1 can be requested: for example, newInstance(2) yields 2 here and is
        // reset to 0, the first tab.
        if (comeFrom > 1 || comeFrom < 0) {
            comeFrom = 0
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Once set, the binding is reused, so initViews runs only while binding is still null and
        // the views are not wired twice.
        if (binding == null) {
            binding = FragmentCallRecordBinding.inflate(inflater, container, false)
            initViews()
        }
        return binding?.root
    }

    private fun initViews() {
        // Cleared first so the list holds exactly the three children created here, in tab order.
        fragments.clear()
        fragments.add(CallRecordListFragment.newInstance(3))
        fragments.add(CallRecordListFragment.newInstance(1))
        fragments.add(CallRecordListFragment.newInstance(4))
        mAdapter = TabFragmentAdapter(fragments, childFragmentManager)
        binding?.viewPager?.adapter = mAdapter
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                pagePoint(position)
            }

        })
        // The listener is attached first so a jump to tab 1 reports through onPageSelected. A
        // pager already on tab 0 does not fire that callback, hence the explicit pagePoint call
        // for 0.
        binding?.viewPager?.currentItem = comeFrom
        if (comeFrom == 0) {
            pagePoint(comeFrom)
        }
        binding?.magicIndicator?.apply {
            setBackgroundResource(BubbleDrawables.indicatorBackground)
            navigator = CommonNavigator(context).apply {
                adapter = object : CommonNavigatorAdapter() {
                    // The count comes from fragments while titles come from mTabTitles[index], so
                    // both lists must keep the same size.
                    override fun getCount(): Int {
                        return fragments.size
                    }

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {

                        val color = ContextCompat.getColor(CommonUtils.getAppContext(), ColorRes.titleText)
                        val clipColor =
                            ContextCompat.getColor(CommonUtils.getAppContext(), ColorRes.titleClip)
                        return ClipPagerTitleView(context).apply {
                            setPadding(DensityUtils.dp(20), 0, DensityUtils.dp(20), 0)
                            setTextColor(color)
                            setClipColor(clipColor)
                            text = mTabTitles[index]
                            textSize = DensityUtils.dp(14).toFloat()
                            // Each title gets its own listener carrying its index, so a tap moves
                            // the pager to that tab.
                            setOnClickListener(PageTitleClickListener(this@CallRecordFragment,index))
                        }
                    }

                    override fun getIndicator(context: Context?): IPagerIndicator {
                        return LinePagerIndicator(context).apply {
                            lineHeight = DensityUtils.dp(30).toFloat()
                            roundRadius = DensityUtils.dp(8).toFloat()
                            xOffset = DensityUtils.dp(5).toFloat()
                            yOffset = DensityUtils.dp(5).toFloat()
                            setColors(
                                ContextCompat.getColor(
                                    CommonUtils.getAppContext(),
                                    ColorRes.indicatorLine
                                )
                            )
                        }
                    }
                }
            }
            // Binding makes the indicator follow pager scrolls and selections.
            ViewPagerHelper.bind(this, binding?.viewPager)
        }
        // The hint is made visible only when CallFlags.pending is set; otherwise its visibility
        // from the layout is left as is.
        if (CallFlags.pending) {
            binding?.hintView?.visibility = View.VISIBLE
        }

        binding?.hintButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The hint hides at once, while CallFlags.pending is cleared only inside the
                // report's result callback, so the flag stays set until that callback runs.
                binding?.hintView?.visibility = View.GONE
                RetrofitClient.instance.create(LiveRoomApi::class.java)
                    .reportGuidance("video_history").async {
                        setOnResult { _, _ ->
                            CallFlags.pending = false
                        }
                    }

            }

        })
    }

    /**
     * Maps a tab index to its page-view event; indices outside 0 to 2 record nothing.
     */
    private fun pagePoint(position: Int) {
        when (position) {
            0 -> {
                EventTracker.trackPageView("all_calls_page", "所有来电页")
            }
            1 -> {
                EventTracker.trackPageView("missed_calls_page", "未接来电页")
            }
            2 -> {
                EventTracker.trackPageView("matched_records_page", "匹配记录页")
            }
        }
    }
}
