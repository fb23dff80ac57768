/*
 * Shows a tabbed video list: a ViewPager holds child fragments kept in a SparseArray, and a
 * MagicIndicator above it shows their titles. initViews creates the tab fragment, wires the pager
 * adapter and page listener, then builds the indicator's navigator and binds it to the pager. The
 * navigator's title adapter is rebuilt whenever the page changes, so the title colours and the
 * status bar style follow the selected position. onAttach creates the ViewModel before the view is
 * built, and onResume resets the status bar style.
 */
package com.quararo.iwee.live.ui.amigo

import android.content.Context
import android.graphics.Color
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.uikit.view.EmptyPageChangeListener
import com.core.uikit.view.TransitionPagerTitleView
import com.quararo.iwee.live.ui.tabvideo.VideoTabViewModel
import com.member.common.base.MemberVMFragment

import pager.ConversationPagerAdapter

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import router.Router

import app.resources2.ResColor
import app.resources2.ResString

import binding.AmigoTabVideoListBinding

class AmigoTabVideoListFragment : MemberVMFragment<AmigoTabVideoListBinding, VideoTabViewModel>(inject = true) {
    /**
     * Titles are looked up by tab index, so this list needs an entry for every fragment put into
     * mTabFragments.
     */
    private val mTabTitles = listOf(CommonUtils.getAppContext().getString(ResString.amigoTabTitle))
    private val mTabFragments = SparseArray<Fragment>()
    private var mViewPageAdapter: ConversationPagerAdapter? = null

    private fun getTitleAdapter(isDark: Boolean) =
        object : CommonNavigatorAdapter() {
            // The count comes from the fragments, not from mTabTitles, so a second fragment
            // without a second title would make mTabTitles[index] throw.
            override fun getCount(): Int = mTabFragments.size()

            // isDark chooses the colour pair: true uses the 333 normal and selected colours, false
            // uses the FFF pair.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return TransitionPagerTitleView(context).apply {
                    setNormalColor(
                        if (isDark) ContextCompat.getColor(
                            CommonUtils.getAppContext(), ResColor.normalColor333
                        )
                        else ContextCompat.getColor(
                            CommonUtils.getAppContext(), ResColor.normalColorFFF
                        )
                    )
                    setSelectedColor(
                        if (isDark) ContextCompat.getColor(
                            CommonUtils.getAppContext(), ResColor.selectedColor333
                        )
                        else ContextCompat.getColor(
                            CommonUtils.getAppContext(), ResColor.selectedColorFFF
                        )
                    )
                    text = mTabTitles[index]
                    // The click handler filters out repeated taps, then moves the pager to this
                    // title's index, which in turn fires onPageSelected.
                    setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            mBinding?.viewPager?.currentItem = index
                        }
                    })
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator = EmptyPageChangeListener()
        }

    override fun initViews() {
        super.initViews()
        mTabFragments.put(0, AmigoVideoListFragment.newInstance("Hot"))

        mViewPageAdapter = ConversationPagerAdapter(childFragmentManager, mTabFragments)
        mBinding?.viewPager?.adapter = mViewPageAdapter
        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            override fun onPageScrollStateChanged(state: Int) = Unit

            // Position 0 gets a light status bar with the FFF title colours; any other position
            // gets the opposite. Each change installs a new adapter, which re-creates every title
            // view.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    setLightStatus(true)
                    (mBinding?.magicIndicator?.navigator as? CommonNavigator)?.adapter = getTitleAdapter(false)
                } else {
                    setLightStatus(false)
                    (mBinding?.magicIndicator?.navigator as? CommonNavigator)?.adapter = getTitleAdapter(true)
                }
            }
        })

        mBinding?.magicIndicator?.apply {
            setBackgroundColor(Color.TRANSPARENT)
            // isReselectWhenLayout is off, so the navigator does not reselect a tab on layout. The
            // first adapter uses the 333 colours, which is the same scheme as a non-zero page.
            navigator = CommonNavigator(context).apply {
                isReselectWhenLayout = false
                adapter = getTitleAdapter(true)
            }
            // bind forwards the pager's scroll and selection events to the indicator, so the
            // navigator must already be set at this point.
            ViewPagerHelper.bind(this, mBinding?.viewPager)
        }
        mBinding?.viewPager?.currentItem = 1
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Router.inject(this)
        // The ViewModel is scoped to this fragment and is created after Router.inject runs.
        mViewModel = ViewModelProvider(this).get(VideoTabViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(false)
    }

    /**
     * The view is inflated with the fragment's own layoutInflater and without the container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AmigoTabVideoListBinding =
        AmigoTabVideoListBinding.inflate(layoutInflater)
}
