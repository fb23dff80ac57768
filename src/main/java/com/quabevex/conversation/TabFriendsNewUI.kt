/*
 * Hosts three conversation list pages in a ViewPager with a tab strip above it, where the middle
 * tab carries a count badge. onCreateView inflates the binding once and calls initViews, which
 * builds the three TabFriendsUI pages, hands them to the pager adapter and sets up a
 * CommonNavigator whose titles and indicator follow the pager through ViewPagerHelper. Each page
 * selection is stored in mCurrentPos, reported to posCallback and logged as a page view. The count
 * reported by the middle page goes both to callback and to the badge text. create sets both
 * callbacks before any view exists, so the first position report at the end of initViews already
 * reaches posCallback.
 */
package com.quabevex.conversation

import analytics.EventTracker
import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.uikit.containers.BaseFragment
import databinding.TabFriendsNewBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule
import pager.ConversationPagerAdapter
import res.BubbleDrawables
import res.ColorRes
import res.LayoutIds
import res.StringRes
import app.util.DensityUtils

class TabFriendsNewUI : BaseFragment() {

    private var binding: TabFriendsNewBinding? = null
    private var mAdapter: ConversationPagerAdapter? = null
    /**
     * Keyed by page index 0 to 2 and shared by the pager adapter and the navigator, whose tab
     * count comes from its size; that size must not exceed mTabTitles, which getTitleView indexes
     * directly.
     */
    private val fragments = SparseArray<Fragment>()
    /**
     * Resolved once from the app context when the fragment is constructed, in the same order as
     * the fragments keys: online, important, all.
     */
    private val mTabTitles: List<String> = listOf(
        CommonUtils.getAppContext().getString(StringRes.tab_online),
        CommonUtils.getAppContext().getString(StringRes.tab_important),
        CommonUtils.getAppContext().getString(StringRes.tab_all)
    )

    /**
     * Receives the index of the page that is showing, both on first build and on every later
     * selection.
     */
    private var posCallback: ((Int) -> Unit)? = null
    /**
     * Receives the count reported by the middle page, before the badge is updated.
     */
    private var callback: ((Int) -> Unit)? = null
    /**
     * Starts at 0, so the first build reports and logs the first page.
     */
    private var mCurrentPos = 0

    companion object {
        private val TAG: String = TabFriendsNewUI::class.java.simpleName

        fun create(posCallback: ((Int) -> Unit)?, callback: ((Int) -> Unit)?): TabFriendsNewUI {
            val fragment = TabFriendsNewUI()
            fragment.setCallback(callback)
            fragment.setPosCallback(posCallback)
            return fragment
        }
    }

    private fun initViews() {

        fragments.put(0, TabFriendsUI.newInstance(1))
        // Only the middle page gets a listener. A count of 150 shows "99+", 7 shows "7", and 0
        // hides the badge.
        fragments.put(1, TabFriendsUI.newInstance(2) {
            callback?.invoke(it)
            // If the count arrives before the navigator has created the middle title view,
            // badgeTextView is still null and only callback is told.
            badgeTextView?.apply {
                text = String.format("%s", if (it > 99) "99+" else "$it")
                visibility = if (it > 0) View.VISIBLE else View.GONE
            }
        })
        fragments.put(2, TabFriendsUI.newInstance(3))
        mAdapter = ConversationPagerAdapter(childFragmentManager, fragments)
        binding?.viewPager?.adapter = mAdapter
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Called only on a real change of page, which is why initViews reports the starting
            // page itself at the end.
            override fun onPageSelected(position: Int) {
                mCurrentPos = position
                posCallback?.invoke(mCurrentPos)
                pagePoint(mCurrentPos)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding?.magicIndicator?.apply {
            setBackgroundResource(BubbleDrawables.bg_tab_bubble)
            navigator = CommonNavigator(context).apply {
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int = fragments.size()
                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        val badgePagerTitleView = BadgePagerTitleView(context)
                        val clipPagerTitleView = ClipPagerTitleView(context).apply {
                            setPadding(DensityUtils.dpToPx(20), 0, DensityUtils.dpToPx(20), 0)
                            setTextColor(
                                ContextCompat.getColor(
                                    CommonUtils.getAppContext(),
                                    ColorRes.tabText
                                )
                            )
                            clipColor = ContextCompat.getColor(
                                CommonUtils.getAppContext(),
                                ColorRes.clipColor
                            )
                            text = mTabTitles[index]
                            textSize = DensityUtils.dpToPx(14).toFloat()
                            // A tap only changes the pager's item; the indicator and title colours
                            // then follow through the ViewPagerHelper binding.
                            setOnClickListener(object : NoDoubleClickListener() {
                                override fun onNoDoubleClick(v: View) {
                                    binding?.viewPager?.currentItem = index
                                }
                            })
                        }

                        badgePagerTitleView.innerPagerTitleView = clipPagerTitleView
                        // Keeps the badge when its tab is selected, so its visibility depends only
                        // on the count.
                        badgePagerTitleView.setAutoCancelBadge(false)
                        // Only the middle tab gets a badge view, kept in the field so the middle
                        // page's count listener can update it.
                        if (index == 1) {
                            badgeTextView = LayoutInflater.from(context)
                                .inflate(LayoutIds.badge_view, null) as? TextView
                            badgePagerTitleView.badgeView = badgeTextView
                            // Anchors the badge to the right edge of the title content, pulled 6dp
                            // back toward the text.
                            badgePagerTitleView.xBadgeRule = BadgeRule(
                                BadgeAnchor.CONTENT_RIGHT,
                                DensityUtils.dpToPx(-6)
                            )
                        }
                        return badgePagerTitleView
                    }

                    override fun getIndicator(context: Context?): IPagerIndicator {
                        val linePagerIndicator = LinePagerIndicator(context).apply {
                            lineHeight = DensityUtils.dpToPx(30).toFloat()
                            roundRadius = DensityUtils.dpToPx(8).toFloat()
                            xOffset = DensityUtils.dpToPx(5).toFloat()
                            yOffset = DensityUtils.dpToPx(5).toFloat()
                            setColors(
                                ContextCompat.getColor(
                                    CommonUtils.getAppContext(),
                                    ColorRes.indicatorColor
                                )
                            )
                        }
                        return linePagerIndicator
                    }
                }
            }
            ViewPagerHelper.bind(this, binding?.viewPager)
        }

        // Setting the adapter does not fire onPageSelected for page 0, so the starting page is
        // logged and reported here.
        pagePoint(mCurrentPos)
        posCallback?.invoke(mCurrentPos)
    }

    /**
     * 标签埋点
     */
    private fun pagePoint(position: Int) {
        // Positions other than 0, 1 and 2 log nothing.
        when (position) {
            0 -> {
                EventTracker.trackPageView("message_online_list_page", "在线消息列表页")
            }

            1 -> {
                EventTracker.trackPageView("message_like_list_page", "重要消息列表页")
            }

            2 -> {
                EventTracker.trackPageView("message_all_list_page", "所有消息列表页")
            }
        }
    }


    /**
     * Set while the navigator builds the middle title view and read by the middle page's count
     * listener.
     */
    private var badgeTextView: TextView? = null

    private fun setCallback(callback: ((Int) -> Unit)?) {
        this.callback = callback
    }

    private fun setPosCallback(posCallback: ((Int) -> Unit)?) {
        this.posCallback = posCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding survives view recreation, so pages, listeners and the navigator are built
        // only once and later calls return the same root.
        if (binding == null) {
            binding = TabFriendsNewBinding.inflate(inflater, container, false)
            initViews()
        }
        return binding?.root
    }
}
