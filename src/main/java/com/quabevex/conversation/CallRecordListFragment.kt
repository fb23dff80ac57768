/*
 * Shows a pull-to-refresh list of one kind of call record, picked by an int argument (unread 1,
 * all 3, matches 4). A CallRecordPresenter does the loading and reports back through the
 * CallRecordView methods here, which replace or append the adapter's records and close the
 * refresh, load-more and loading states. The first load is lazy: it runs in onResume once per
 * view, and onDestroyView clears isLoaded so a rebuilt view loads again. Tapping a record either
 * opens the profile or, once camera permission is granted, starts a call. The call then reaches
 * jumpVideoCall, which opens a live room or a waiting room. A free-card event from the event bus
 * reloads the list.
 */
package com.quabevex.conversation

import analytics.EventTracker
import app.call.view.CallRecordView
import app.databinding.CallRecordListBinding
import app.live.LiveRoomHelper
import app.live.PlayerFlags
import app.live.track.LiveRoomManager
import app.message.chat.CallRecordPresenter
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import app.resources.ProfileRouter
import com.core.common.bean.live.VideoRoom
import com.core.common.event.EventFreeCardChanged
import com.core.uikit.containers.BaseFragment
import com.core.uikit.view.UiKitRefreshLayout
import com.quabevex.conversation.adapter.CallRecordAdapter
import com.garsavo.bean.InviteMember
import com.garsavo.bean.net.CallRecordBean
import com.garsavo.event.EventDestroyPreview
import eventbus.EventBusHelper
import logging.LogHolder
import router.Router
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 通话记录列表
 *
 */
class CallRecordListFragment : BaseFragment(true), UiKitRefreshLayout.RefreshListener, CallRecordView {

    companion object {
        private const val RECORD_TYPE = "record_type"

        /**
         * The values 1 and 3 are also compared as bare literals in videoCallWithPermissionReq and
         * trackVideoCall, so changing them means changing those checks too.
         */
        const val RECORD_UN_READ = 1
        const val RECORD_ALL_READ = 3
        const val RECORD_MATCHES = 4

        /**
         * The type travels in the fragment arguments, so onCreate reads it back when the fragment
         * is created again.
         */
        fun newInstance(recordType: Int): CallRecordListFragment {
            val instance = CallRecordListFragment()
            val bundle = Bundle()
            bundle.putInt(RECORD_TYPE, recordType)
            instance.arguments = bundle
            return instance
        }

        const val TAG = "CallRecordListFragment"
    }

    private var mAdapter: CallRecordAdapter? = null
    private var mPresenter: CallRecordPresenter? = null
    private var binding: CallRecordListBinding? = null
    private var isLoaded = false
    /**
     * This default is replaced in onCreate, which falls back to RECORD_ALL_READ, not this value,
     * when no argument was set.
     */
    private var recordType: Int = RECORD_UN_READ
    private var emptyView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is needed for freeCardChangedEvent to be delivered.
        EventBusHelper.register(this)
        recordType = arguments?.getInt(RECORD_TYPE, RECORD_ALL_READ)?:RECORD_ALL_READ
        mPresenter = CallRecordPresenter(this)
    }

    /**
     * The stub is inflated on the first call only and cached in emptyView. A null adapter fails
     * the isEmpty() == true test, so the empty view is then hidden.
     */
    private fun changeEmptyLayout() {
        if (emptyView == null) {
            emptyView = binding?.emptyStub?.inflate()
        }
        // show the empty view only when the list is known to be empty
        if (mAdapter?.records?.isEmpty() == true) {
            binding?.emptyStub?.rootView?.visibility = View.VISIBLE
        } else {
            binding?.emptyStub?.rootView?.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept after onDestroyView and reused, so initViews and the adapter setup
        // run only on the first inflate.
        if (binding == null) {
            binding = CallRecordListBinding.inflate(inflater, container, false)
            initViews()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the flag makes the next onResume run lazyInit again for the new view.
        isLoaded = false
    }

    private fun lazyInit() {
        loading(true)
        mPresenter?.refreshRecords(recordType)
    }

    override fun onResume() {
        super.onResume()
        // Loads once per view, and only while the fragment is not hidden.
        if (!isLoaded && !isHidden) {
            lazyInit()
            LogHolder.getLogger().d(TAG, "lazyInit:!!!!!!!")
            isLoaded = true
        }
    }

    private fun initViews() {
        // The adapter exists only if a context is attached. Action 0 starts a permission-checked
        // call, action 2 opens the profile, and any other action code is ignored.
        mAdapter = context?.let {
            CallRecordAdapter(it, recordType) { action, recordBean ->
                when (action) {
                    0 -> {
                        videoCallWithPermissionReq(recordBean)
                    }
                    2 -> {
                        ProfileRouter.openProfile(recordBean.target_uid, false, "call_record")
                    }
                }
            }
        }

        binding?.recyclerView?.layoutManager = context?.let {
            LinearLayoutManager(it)
        }
        binding?.recyclerView?.adapter = mAdapter
        binding?.refreshLayout?.setEnableFooterTranslationContent(true)
        binding?.refreshLayout?.setEnableAutoLoadMore(true)
        binding?.refreshLayout?.setFooterMaxDragRate(2f)
        binding?.refreshLayout?.setFooterHeight(70f)
        // Registers this fragment as the listener, so pull-down calls onRefresh and scrolling to
        // the footer calls onLoadMore, each passing recordType to the presenter.
        binding?.refreshLayout?.setOnRefreshListener(this)
    }

    override fun onRefresh() {
        super.onRefresh()
        mPresenter?.refreshRecords(recordType)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        mPresenter?.loadMoreRecords(recordType)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun refreshData(callRecords: List<CallRecordBean.CallRecord>?) {
        // Replaces the whole list. A null result becomes an empty list, which clears what is
        // shown.
        mAdapter?.records?.clear()
        mAdapter?.records?.addAll(callRecords.orEmpty())
        mAdapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun loadMoreData(callRecords: List<CallRecordBean.CallRecord>?) {
        // Appends one page, and a null page appends nothing. The empty view is updated later, in
        // loadMoreFinish or loadMoreNoData.
        mAdapter?.records?.addAll(callRecords.orEmpty())
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Ends both the refresh and the load-more and turns off paging. Only loadDataFinish turns
     * paging back on after a later refresh.
     */
    override fun loadMoreNoData(noMore: Boolean) {
        loading(false)
        binding?.refreshLayout?.finishLoadMore()
        binding?.refreshLayout?.finishRefresh(true)
        binding?.refreshLayout?.setLoadMoreEnable(false)
        changeEmptyLayout()
    }

    override fun loading(tip: Boolean) {
        LogHolder.getLogger().i(TAG, "showLoading :: $tip")
        if (tip) {
            binding?.loadingView?.show()
        } else {
            binding?.loadingView?.hide()
        }
    }

    /**
     * Re-enables load-more after every refresh, undoing any earlier loadMoreNoData.
     */
    override fun loadDataFinish(success: Boolean) {
        loading(false)
        binding?.refreshLayout?.finishRefresh(success)
        binding?.refreshLayout?.setLoadMoreEnable(true)
        changeEmptyLayout()
    }

    override fun loadMoreFinish(success: Boolean) {
        binding?.refreshLayout?.finishLoadMore(success)
        changeEmptyLayout()
    }

    /**
     * Uses request code 10. On denial nothing happens. On grant it first opens the invite page,
     * then asks the presenter to start the call. Any type other than 3, including 4, is labelled
     * as missed calls.
     */
    private fun videoCallWithPermissionReq(recordBean: CallRecordBean.CallRecord) {
        PermissionHelper.requestPermissions(
            activity,
            PermissionGroups.cameraPermissions,
            10
        ) { isGranted, _ ->
            if (isGranted) {
                Router.navigate("/pay/sensors_scene/invite_video") {
                    put("targetId", recordBean.target_uid)
                    put("title", if (recordType == 3) "all_calls" else "missed_calls")
                    put("titleCn", if (recordType == 3) "所有通话" else "未接来电")
                }
                mPresenter?.startCall(recordBean)
            }
        }
    }

    /**
     * Type 1 maps to the missed-calls page, 3 to the all-calls page, and every other value, such
     * as 4, to the matched-records page. The action string is sent as the error code.
     */
    override fun trackVideoCall(recordBean: CallRecordBean.CallRecord?, action: String?) {
        val pageName = when (recordType) {
            1 -> "missed_calls_page"
            3 -> "all_calls_page"
            else -> "matched_records_page"
        }
        val pageNameCn = when (recordType) {
            1 -> "未接来电页"
            3 -> "所有来电页"
            else -> "匹配记录页"
        }
        EventTracker.trackAppClick(pageName, pageNameCn,
            "video_call", "发起视频",
            targetUserId = recordBean?.target_uid, targetMemberId = recordBean?.target_id, errorCode = action
        )
    }

    /**
     * Runs on the main thread and reloads without showing the loading view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun freeCardChangedEvent(eventFreeCardChanged: EventFreeCardChanged?) {
        LogHolder.getLogger().i(TAG, "recordType = $recordType")
        mPresenter?.refreshRecords(recordType)
    }

    override fun jumpVideoCall(member: InviteMember?, videoRoom: VideoRoom?) {
        jumpToLiveWaiting(member, videoRoom)
    }

    /**
     * If LiveRoomManager.isNotLiveFragment() is false, no page opens and only a video_call_error
     * report is sent with source 10. A room with join_directly equal to 1 goes straight to the
     * live service and returns early. A null room, a null flag or any other value falls through to
     * the waiting room.
     */
    private fun jumpToLiveWaiting(inviteMember: InviteMember?, videoRoom: VideoRoom?) {
        if (LiveRoomManager.isNotLiveFragment()) {
            // 如果 join_directly 为1，跳过排队，直接进入直播
            if (videoRoom != null) {
                videoRoom.join_directly?.let {
                    if (it == 1) {
                        LiveRoomHelper.saveRoomExtInfo(0, 10, 0)
                        Router.open("/live/live_service/start",
                            "videoroom" to videoRoom, "showWaiting" to true
                        )
                        return
                    }
                }
            }
            // An active player mode is told to destroy its preview before the waiting room opens.
            if (PlayerFlags.isAnyModeActive) {
                EventBusHelper.post(EventDestroyPreview())
            }
            val waitingRoomBuilder = Router.build("/live/waiting")
            waitingRoomBuilder
                .put("source", 0)
                .put("member", inviteMember)
                .put("comefrom", 10)
                .put("userType", 0)
                .put("roomInfo", videoRoom)
                .start()
        } else {
            LiveRoomManager.reportLiveMonitor(
                "video_call_error",
                videoRoom?.live_id,
                inviteMember?.member_id,
                10
            )
        }
    }
}
