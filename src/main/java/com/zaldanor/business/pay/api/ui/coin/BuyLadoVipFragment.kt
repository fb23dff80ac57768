/*
 * Shows a membership-level page: a horizontal snapping list of level cards sits above a ViewPager
 * with one privilege page per level, plus a tab strip with level icons, a progress bar and a
 * reload area. initData fetches VipRight, fills the card list, picks currentLevel, and calls
 * showProgress and showViewpager, which builds the pages and tabs. The card list and the ViewPager
 * follow each other: an idle snap moves the pager, and a page change scrolls the list, updates
 * currentLevel and redraws the progress. A billing-success event only sets a flag, and the data is
 * reloaded on the next onResume.
 */
package com.zaldanor.business.pay.api.ui.coin

import app.pay2.PayApiClient
import app.ui.binding.TabPagerBinding
import dialog.NavigationDelegate
import eventbus.EventBusHelper
import app.navigation.AppLinkType
import pager.ConversationPagerAdapter
import pay.DrawableIds
import pay.LayoutIds
import pay.TabIconId
import router.Router
import app.task.MainThread
import app.pay.tracking.PayEventTracker
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewpager.widget.ViewPager
import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.core.common.event.EventBillingSuccess
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.ListUtils
import com.core.common.utils.setOnNoDoubleClickListener
import com.core.uikit.containers.BaseFragment
import com.core.uikit.view.EmptyPageChangeListener
import com.zaldanor.business.pay.api.bean.VipRight
import com.zaldanor.business.pay.api.ui.coin.adapter.VipLevelAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BuyLadoVipFragment : BaseFragment(true) {
    /**
     * Privilege pages keyed by page index; the pager adapter and the tab count both read this
     * array.
     */
    private val mTabFragments = SparseArray<Fragment>()
    /**
     * Set by billingSuccessEvent and cleared by onResume, so a reload happens at most once per
     * resume after one or more billing events.
     */
    private var needRefreshData = false

    private var mVipTopAdapter: VipLevelAdapter? = null
    private var mViewPageAdapter: ConversationPagerAdapter? = null
    /**
     * Last successful response; readable from outside but replaced only in initData.
     */
    var vipRight: VipRight? = null
        private set
    /**
     * The level whose page is selected; showProgress reads its threshold and tip text.
     */
    private var currentLevel: VipRight.VipLevel? = null

    var binding: TabPagerBinding? = null
        private set

    override fun getCnTitle(): String? {
        return "会员俱乐部页"
    }

    override fun getName(): String {
        return "vip_club_page"
    }

    /**
     * Registered here and unregistered in onDestroy rather than per view, so billing events that
     * arrive while this screen is in the back stack still set the flag.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
    }

    // 充值成功事件通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun billingSuccessEvent(event: EventBillingSuccess) {
        needRefreshData = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives the view, so when the view is recreated the same root is returned
        // and setup and the network request are not repeated.
        if (binding == null) {
            binding = TabPagerBinding.inflate(inflater, container, false)
            initView()
            initData()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The level adapter's videos are stopped before the bus registration is dropped.
        mVipTopAdapter?.stopAllVideos()
        EventBusHelper.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(false)

        // 充值成功后刷新数据
        if (needRefreshData) {
            needRefreshData = false
            initData()
        }
    }

    /**
     * 数据请求
     */
    private fun initData() {
        showLoading()
        // On failure or a null body, only the reload area is shown; the previous vipRight and
        // pages stay as they were.
        PayApiClient().getVipRight { success: Boolean, data: VipRight? ->
            hideLoading()
            if (success && data != null) {
                showReload(false)
                vipRight = data
                mVipTopAdapter?.setLevels(data.vip_level_list)
                // Chooses the level equal to the user's level, or else the first listed level, so
                // currentLevel is null only when the list is null or empty.
                currentLevel = data.vip_level_list?.firstOrNull {
                    it.level == data.user_vip_level
                } ?: data.vip_level_list?.firstOrNull()
                showProgress()
                showViewpager()
                // 延迟切换到用户当前等级对应的页面
                MainThread.runDelayedOnMain(300) {
                    binding?.viewPager?.setCurrentItem(data.vip_level_list?.indexOfFirst {
                        it.level == data.user_vip_level
                    } ?: 0)
                }
            } else {
                showReload(true)
            }
        }
    }

    private fun showLoading(text: String? = null) {
        MainThread.runOnMain {
            binding?.loadingView?.show(text)
        }
    }

    private fun hideLoading() {
        MainThread.runOnMain {
            binding?.loadingView?.hide()
        }
    }

    private fun initView() {
        val snapHelper = PagerSnapHelper()
        mVipTopAdapter = context?.let { VipLevelAdapter(it) }
        binding?.listView?.run {
            adapter = mVipTopAdapter
            // Snapping leaves exactly one card centred, and the scroll listener below reads that
            // card's position.
            snapHelper.attachToRecyclerView(this)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Acts only when scrolling settles; a null snap view, e.g. with an empty list,
                    // selects page 0.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val snapView = snapHelper.findSnapView(layoutManager)
                        val position = if (snapView == null) 0 else layoutManager.getPosition(snapView)
                        binding?.viewPager?.currentItem = position
                    }
                }
            })
        }

        binding?.titleText?.setOnNoDoubleClickListener {
            Router.navigate("/pay/buy_coin_new")
        }

        binding?.backImage?.setOnNoDoubleClickListener {
            // Back clears the navigation stack and then reports the click.
            NavigationDelegate.clearStack()
            PayEventTracker.reportPayClick("return", "返回", "", "")
        }

        binding?.avatarImage?.setOnNoDoubleClickListener {
            // Opens the rule link from the last loaded data; before the first success, vipRight is
            // null.
            CommonUtils.handleUrlAction(context, AppLinkType.APP_URL.type, vipRight?.rule_h5_jump_url)
        }

        // The reload button reruns the whole request, including the loading view and the page
        // rebuild.
        binding?.actionButton?.setOnNoDoubleClickListener {
            initData()
        }
    }

    private fun showProgress() {
        binding?.progressBar?.run {
            // The bar runs from 0 to the displayed level's coin total, filled with the user's
            // recharged coins; e.g. a total of 5000 and 1200 recharged shows about a quarter.
            max = currentLevel?.total_recharge_coins ?: 0
            progress = vipRight?.already_recharge_coins ?: 0
            // Hidden but still taking space once the user's level reaches the displayed level,
            // e.g. user level 3 on the level-2 page; with no data, 0 < 1 keeps it visible.
            visibility = if ((vipRight?.user_vip_level ?: 0) >= (currentLevel?.level ?: 1)) View.INVISIBLE else View.VISIBLE
        }
        binding?.subtitleText?.text = currentLevel?.need_coin_tips_content
        binding?.contentLayout?.visibility = View.VISIBLE
    }

    private fun showReload(isShow: Boolean) {
        MainThread.runOnMain {
            // tabBarLayout serves as the reload area: shown on failure, gone on success.
            binding?.tabBarLayout?.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    private fun showViewpager() {
        // Skips building pages when the fragment is not attached, since childFragmentManager is
        // then unusable.
        if (host == null) return

        vipRight?.vip_level_list?.forEachIndexed { index, vipLevel ->
            mTabFragments.put(index, BuyLadoVipPrivilegeFragment.newInstance(vipLevel))
        }

        // Only the first build adds the page listener and binds the indicator; later reloads swap
        // in a new adapter and navigator but reuse those bindings, so listeners are not added
        // twice.
        val bindListeners = mViewPageAdapter == null
        mViewPageAdapter = ConversationPagerAdapter(childFragmentManager, mTabFragments)
        binding?.viewPager?.run {
            // Keeps every level page alive, so swiping between levels does not recreate them; with
            // no list, the limit is 1.
            offscreenPageLimit = vipRight?.vip_level_list?.size ?: 1
            adapter = mViewPageAdapter
            if (bindListeners) addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageScrollStateChanged(state: Int) {}
                // A page change moves the card list to the same position and refreshes
                // currentLevel and the progress, which completes the two-way sync with the scroll
                // listener above.
                override fun onPageSelected(position: Int) {
                    binding?.listView?.smoothScrollToPosition(position)
                    currentLevel = ListUtils.getItem(vipRight?.vip_level_list, position)
                    showProgress()
                }
            })
        }

        binding?.tabIndicator?.run {
            val commonNavigator = CommonNavigator(context)
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    // The tab count follows the fragment array, not the level list, so the tabs
                    // and the pages agree.
                    return mTabFragments.size()
                }

                override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                    val commonPagerTitleView = CommonPagerTitleView(context)
                    commonPagerTitleView.setContentView(LayoutIds.tabTitleLayout)
                    val tabIcon = commonPagerTitleView.findViewById<ImageView>(TabIconId.tabIcon)
                    commonPagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) {
                            // Reads the level at the tab index, falling back to level 1 when the
                            // data or the entry is missing.
                            val level = vipRight?.vip_level_list?.let { ListUtils.getItem(it, index) }?.level ?: 1
                            tabIcon.setImageResource(getLevelTabSelected(level))
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            val level = vipRight?.vip_level_list?.let { ListUtils.getItem(it, index) }?.level ?: 1
                            tabIcon.setImageResource(getLevelTabUnselected(level))
                        }

                        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}

                        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
                    })
                    commonPagerTitleView.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            // A tap on a tab only moves the pager; the indicator and list then
                            // follow through the bound listeners.
                            binding?.viewPager?.setCurrentItem(position)
                        }
                    })
                    return commonPagerTitleView
                }

                override fun getIndicator(context: Context?): IPagerIndicator {
                    // Returned as the indicator, so no separate indicator view is drawn; the icons
                    // alone mark the selection.
                    return EmptyPageChangeListener()
                }
            }

            navigator = commonNavigator
            // The helper is bound to this indicator view, so a navigator swapped in on a later
            // build still receives the pager's scroll and selection events.
            if (bindListeners) ViewPagerHelper.bind(this, binding?.viewPager)
        }
    }

    /**
     * Maps levels 1 to 10 to their selected-tab drawable; any other level, such as 0 or 11, uses
     * the level-1 drawable.
     */
    private fun getLevelTabSelected(level: Int): Int {
        return when (level) {
            1 -> DrawableIds.tabLevel1Selected
            2 -> DrawableIds.tabLevel2Selected
            3 -> DrawableIds.tabLevel3Selected
            4 -> DrawableIds.tabLevel4Selected
            5 -> DrawableIds.tabLevel5Selected
            6 -> DrawableIds.tabLevel6Selected
            7 -> DrawableIds.tabLevel7Selected
            8 -> DrawableIds.tabLevel8Selected
            9 -> DrawableIds.tabLevel9Selected
            10 -> DrawableIds.tabLevel10Selected
            else -> DrawableIds.tabLevel1Selected
        }
    }

    /**
     * The unselected counterpart of getLevelTabSelected, with the same level-1 fallback outside 1
     * to 10.
     */
    private fun getLevelTabUnselected(level: Int): Int {
        return when (level) {
            1 -> DrawableIds.tabLevel1Unselected
            2 -> DrawableIds.tabLevel2Unselected
            3 -> DrawableIds.tabLevel3Unselected
            4 -> DrawableIds.tabLevel4Unselected
            5 -> DrawableIds.tabLevel5Unselected
            6 -> DrawableIds.tabLevel6Unselected
            7 -> DrawableIds.tabLevel7Unselected
            8 -> DrawableIds.tabLevel8Unselected
            9 -> DrawableIds.tabLevel9Unselected
            10 -> DrawableIds.tabLevel10Unselected
            else -> DrawableIds.tabLevel1Unselected
        }
    }
}
