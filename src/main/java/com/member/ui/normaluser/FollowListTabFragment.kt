/*
 * Shows two tabbed lists, follow and followed, in a ViewPager with a MagicIndicator tab strip
 * above it. onAttach calls Router.inject before the views are built, so any values injected into
 * follow_type, follow_num and followed_num are set when initViews reads them. initViews creates
 * one FollowListFragment per tab and stores it in mTabFragments. It hands that array to the pager
 * adapter, builds a title view per tab from mTabTitles, and binds the indicator to the pager. It
 * then picks the starting tab from follow_type.
 */
package com.member.ui.normaluser

import pager.ConversationPagerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.uikit.view.EmptyPageChangeListener
import com.core.uikit.view.TransitionPagerTitleView
import com.member.common.base.MemberVMFragment
import app.databinding2.MagicTabBinding
import app.fragment2.FragmentPopHelper
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import app.log.ColorRes
import app.log.StringRes
import router.Router
import app.util.DensityUtils
import app.member.viewmodel.EmptyPropsViewModel

class FollowListTabFragment : MemberVMFragment<MagicTabBinding, EmptyPropsViewModel>(true) {

    /**
     * Only the value 1 opens on the second tab. Null or any other value leaves the pager on the
     * first tab.
     */
    var follow_type: Int? = null

    /**
     * The count given to the first tab. Null is passed on as 0.
     */
    var follow_num: Int? = null

    /**
     * The count given to the second tab. Null is passed on as 0.
     */
    var followed_num: Int? = null

    private var mViewPageAdapter: ConversationPagerAdapter? = null

    /**
     * Read by tab position in getTitleView, so this list needs at least as many entries as
     * mTabFragments has keys.
     */
    private val mTabTitles = listOf(
        CommonUtils.getAppContext().getString(StringRes.tab_follow),
        CommonUtils.getAppContext().getString(StringRes.tab_followed)
    )

    /**
     * Keys 0 and 1 are the pager positions. getCount uses its size, so the indicator and the pager
     * always agree on the tab count.
     */
    private val mTabFragments = SparseArray<Fragment>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Router.inject(this)
        // The ViewModel is scoped to this fragment, so it is kept for as long as this fragment is.
        mViewModel = ViewModelProvider(this).get(EmptyPropsViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MagicTabBinding {
        return MagicTabBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        // The first argument matches the pager position. For example, a null follow_num gives
        // createInstance(0, 0).
        mTabFragments.put(0, FollowListFragment.createInstance(0,follow_num?:0))
        mTabFragments.put(1, FollowListFragment.createInstance(1,followed_num?:0))

        // Uses childFragmentManager, so the page fragments are nested under this fragment's
        // lifecycle.
        mViewPageAdapter = ConversationPagerAdapter(childFragmentManager, mTabFragments)
        mBinding?.viewPager?.adapter = mViewPageAdapter
        mBinding?.viewPager?.addOnPageChangeListener(FollowListTabPageChangeListener())

        mBinding?.magicIndicator?.apply {
            setBackgroundColor(Color.TRANSPARENT)
            val commonNavigator = CommonNavigator(context).apply {
                isReselectWhenLayout = false
            }
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = mTabFragments.size()

                @SuppressLint("InflateParams")
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    // The badge view is what the navigator receives. The text view built below
                    // becomes its inner title.
                    val badgePagerTitleView: BadgePagerTitleView = BadgePagerTitleView(context)

                    val simplePagerTitleView = TransitionPagerTitleView(context)
                    // The 20dp right padding spaces each title from the next.
                    simplePagerTitleView.setPadding(0, 0, DensityUtils.dp2px(20), 0)
                    simplePagerTitleView.normalColor =
                        ContextCompat.getColor(CommonUtils.getAppContext(), ColorRes.tab_normal)
                    simplePagerTitleView.selectedColor =
                        ContextCompat.getColor(CommonUtils.getAppContext(), ColorRes.tab_selected)
                    simplePagerTitleView.text = mTabTitles[index]
                    //切换
                    simplePagerTitleView.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            // Tapping a title moves the pager to that tab. The bound indicator
                            // then updates the title colours.
                            mBinding?.viewPager?.currentItem = index
                        }

                    })
                    badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                    return badgePagerTitleView
                }

                override fun getIndicator(context: Context?): IPagerIndicator {
                    return EmptyPageChangeListener()
                }
            }
            navigator = commonNavigator
            // Links the pager's scroll and selection events to the indicator, so a swipe also
            // changes the selected title.
            ViewPagerHelper.bind(this, mBinding?.viewPager)
        }
        // Runs after the bind, so starting on the second tab also updates the indicator.
        if (follow_type == 1) {
            mBinding?.viewPager?.currentItem = 1
        }

        //返回按钮
        mBinding?.imageView?.setOnClickListener {
            // The back button removes this fragment through the shared pop helper.
            FragmentPopHelper.safePopBack(this)
        }
    }
}
