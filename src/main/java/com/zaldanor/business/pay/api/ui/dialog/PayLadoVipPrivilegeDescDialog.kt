/*
 * Draggable, hideable bottom dialog that pages through the rights of one VipLevel, one
 * PayLadoVipPrivilegeDescFragment per right, with a MagicIndicator tab strip tied to the
 * ViewPager. onCreate reads the level and start position from the arguments. onCreateView inflates
 * once and runs showViewpager, which fills mTabFragments, sets the pager adapter, builds the
 * navigator and opens the given page. The pager adapter and the navigator's count both read
 * mTabFragments, so the tabs and pages stay in step.
 */
package com.zaldanor.business.pay.api.ui.dialog

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import binding.PayLadoVipPrivilegeDescBinding
import com.core.common.listeners.NoDoubleClickListener
import com.core.uikit.containers.BaseBottomDialogFragment
import com.core.uikit.view.EmptyPageChangeListener
import com.zaldanor.business.pay.api.bean.VipRight
import pager.ConversationPagerAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import pay.DrawableIds
import pay.LayoutIds
import pay.TabIconId
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class PayLadoVipPrivilegeDescDialog : BaseBottomDialogFragment() {
    var binding: PayLadoVipPrivilegeDescBinding? = null
    /**
     * Keys are the indexes 0..n-1 in vip_rights order. The pager adapter and the navigator count
     * share this map.
     */
    private val mTabFragments = SparseArray<Fragment>()
    private var mViewPageAdapter: ConversationPagerAdapter? = null

    private var vipLevel: VipRight.VipLevel? = null
    /**
     * This is the page to open first. It defaults to 0 when the argument is absent.
     */
    private var position: Int = 0

    /**
     * These run in the constructor, before any lifecycle callback, so the sheet can be dragged and
     * hidden from the start.
     */
    init {
        setDraggable(true)
        setHideable(true)
    }

    companion object {
        const val TAG = "PayLadoVipPrivilegeDescDialog"
        const val PARAM_VIP_LEVEL = "vip_level"
        const val PARAM_POSITION = "position"

        /**
         * A null level is allowed and leads to a dialog with no pages.
         */
        fun newInstance(level: VipRight.VipLevel?, position: Int): PayLadoVipPrivilegeDescDialog {
            val fragment = PayLadoVipPrivilegeDescDialog()
            val bundle = Bundle()
            bundle.putSerializable(PARAM_VIP_LEVEL, level)
            bundle.putInt(PARAM_POSITION, position)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initView() {
        showViewpager()
    }

    private fun showViewpager() {
        // A fragment with no host is not attached, and childFragmentManager would throw, so the
        // method returns before building anything.
        if (host == null) return
        // Null vip_rights leaves the map empty. The adapter and navigator are still set, with zero
        // pages and tabs.
        vipLevel?.vip_rights?.let {
            // For example, three rights give the keys 0, 1 and 2, each mapped to its own page
            // fragment.
            it.forEachIndexed { index, bean ->
                mTabFragments.put(
                    index,
                    PayLadoVipPrivilegeDescFragment.newInstance(bean)
                )
            }
        }
        // childFragmentManager nests the page fragments under this dialog, so they follow its
        // lifecycle.
        mViewPageAdapter = ConversationPagerAdapter(childFragmentManager, mTabFragments).also {
            binding?.apply {
                viewPager.run {
                    adapter = it
                    addOnPageChangeListener(PageChangeListener())
                }
            }
        }
        binding?.magicIndicator?.run {
            CommonNavigator(context).apply {
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        return mTabFragments.size()
                    }

                    // Each tab inflates privilegeTabTitle. Its tabView background switches between
                    // the selected and unselected drawables as the indicator reports selection
                    // changes.
                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        val commonPagerTitleView = CommonPagerTitleView(context)
                        commonPagerTitleView.setContentView(LayoutIds.privilegeTabTitle)
                        val tvTab = commonPagerTitleView.findViewById<View>(TabIconId.tabView)

                        // 刷新title状态
                        commonPagerTitleView.onPagerTitleChangeListener =
                            object : CommonPagerTitleView.OnPagerTitleChangeListener {
                                override fun onSelected(index: Int, totalCount: Int) {
                                    tvTab.setBackgroundResource(DrawableIds.tabSelected)
                                }

                                override fun onDeselected(index: Int, totalCount: Int) {
                                    tvTab.setBackgroundResource(DrawableIds.tabUnselected)
                                }

                                override fun onLeave(
                                    index: Int, totalCount: Int,
                                    leavePercent: Float,
                                    leftToRight: Boolean
                                ) {

                                }

                                override fun onEnter(
                                    index: Int, totalCount: Int,
                                    enterPercent: Float,
                                    leftToRight: Boolean
                                ) {

                                }
                            }
                        // Tapping a tab moves the pager to that tab's index. NoDoubleClickListener
                        // filters repeated taps.
                        commonPagerTitleView.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View?) {
                                binding?.viewPager?.currentItem = index
                            }
                        })


                        return commonPagerTitleView
                    }

                    override fun getIndicator(context: Context?): IPagerIndicator? {
                        return EmptyPageChangeListener()
                    }

                }
                // The navigator is attached only after its adapter is set, so it builds its tabs
                // from the filled map.
                this@run.navigator = this
            }
            // ViewPagerHelper.bind forwards the pager's scroll and selection events to the
            // indicator, which drives onSelected and onDeselected.
            ViewPagerHelper.bind(this, binding?.viewPager)
        }

        // This runs after the adapter and binding are in place, so the indicator follows the jump.
        // ViewPager clamps a position outside 0..count-1.
        binding?.viewPager?.currentItem = position
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives null. A stored value of another type would fail the cast.
        vipLevel = arguments?.getSerializable(PARAM_VIP_LEVEL) as VipRight.VipLevel?
        position = arguments?.getInt(PARAM_POSITION, 0) ?: 0

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Views and pages are built only once per binding.
        if (binding == null) {
            binding = PayLadoVipPrivilegeDescBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {

        }

        override fun onPageSelected(position: Int) {

        }

        override fun onPageScrollStateChanged(state: Int) {

        }

    }
}
