/*
 * Shows one tab of party rooms as a two-column grid, with data coming from EvbeRoListViewModel.
 * newInstance puts the tab bean and refresh time into the arguments and keeps the callback on the
 * instance. initViews reads the arguments back and passes them to the view model. It then ties
 * pull-to-refresh and load-more to view-model intents and observes the room-list LiveData, which
 * switches the state container and fills the adapter. The list last delivered is kept so the grid
 * can size each cell. The fragment stays registered with EventBusHelper from onCreate to
 * onDestroy, so refresh events can arrive while it is hidden.
 */
package com.zaldanor.evbero.pagetab

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.permission.safeGetListItem
import com.core.common.event.home.EventRefreshPartyList
import com.core.common.utils.CommonUtils
import com.core.uikit.view.UiKitRefreshLayout
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.data.bean.PartyTabBean
import com.zaldanor.evbero.pagetab.adapter.PartyAdapter
import com.member.common.base.MemberVMFragment
import databinding.PartyListBinding
import org.greenrobot.eventbus.Subscribe
import eventbus.EventBusHelper
import org.greenrobot.eventbus.ThreadMode
import app.party.room.StringRes
import app.state.BlankStateProvider
import app.state.EmptyStateProvider
import app.state.ErrorStateProvider
import app.state.LoadingStateProvider
import app.task.MainThread
import app.util.DensityUtils
import party.viewmodel.EvbeRoListViewModel

class PartyListFragment : MemberVMFragment<PartyListBinding, EvbeRoListViewModel>(true) {

    private var mPartyType: PartyTabBean.TabBean? = null
    private var mRefreshTime: Int? = null
    private var clickRefreshTime: Long = 0
    /**
     * Kept only on the instance and not in the arguments, so a fragment recreated from its
     * arguments alone has no callback. It is called with 1 on pull-to-refresh.
     */
    private var callback: ((Int) -> Unit)? = null
    /**
     * The list last shown, read by the span lookup so that cell widths match the adapter's items.
     */
    private var mList: List<NorviTraRoomInfoBean>? = null

    /**
     * Built on first use with whatever mPartyType holds at that moment, so it should first be
     * touched after initViews has read the arguments.
     */
    private val mPartyAdapter by lazy { PartyAdapter(mPartyType) }

    companion object {
        private const val PARTY_TYPE = "party_type"
        private const val PARTY_TIME = "party_time"

        /**
         * Create an instance of this Fragment
         * @param type Party type
         * @param time Refresh time
         * @param callback Refresh callback
         */
        fun newInstance(
            type: PartyTabBean.TabBean,
            time: Int,
            callback: ((Int) -> Unit)?
        ): PartyListFragment {
            // Only the type and time go into the arguments Bundle. The callback is assigned
            // directly.
            return PartyListFragment().also {
                it.arguments = Bundle().apply {
                    putSerializable(PARTY_TYPE, type)
                    putInt(PARTY_TIME, time)
                }
                it.callback = callback
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PartyListBinding {
        return PartyListBinding.inflate(getLayoutInflater())
    }

    override fun getName(): String? {
        // Empty until initViews has read the tab from the arguments.
        return mPartyType?.tab_mark ?: ""
    }

    override fun getCnTitle(): String {
        return mPartyType?.tab_mark_cn ?: ""
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mViewModel = ViewModelProvider(this).get(EvbeRoListViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Tabs of type 0 are not redrawn on resume
        if (mPartyType != null && mPartyType?.tab_type == 0) {
        } else {
            // Redraws every row on resume unless the tab is known and its tab_type is 0. A null
            // tab is redrawn too.
            if (mPartyAdapter != null) {
                mPartyAdapter.notifyDataSetChanged()
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDataEvent(event: EventRefreshPartyList) {
        // Drops events that come within 300 ms of the last accepted one. For example, with events
        // at 0, 200 and 350 ms, the one at 200 is dropped and the one at 350 is accepted. Only
        // accepted events reset the timer.
        if (System.currentTimeMillis() - clickRefreshTime < 300) return
        clickRefreshTime = System.currentTimeMillis()
        // After a 10 ms delay only a resumed page refreshes, so hidden tabs ignore the event and
        // it is not replayed later.
        MainThread.runDelayedOnMain(10) {
            if (isResumed) {
                mViewModel?.dispatch(EvbeRoListViewModel.Intent2.Refresh)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        val args = arguments
        // The safe cast leaves mPartyType null when the argument is missing or of another type.
        mPartyType = args?.getSerializable(PARTY_TYPE) as? PartyTabBean.TabBean
        // getInt gives 0 when no time was stored.
        mRefreshTime = args?.getInt(PARTY_TIME)
        mViewModel?.setTab(mPartyType, mRefreshTime)
        mBinding?.refreshLayout?.setOnRefreshListener(object : UiKitRefreshLayout.RefreshListener {
            override fun onLoadMore() {
                super.onLoadMore()
                mViewModel?.dispatch(EvbeRoListViewModel.Intent2.LoadMore)
            }

            override fun onRefresh() {
                super.onRefresh()
                mViewModel?.dispatch(EvbeRoListViewModel.Intent2.Refresh)
                // The callback fires only on a user's pull, not on bus-driven refreshes.
                callback?.invoke(1)
            }

        })
        mBinding?.recyclerView?.let { recyclerview ->
            val gridLayoutManager =
                GridLayoutManager(recyclerview.context, 2).apply {
                    spanSizeLookup =
                        object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                // Banners and games span both columns. Room types and any other or
                                // missing item take one column, giving two per row.
                                return when (mList.safeGetListItem(position)?.item_type) {
                                    "banner" ->
                                        2
                                    "game" ->
                                        2
                                    "sweetie_room" ->
                                        1
                                    "party_room" ->
                                        1
                                    else ->
                                        1
                                }
                            }
                        }
                }
            // Keeps up to 10 recycled views of view type 0.
            recyclerview.recycledViewPool.setMaxRecycledViews(0, 10)
            // With no item animator, list updates are applied without change animations.
            recyclerview.itemAnimator = null
            recyclerview.layoutManager = gridLayoutManager
            // Must be set before the adapter is attached. RecyclerView rejects this change once
            // the adapter has observers, as it has when the page's view is made again (the adapter
            // outlives the view) and the ids are already stable.
            if (mPartyAdapter?.hasObservers() != true) mPartyAdapter?.setHasStableIds(true)
            recyclerview.adapter = mPartyAdapter
        }


        //Subscribe to data update notifications
        mViewModel?.getRoomListLiveData()
            ?.observe(viewLifecycleOwner) { it ->
            if (it == null) return@observe
            // Both spinners are stopped for every non-null state, including loading.
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            when {
                it.isLoading -> { // Loading
                    // While loading, both gestures are disabled so a second request cannot be
                    // started through them.
                    enableLoadOrRefresh(false, false)
                    mBinding?.stateContainer?.show(
                        LoadingStateProvider::class.java, true,
                        -DensityUtils.dp(20)
                    ) { }
                }
                it.isSuccess -> { // Load Success
                    // Load-more is offered only while the view model reports more data.
                    enableLoadOrRefresh(true, it.hasMoreData)
                    mBinding?.stateContainer?.show(
                        BlankStateProvider::class.java, false,
                        null
                    ) { }

                    // mList is set before the adapter so that span sizes match the new items.
                    mList = it.list
                    mPartyAdapter.setItems(it.list)
                    // Scrolls to the top only when the last intent was Refresh, so LoadMore keeps
                    // the position. The scroll is posted with a 10 ms delay rather than run at
                    // once.
                    if (mViewModel?.getIntent() == EvbeRoListViewModel.Intent2.Refresh) {
                        MainThread.runDelayedOnMain(10) { mBinding?.recyclerView?.scrollToPosition(0) }
                    }
                }
                // Pull-to-refresh stays enabled so the user can try again. mList and the adapter
                // are left as they were.
                it.isEmpty -> { // No data at the end of loading
                    enableLoadOrRefresh(true, it.hasMoreData)
                    mBinding?.stateContainer?.show(
                        EmptyStateProvider::class.java,
                        true,
                        null
                    ) { provider ->
                        provider.setEmptyMessage(
                            CommonUtils.getAppContext()
                                .getString(StringRes.party_list_empty)
                        )
                    }
                }
                // Both gestures are disabled here, so the retry button's Reload is the way out of
                // this state.
                it.isError -> { //Loading Error
                    enableLoadOrRefresh(false, false)
                    mBinding?.stateContainer?.show(
                        ErrorStateProvider::class.java, true,
                        null
                    ) { provider ->
                        provider.setRetryListener {
                            mViewModel?.dispatch(EvbeRoListViewModel.Intent2.Reload)
                        }
                    }
                }
            }
        }
    }

    /**
     * Both flags default to false, so a call without arguments turns both gestures off.
     */
    private fun enableLoadOrRefresh(enableRefresh: Boolean = false, enableLoadMore: Boolean = false) {
        mBinding?.refreshLayout?.let {
            it.setRefreshEnable(enableRefresh)
            it.setLoadMoreEnable(enableLoadMore)
        }
    }

}
