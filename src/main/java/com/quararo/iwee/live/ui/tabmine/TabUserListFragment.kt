/*
 * Shows a pull-to-refresh list of users with say-hi and chat actions, plus an operation banner, a
 * game banner, a guide panel and a create-live button. getData asks UserListViewModel for the
 * list. Its callback fills the adapter on the main thread, switches the empty view, stores the
 * say-hi notice flag and sets the create-live button. Card events from the adapter arrive as type
 * codes: 1 is a card click, 2 is say-hi or chat, and 3 is an exposure. These lead to navigation,
 * to startChat, or to tracking. The startChat result comes back through chatInfoLiveData and
 * rewrites that card's paid_list_status. The view model is created in onAttach, before onCreate
 * posts the loading flag and registers on the event bus.
 */
package com.quararo.iwee.live.ui.tabmine

import user.UserManager
import analytics.EventTracker
import app.anchor.CallFlags
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.live.api.LiveRoomApi
import binding.ExploreFragmentTabUserListBinding
import eventbus.EventBusHelper
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.event.EventChangeTab
import com.core.common.event.home.EventRefreshUserList
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.common.utils.MemberPairKeys
import com.core.common.utils.ToastUtils
import com.core.uikit.emoji.utils.NoDoubleClickListener
import com.core.uikit.view.ConfirmQuitDialog
import com.core.uikit.view.UiKitRefreshLayout
import com.quararo.iwee.live.data.UserListItemBean
import com.member.common.base.MemberVMFragment
import com.garsavo.event.EventRefreshAnchorLivingCount
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import app.permission.safeGetListItem
import image.ImageLoader
import dialog.NavigationDelegate
import network.RetrofitClient
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.R
import router.Router
import app.task.MainThread
import analytics2.Event
import app.util.NetworkUtils

//onlinePaidUserPage
class TabUserListFragment : MemberVMFragment<ExploreFragmentTabUserListBinding, UserListViewModel>(true) {
    /**
     * Built only when a context exists at initViews, so every use goes through a null-safe call.
     */
    private var adapter: TabUserListAdapter? = null
    /**
     * Millisecond time of the last game banner init; starting at 0 lets the first resume pass the
     * two-minute gate.
     */
    private var lastBannerTime = 0L
    /**
     * member_id values already reported as exposed; getData clears it, so cards are reported again
     * after every reload.
     */
    private var exposeList = ArrayList<String>()

    /**
     * Used as the page title in every tracking call and in the anchor box refresh.
     */
    override fun getName(): String {
        return  "online_paid_user_page"
    }

    override fun getCnTitle(): String {
        return  "在线付费用户列表页"
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        initData()

        adapter = context?.let { TabUserListAdapter(it) }
        adapter?.setItemClickListener(object :TabUserListAdapter.ItemClickListener {
            override fun onItemEvent(type: Int, position: Int) {
                // A card click acts only when paid_list_status is 4; any other status does nothing
                // and sends no click event.
                if (1 == type) {
                    val item = adapter?.items?.safeGetListItem(position)
                    if (item?.chat_info?.paid_list_status == 4) {
                        Router.build("/member/detail")
                            .withParam("member_id", adapter?.items?.safeGetListItem(position)?.member_uid)
                            .withParam("jump_type", "user_list")
                            .navigate()
                        adapter?.items?.safeGetListItem(position)?.let { cardClickEvent(it, 2) }
                    }

                } else if (2 == type) {	//打招呼
                    // When the last load set the notice flag to 1, say-hi is blocked by a dialog
                    // that cannot be cancelled. Confirming posts a switch to the "msg" tab, and
                    // the early return skips tracking.
                    if (sayHiNotice == 1) {
                        NavigationDelegate.showDialog(
                            ConfirmQuitDialog.newInstance(
                                CommonUtils.getAppContext().getString(R.string.say_hi_notice_title),
                                CommonUtils.getAppContext().getString(R.string.say_hi_notice_content),
                                positiveText = CommonUtils.getAppContext().getString(R.string.say_hi_notice_confirm),
                                hideNegativeText = true,
                                cancellable = false,
                                callback = { confirmed ->
                                    if (confirmed) {
                                        EventBusHelper.post(EventChangeTab("msg"))
                                    }
                                }
                            )
                        )
                        return
                    }
                    val bean = adapter?.items?.safeGetListItem(position)
                    // A missing item or member_uid ends the handling silently.
                    val memberUid = bean?.member_uid ?: return
                    val chatInfo = adapter?.items?.safeGetListItem(position)
                    val status = chatInfo?.chat_info?.paid_list_status
                    // Status 4 opens the conversation directly, without going through the view
                    // model.
                    if (status == 4) {//立即聊天
                        Router.build("/msg/conversation_detail").withParam(
                            "conversation_id",
                            NetworkUtils.buildConversationId(
                                UserManager.getInstance().getCurrentMember().id,
                                memberUid,
                            )
                        ).navigate()
                    } else {//打招呼
                        // The throttle applies only at status 1. Example: lastSayHiTime 10000 and
                        // a tap at 10800 gives 800 ≤ 1000, so the toast shows and the handler
                        // returns. lastSayHiTime is not updated, so a tap at 11100 passes.
                        if (status == 1 && System.currentTimeMillis() - lastSayHiTime <= 1000) {
                            ToastUtils.showToast(CommonUtils.getAppContext().getString(R.string.saying_hi_tip))
                            return
                        }
                        lastSayHiTime = System.currentTimeMillis()
                        val chatId = NetworkUtils.buildConversationId(
                            UserManager.getInstance().getCurrentMember().id,
                            memberUid,
                        )
                        // The result arrives later through the chatInfoLiveData observer, keyed by
                        // position.
                        mViewModel?.startChat(position, memberUid, chatId,)
                    }
                    // Status 4 is tracked as 3 (msg_detail), and every other status as 1 (say_hi).
                    val chatInfo2 = adapter?.items?.safeGetListItem(position) ?: return
                    val status2 = chatInfo2.chat_info?.paid_list_status
                    cardClickEvent(chatInfo2, if (status2 == 4) 3 else 1)
                } else if (3 == type) {//卡片曝光埋点
                    val userListItemBean = adapter?.items?.safeGetListItem(position)
                    // Exposure is counted once per member_id; items without a member_id are never
                    // reported.
                    val key = userListItemBean?.member_id?:return
                    if (exposeList.contains(key))return
                    exposeList.add(key)
                    CustomEventTracker.trackEventFromJson(Event("paid_user_card_expose").apply {
                        putString("target_member_id", userListItemBean.member_id)
                        putString(
                            "relationship_id",
                            MemberPairKeys.buildPairKey(
                                userListItemBean.member_uid,
                                UserManager.getInstance().getCurrentMember().id
                            )
                        )
                        putString("target_user_country", userListItemBean.nation)
                        putString("target_user_language", userListItemBean.os_language)
                        putString("target_user_level", "${userListItemBean.wealth_level?.level}")
                        putString("target_diamond_balance", "${userListItemBean.coin}")
                        // Maps 1 to online, 4 to busy and 5 to active; any other value, null
                        // included, is offline.
                        val status = when (userListItemBean.status) {
                            1 -> "online"
                            4 -> "busy"
                            5 -> "active"
                            else -> "offline"
                        }
                        putString("target_user_status", status)
                        putString("target_user_id", userListItemBean.member_uid)
                        // The escaped dollar sign makes the key the literal text "$title".
                        putString("\$title", getName())
                        putString("title_cn", getCnTitle())
                    }
                )
                }

            }
        })

        mBinding?.recyclerView?.setLayoutManager(LinearLayoutManager(context))
        mBinding?.recyclerView?.setAdapter(adapter)

        mBinding?.refreshLayout?.setOnRefreshListener(object: UiKitRefreshLayout.RefreshListener {
            override fun onRefresh() {
                super.onRefresh()
                // The refresh indicator is stopped at once, before the reload; no loading flag is
                // posted here.
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()

                getData()
            }
        })

        // The guide appears only when CallFlags.enabled is set. Closing it reports "paid_user_list"
        // and ignores the response.
        if (CallFlags.enabled){
            mBinding?.guideLayout?.visibility = View.VISIBLE
        }
        mBinding?.guideCloseButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mBinding?.guideLayout?.visibility = View.GONE
                RetrofitClient.getService(LiveRoomApi::class.java).reportGuidance("paid_user_list").async {  }
            }
        })
        // Set to true in onCreate and to false in the loadUserList callback. Because the observer
        // starts after the post, LiveData hands it the latest value.
        mViewModel?.loading()?.observe(this) { show ->
            if (show) {
                mBinding?.loadingView?.visibility = View.VISIBLE
                mBinding?.loadingView?.show()

            } else {
                mBinding?.loadingView?.hide()
                mBinding?.loadingView?.visibility = View.GONE
            }
        }
        // Handles the startChat result. info.pos is an index into the current items. Status 4
        // opens the chat and marks the card, 3 shows a toast and marks it, 2 marks it and shows a
        // toast, and other values are ignored.
        mViewModel?.chatInfoLiveData?.observe(this) { item->
            item?.let { info ->
                MainThread.runDelayedOnMain {
                    if (info.paid_list_status == 4) {
                        Router.build("/msg/conversation_detail")
                            .withParam("conversation_id", info.chatId)
                            .navigate()
                        // The size check skips the update when the list has shrunk since the
                        // request. Example: with 5 items, pos 5 gives 5 > 5, which is false, so
                        // nothing changes; pos 4 is updated.
                        if (adapter?.items?.size?:0 > info.pos) {
                            adapter?.items?.safeGetListItem(info.pos)?.chat_info?.paid_list_status = 4
                            adapter?.notifyDataSetChanged()}
                    } else if (info.paid_list_status == 3) {
                        ToastUtils.showToastResId(R.string.chat_unavailable_tip)
                        if (adapter?.items?.size?:0 > info.pos) {
                            adapter?.items?.safeGetListItem(info.pos)?.chat_info?.paid_list_status = 3
                            adapter?.notifyDataSetChanged()}

                    } else if (info.paid_list_status == 2){
                        if (adapter?.items?.size?:0 > info.pos) {
                            adapter?.items?.safeGetListItem(info.pos)?.chat_info?.paid_list_status = 2
                            adapter?.notifyDataSetChanged()}
                        ToastUtils.showToastResId(R.string.say_hi_sent_tip)
                    }
                }
            }
        }


        // The banner is hidden for a null or empty banner_list, yet a new adapter is still set. A
        // click whose data is not an OperationBean passes nulls to handleUrlAction.
        mViewModel?.positionLiveData?.observe(this) { data ->

            mBinding?.banner?.apply {

                if (data?.banner_list.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                }
                setAdapter(OperationBannerAdapter(data?.banner_list))
                    ?.setIndicator(CircleIndicator(context))
                    ?.setOnBannerListener { clicked, _ ->
                        val bean = clicked as? OperationPositionBean.OperationBean
                        CommonUtils.handleUrlAction(
                            context,
                            bean?.jump_type,
                            bean?.jump_url,
                            bean?.half_or_full,
                        )
                    }
                    ?.addOnPageChangeListener(BannerPageChangeListener())
            }


        }

        // The anchor box is also refreshed on every resume and on event type 1.
        mBinding?.anchorBoxView?.refreshTime(getName(), getCnTitle())
        mBinding?.createLiveButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.open("/create/live")
            }
        })
    }

    /**
     * The status code picks the element label: 1 is say_hi, 2 is member_detail, and 3 or any other
     * value is msg_detail. The extra parameters match the exposure event.
     */
    private fun cardClickEvent(userInfo: UserListItemBean, status: Int){//卡片点击埋点
        EventTracker.trackAppClick(
            title = getName(),
            titleCN = getCnTitle(),
            elementContent = when (status) {
                1 -> "say_hi";2 -> "member_detail"
                3 -> "msg_detail";else -> "msg_detail"
            },
            elementContentCN = when (status) {
                1 -> "打招呼";2 -> "查看个人详情"
                3 -> "查看私信详情";else -> "查看私信详情"
            },
            targetUserId = userInfo.member_uid,
            targetMemberId = userInfo.member_id,
            relationshipId = MemberPairKeys.buildPairKey(
                userInfo.member_uid,
                UserManager.getInstance().getCurrentMember().id
            ),
            extraParams = { params ->
                params["target_user_country"] = "${userInfo.nation}"
                params["target_user_language"] = "${userInfo.os_language}"
                params["target_user_level"] = "${userInfo.wealth_level?.level}"
                params["target_diamond_balance"] = "${userInfo.coin}"
                val status = when (userInfo.status) {
                    // Same status mapping as the exposure event: anything but 1, 4 or 5 counts as
                    // offline.
                    1 -> "online"
                    4 -> "busy"
                    5 -> "active"
                    else -> "offline"
                }
                params["target_user_status"] = status
            }
        )
    }
    /**
     * Called from initViews and from the refresh event.
     */
    private fun initData() {
        getData()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getData() {
        // Clearing here lets visible cards send exposure events again after the reload.
        exposeList.clear()
        // On failure or an empty list the old items are kept, and the empty view shows only if the
        // adapter has none. sayHiNotice and the button are still set: a null bean leaves
        // sayHiNotice null, which allows say-hi, and hides the create-live button.
        mViewModel?.loadUserList { isSucc, userListBean ->
            mViewModel?.loading()?.postValue(false)
            MainThread.runDelayedOnMain {
                if (isSucc && userListBean != null && !userListBean.member_list.isNullOrEmpty()) {
                    adapter?.items = userListBean.member_list
                    adapter?.notifyDataSetChanged()
                    mBinding?.emptyView?.visibility = View.GONE
                } else if (adapter?.items.isNullOrEmpty()){
                    mBinding?.emptyView?.visibility = View.VISIBLE
                }
                sayHiNotice = userListBean?.get_say_hi_notice
                mBinding?.createLiveButton?.visibility = if (userListBean?.can_open_show ==1) {
                    View.VISIBLE
                } else View.GONE
            }
        }
        // Runs on every getData, so refreshes and event-driven reloads call it again.
        mViewModel?.observeUpdates()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created here so that onCreate's loading post and initViews find a non-null view model.
        mViewModel  = ViewModelProvider(this).get(UserListViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.trackPageView(
            title = getName(),
            titleCN = getCnTitle()
        )
        // Registered for the fragment's whole lifetime, paired with the unregister call in
        // onDestroy.
        EventBusHelper.register(this)
        mViewModel?.loading()?.postValue(true)

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the anchor box on every resume.
        mBinding?.anchorBoxView?.refreshTime(getName(), getCnTitle())

        setBanner()

    }

    /**
     * Focus is requested on each call while the game banner is visible, but initView runs at most
     * once per 120000 ms (2 × 60 × 1000). A resume 90 s after the last init returns early.
     */
    private fun setBanner() {
        if (mBinding?.gameBannerView?.visibility == View.VISIBLE) {
            mBinding?.gameBannerView?.requestFocus()
        }
        if (System.currentTimeMillis() - lastBannerTime < 2 * 60 * 1000) return
        lastBannerTime = System.currentTimeMillis()
        mBinding?.gameBannerView?.initView()
    }

    class BannerPageChangeListener : OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

    }

    /**
     * Each image is stretched with FIT_XY over the theme background color, and preview_url is
     * loaded into it; null data loads a null URL.
     */
    class OperationBannerAdapter(datas: List<OperationPositionBean.OperationBean>?) :
        BannerImageAdapter<OperationPositionBean.OperationBean>(datas) {

        override fun onBindView(
            holder: BannerImageHolder?,
            data: OperationPositionBean.OperationBean?,
            position: Int,
            size: Int
        ) {
            holder?.imageView?.run {
                scaleType = ImageView.ScaleType.FIT_XY
                setBackgroundColor(ContextCompat.getColor(context, R.color.theme_third_bg))
                ImageLoader.load(this, data?.preview_url)
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ExploreFragmentTabUserListBinding {
        // attachToRoot is false because the fragment attaches the returned root view itself.
        return ExploreFragmentTabUserListBinding.inflate(inflater, container, false)
    }

    /**
     * Scrolls to the top first, so the reloaded list starts at its beginning.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDataEvent(eventRefreshUserList: EventRefreshUserList) {
        mBinding?.recyclerView?.scrollToPosition(0)
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAnchorLivingCount(event: EventRefreshAnchorLivingCount){
        // Type 1 refreshes the anchor box, type 2 hides it, and other types are ignored.
        when(event.type){
            1 -> {
                mBinding?.anchorBoxView?.refreshTime(getName(), getCnTitle())
            }
            2 -> {//隐藏入口
                mBinding?.anchorBoxView?.showGone()
            }
        }

    }

    companion object {
        /**
         * log tag
         */
        const val TAG: String = "TabUserListFragment"
    }

    /**
     * Taken from get_say_hi_notice on each load; only the value 1 blocks say-hi. It starts at 0.
     */
    private var sayHiNotice: Int? = 0
    /**
     * Time of the last say-hi that got past the throttle; it is read only for status 1.
     */
    private var lastSayHiTime: Long = 0
}
