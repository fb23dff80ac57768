/*
 * Shows the party room list as a tabbed pager whose tabs come from PartyTabViewModel's tabs
 * LiveData. initViews first shows a loading state, and the observer then switches to an error,
 * empty or blank state. With data, it stores the bean and calls showContent, which builds one
 * PartyListFragment per tab, a pager adapter and a title navigator bound to the pager. The stored
 * bean is shared by the permission check, the create-room button and the EventBus subscriber,
 * which updates its last room mode. onResume refreshes the status bar, the throttled banner and
 * the footprint view.
 */
package com.zaldanor.evbero.pagetab

import pager.ConversationPagerAdapter
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import eventbus.EventBusHelper
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.core.uikit.view.EmptyPageChangeListener
import com.core.uikit.view.TransitionPagerTitleView
import com.zaldanor.evbero.data.bean.PartyTabBean
import com.zaldanor.evbero.data.bean.PartyTabBean.TabBean
import com.zaldanor.evbero.data.event.PartyRefreshCreateMode
import com.member.common.base.MemberVMFragment
import databinding.FragmentPartyTabBinding
import org.greenrobot.eventbus.Subscribe
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.ThreadMode
import app.party.room.ColorIds
import app.party.room.EvbeRoHelper
import app.party.room.StringRes
import router.Router
import app.state.BlankStateProvider
import app.state.EmptyStateProvider
import app.state.ErrorStateProvider
import app.state.LoadingStateProvider
import app.task.MainThread
import party.viewmodel.PartyTabViewModel
import com.quararo.iwee.live.view.PartyFootPrintView

class PartyTabFragment : MemberVMFragment<FragmentPartyTabBinding, PartyTabViewModel>(true) {

    /**
     * Null until the first non-empty tabs result arrives, so until then the permission check
     * returns false and the create flow would get mode 0.
     */
    private var mPartyTabBean: PartyTabBean? = null
    /**
     * Holds the tab beans at the same indices as mTabFragments, and showContent rebuilds both
     * together so the navigator's count and titles match.
     */
    private val mTabTitles = mutableListOf<TabBean>()
    private val mTabFragments = SparseArray<Fragment>()
    private var mViewPageAdapter: ConversationPagerAdapter? = null
    private var bannerInit = false
    /**
     * Starts at 0, so the first setBanner call always passes the throttle.
     */
    private var lastBannerTime = 0L

    /**
     * True when either the voice or the video flag equals 1; a null bean, or neither flag being 1,
     * gives false.
     */
    private fun hasOpenVoicePermission(): Boolean {
        return if (mPartyTabBean?.can_open_voice == 1) true
        else mPartyTabBean?.can_open_video == 1
    }

    private fun setBanner() {
        // Focus is requested on every call, before the throttle check, so it happens even when the
        // banner initialisation is skipped.
        if (mBinding?.gameBanner != null && mBinding?.gameBanner?.visibility == View.VISIBLE) {
            mBinding?.gameBanner?.requestFocus()
        }
        // Lets the banner initialise at most once per 120000 ms: a call 90 s after the last
        // accepted one returns here, while one at 130 s goes on.
        if (System.currentTimeMillis() - lastBannerTime < 120000L) {
            return
        }
        lastBannerTime = System.currentTimeMillis()

        // The first initialisation waits 2000 ms; later ones run at once because bannerInit has
        // been set inside the delayed block.
        val delay = if (bannerInit) 0L else 2000L

        MainThread.runDelayedOnMain(delay) {
            bannerInit = true
            mBinding?.gameBanner?.initView()
        }
    }

    private fun showContent(list: List<TabBean>) {
        // Clearing first lets a repeated LiveData emission replace the old tabs instead of
        // appending to them.
        mTabTitles.clear()
        mTabFragments.clear()
        list.forEachIndexed { index, t ->
            mTabTitles.add(index, t)
            mTabFragments.put(
                index, PartyListFragment.newInstance(
                    t, time = mPartyTabBean?.refresh_seconds ?: 15 * 60
                ) {
                }
            )
        }
        // A new adapter is created on each call over the freshly filled SparseArray.
        mViewPageAdapter = ConversationPagerAdapter(childFragmentManager, mTabFragments)
        mBinding?.viewPager?.adapter = mViewPageAdapter
        if (hasOpenVoicePermission()) {
            mBinding?.createRoomButton?.visibility = View.VISIBLE
        } else {
            // Without permission the button stays visible but greyed out
            mBinding?.createRoomButton?.visibility = View.VISIBLE
            mBinding?.createRoomButton?.setStateBackgroundColor(Color.parseColor("#EBE9E6"), Color.parseColor("#EBE9E6"), 0)
        }

        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        mBinding?.indicator?.run {
            setBackgroundColor(Color.TRANSPARENT)
            val commonNavigator = CommonNavigator(context)
            commonNavigator.isReselectWhenLayout = false
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                /**
                 * 获取菜单数量
                 * @return int
                 */
                override fun getCount(): Int {
                    // The count comes from the fragment array while titles come from mTabTitles,
                    // so both must hold the same indices.
                    return mTabFragments.size()
                }

                /**
                 * 获取IPagerIndicator
                 * @param context Context
                 * @return IPagerIndicator?
                 */
                override fun getIndicator(context: Context): IPagerIndicator? {
                    return EmptyPageChangeListener()
                }

                /**
                 * 返回IPagerTitleView 按钮
                 * @param context Context
                 * @param index Int
                 * @return IPagerTitleView?
                 */
                override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                    val simplePagerTitleView = TransitionPagerTitleView(context)
                    simplePagerTitleView.setNormalColor(
                        ContextCompat.getColor(CommonUtils.getAppContext(), ColorIds.COLOR_NORMAL))
                    simplePagerTitleView.setSelectedColor(
                        ContextCompat.getColor(CommonUtils.getAppContext(), ColorIds.COLOR_SELECTED))
                    // A null tab name shows as an empty title.
                    simplePagerTitleView.text = mTabTitles[index].tab_name ?: ""
                    simplePagerTitleView.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            // NoDoubleClickListener filters repeated taps before the pager is
                            // moved.
                            mBinding?.viewPager?.currentItem = index
                        }
                    })
                    return simplePagerTitleView
                }
            }
            navigator = commonNavigator
            // Binds the indicator to the pager so that scrolling and title selection stay in step.
            ViewPagerHelper.bind(this, mBinding?.viewPager)

            mBinding?.viewPager?.run {
                // Selects the first tab whose tab_type is 4; for types [1, 4, 2] the index is 1.
                // With no such tab it stays -1, which ViewPager clamps to the first page.
                var index = -1
                for (i in list) {
                    if (i.tab_type == 4) {
                        index = list.indexOf(i)
                        break
                    }
                }
                currentItem = index
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentPartyTabBinding {
        // Inflates with the fragment's own layoutInflater and no container.
        return FragmentPartyTabBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        // Loading is shown before the observer is attached, so something is on screen while the
        // tabs are awaited.
        mBinding?.stateContainer?.show(LoadingStateProvider::class.java, true, null) {}
        mViewModel?.getTabsLiveData()?.observe(viewLifecycleOwner) {
            if (it == null) {
                // A null result is treated as a failed load; the retry shows loading again and
                // calls loadTabs after 1000 ms.
                mBinding?.stateContainer?.show(ErrorStateProvider::class.java, true, null) { errorState ->
                    errorState.setRetryListener {
                        // 重试
                        mBinding?.stateContainer?.show(LoadingStateProvider::class.java, true, null) {}
                        MainThread.runDelayedOnMain(1000) {
                            mViewModel?.loadTabs()
                        }
                    }
                }
            } else if (it.sub_tabs.isNullOrEmpty()) {
                // 无数据展示空态页面
                mBinding?.stateContainer?.show(EmptyStateProvider::class.java, true, null) { emptyState ->
                    emptyState.setButtonListener {
                        // 重试
                        mBinding?.stateContainer?.show(LoadingStateProvider::class.java, true, null) {}
                        // The empty-state button follows the same loading-then-1000-ms reload path
                        // as the error retry.
                        MainThread.runDelayedOnMain(1000) {
                            mViewModel?.loadTabs()
                        }
                    }
                }
            } else {
                mBinding?.stateContainer?.show(BlankStateProvider::class.java, false, null) {}
                // The bean is stored before showContent so that hasOpenVoicePermission, called
                // inside it, sees the new flags.
                mPartyTabBean = it
                showContent(it.sub_tabs)
                // Copies the open flags into EvbeRoHelper each time tabs arrive.
                EvbeRoHelper.floatWindowShown = it.can_open_video == 1
                EvbeRoHelper.pipShown = it.can_open_voice == 1
            }
        }

        mBinding?.searchButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.navigate("/party/searchRoom")
            }
        })

        mBinding?.createRoomButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The exposure is tracked on every tap, with or without permission.
                EvbeRoHelper.trackPopupExpose("create_room", null, null)
                if (hasOpenVoicePermission()) {
                    // Passes the video, voice and camera flags as booleans plus the last room
                    // mode, which defaults to 0 and may have been changed by refreshDataEvent.
                    EvbeRoHelper.openCreateRoomFlow(
                        (mPartyTabBean?.can_open_video == 1),
                        (mPartyTabBean?.can_open_voice == 1),
                        (mPartyTabBean?.enable_cam == 1),
                        mPartyTabBean?.last_room_mode ?: 0
                    )
                } else {
                    // Without either flag, the tap only shows a short toast.
                    ToastUtils.showShortToast(context?.getString(StringRes.NO_VOICE_PERMISSION))
                }
            }
        })

        mBinding?.randomRoomButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                EvbeRoHelper.trackPopupExpose("random_room", null, null)
                // The tap only asks the view model; no observer for the recommended room is set up
                // in this fragment.
                mViewModel?.loadRecommendRoom()
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to this fragment and created in onAttach, which runs before onCreate and view
        // creation, so initViews can use it.
        mViewModel = ViewModelProvider(this).get(PartyTabViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered for the fragment's whole life rather than the view's and released in
        // onDestroy, so events can arrive while the view is gone; the subscriber touches only the
        // bean.
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBusHelper.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The light status bar is set only when the fragment is visible.
        if (isFragmentVisible(this)) {
            setLightStatus(true)
        }
        // Called on every resume; the 2-minute throttle in setBanner turns most of these calls
        // into a focus request only.
        setBanner()
        // The friends' footprints strip (the party tab's scene), fetched at most every 30 s; its tap opens their list.
        mBinding?.root?.findViewById<PartyFootPrintView>(com.zaldanor.R.id.footPrintView)
            ?.initView("party", "party_room_list_page", "派对房列表页", 2)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDataEvent(event: PartyRefreshCreateMode) {
        // Applied only when a bean is loaded; otherwise the event is dropped, and the mode comes
        // from the next tabs result.
        mPartyTabBean?.last_room_mode = event.mode
    }

    companion object {
        private val TAG = PartyTabFragment::class.java.simpleName
    }
}
