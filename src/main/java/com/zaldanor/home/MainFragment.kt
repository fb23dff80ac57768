package com.zaldanor.home

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.config2.BillingChannel
import app.config2.ConfigHolder
import app.log2.LogFacade
import app.member.MemberManager
import app.storage.StorageInitializer
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.member.BannedMoment
import com.core.common.bean.member.HomePageBean
import com.core.common.bean.member.Member
import com.core.common.bean.member.SignData
import app.anchor.AdPlacementStore
import com.core.common.event.EventOpenAdPage
import com.core.common.event.member.InviteCodeEvent
import com.core.common.event.member.InviteMemberCodeEvent
import com.core.common.event.msg.EventUnreadCount
import com.core.common.utils.CommonUtils
import com.core.common.utils.TopOnRewardAdManager
import com.garsavo.event.EventPush
import com.garsavo.event.EventBanned
import com.garsavo.event.EventEvaluation
import com.garsavo.event.EventMsgPop
import com.garsavo.event.EventVideoCallMsgNotice
import com.garsavo.event.EventAppointCallback
import app.im2.BadgeManager
import app.live.LiveRoomHelper
import app.live.api.CallService
import app.live.track.LiveRoomManager
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import mapper.MemberMapper
import com.core.common.bean.live.CallNoticeBean
import com.quararo.iwee.live.ui.dialog.FakeVideoDialog
import app.page.track.PageTrackUtil
import com.quararo.swipe.dialog.MsgFullScreenDialog
import com.quararo.moment.view.MomentGuideView
import com.garsavo.event.EventConsumeLevelUpgrade
import com.garsavo.event.EventLevelUpgradeTask
import com.garsavo.event.EventUserExposure
import com.member.common.dialog.ConsumeLevelUpgradeDialog
import com.member.ui.dialog.UpgradeLevelDialog
import com.member.common.dialog.NewUserExposureDialog
import com.member.common.dialog.WelcomeUserBackDialog
import com.member.ui.dialog.BannedDialog
import com.member.ui.dialog.EvaluationGuideDialog
import com.member.ui.dialog.OperationActivityDialog
import com.quabevex.view.MsgTopFloatView
import com.quararo.common.ui.dialog.SignDialog
import com.garsavo.database.AppDatabase
import com.zaldanor.R
import com.zaldanor.bean.DailyCoinBean
import com.zaldanor.business.pay.api.view.PayCoinDecorationView
import com.zaldanor.business.pay.api.ui.dialog.PayVipReceiveAwardDialog
import dialog.NavigationDelegate
import eventbus.EventBusHelper
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.Router
import tab.TabItem
import user.UserManager
import java.util.concurrent.atomic.AtomicBoolean
import com.core.common.event.EventDailyTaskCompleted
import com.core.common.event.EventEvbeRoPop
import com.core.common.event.EventFreeCardChanged
import com.core.common.event.EventGardenPlaymateAdd
import com.core.common.event.EventInviteChat
import com.core.common.event.EventRechargeActivity
import com.core.common.event.EventSendCoin
import com.core.uikit.view.RechargeActivityProgressView
import com.core.uikit.view.UikitPlaymateAddTopFloatView
import com.garsavo.event.EventAnchorWorkInvite
import com.garsavo.event.EventPremiumReward
import com.garsavo.event.EventPushFriendOnline
import com.garsavo.event.EventVideoPop
import com.garsavo.event.EventVideoPopTop
import com.garsavo.event.EventVipExperience
import com.garsavo.event.EventVipLevelUpgrade
import com.member.common.dialog.InviteChatDialog
import com.member.ui.dialog.VideoFullScreenDialog
import com.quararo.common.ui.dialog.GiveFreeCardDialog
import com.quararo.common.ui.dialog.UserTaskDoneDialog
import com.quararo.iwee.live.ui.dialog.WorkInviteDialog
import com.zaldanor.business.pay.api.ui.dialog.PayLadoVipLevelUpgradeDialog
import com.zaldanor.business.pay.api.ui.dialog.PayPremiumSuccessDialog
import com.zaldanor.business.pay.api.ui.dialog.PayVipExperienceDialog
import com.zaldanor.evbero.dialog.EvbeRoGuideDialog

/**
 * The home screen (route "/home"): the tab bar MainPresenter.loadTabs builds, each tab showing its
 * Fragment class, and the home-level popups the presenter asks for. "tab_index" / "tab_tag"
 * (MainFragmentInjection) pick the tab to show.
 */
class MainFragment : Fragment(), HomeView {

    companion object {
        private val TAG: String = MainFragment::class.java.simpleName
    }

    var mTabIndex: Int = -1
    var mTabTag: String = ""

    /** Set once the message sync started after the first layout has finished. */
    val syncEnd = AtomicBoolean(false)

    var topFloatView: MsgTopFloatView? = null

    private val presenter = MainPresenter(this)
    private val tabs = ArrayList<TabItem>()
    private var tabBar: LinearLayout? = null
    private var selected = -1

    /**
     * The home's view, kept while a page lies over the home (the navigator replaces it, which destroys the view): the
     * tab bar, and the tab pages that keep theirs, come back as they were.
     */
    private var root: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Router.inject(this)
        val root = this.root ?: inflater.inflate(R.layout.home_main_fragment, container, false)
        (root.parent as? ViewGroup)?.removeView(root)
        tabBar = root.findViewById(R.id.home_tab_bar)
        topFloatView = root.findViewById(R.id.home_top_float_view)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBusHelper.register(this)
        // The say-hi countdown runs while the home's view is shown (onDestroyView disposes it).
        presenter.startCountDown()
        // The home's start runs once, when its view is first made; the member is refreshed for the stored session.
        if (root === view) return
        root = view
        MemberManager().updateMember()
        presenter.loadTabs()
        presenter.flagSecure()
        presenter.checkSignDialogToday()
        presenter.checkSignDialog()
        presenter.loadVipInfo()
        presenter.riskStatus()
        presenter.getPopInfo()
        presenter.sign()
        presenter.reportActive()
        presenter.showMainBuyCoin()
        view.findViewById<View>(R.id.home_buy_coin).setOnClickListener { Router.navigate("/pay/buy_coin_new") }
        // The discount box shows where the product answer offers one.
        view.findViewById<PayCoinDecorationView>(R.id.home_coin_decoration).let { box -> box.initView { show -> box.showOrHideView(show) } }
        viewLifecycleOwner.lifecycleScope.launch { syncOnPostInit() }
    }

    override fun onDestroyView() {
        EventBusHelper.unregister(this)
        presenter.dispose()
        tabBar = null
        topFloatView = null
        super.onDestroyView()
    }

    /**
     * A push intent from MainActivity.onNewIntent (a tapped push notification, or VideoCallPushNotifier's
     * "accept", which is only logged).
     */
    fun pushIntent(intent: Intent) {
        LogFacade.info(TAG, "pushIntent :: action = ${intent.action}, type = ${intent.getStringExtra("intent_key_push_content_type")}")
        // A link push: its content type is the link type, its payload (stored under that type) the link.
        val type = intent.getStringExtra("intent_key_push_content_type")
        if (type != null && type != "VideoCall") CommonUtils.handleUrlAction(context, type, intent.getStringExtra(type))
    }

    /**
     * A pushed chat message: the conversations are synced, then it shows in the top float view. A push without a
     * message (the sync's own answer that the list is empty) starts none, or the sync would ask for itself again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPush(event: EventPush) {
        if (event.msgId != null) lifecycleScope.launch { syncForPush(event) }
    }

    /** The server asks to rate a call (IM APP_REVIEW_REMIND): the presenter checks whether to ask now. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvaluation(event: EventEvaluation) {
        presenter.checkEvaluation(event.type, event.liveId, event.target)
    }

    /** A moderator's ban (IM VIDEO_ROOM_BANNED): the risk status is asked again, as at the home's start. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBanned(event: EventBanned) {
        presenter.riskStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInviteCode(event: InviteCodeEvent) {
        presenter.onInviteCode(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInviteMemberCode(event: InviteMemberCodeEvent) {
        presenter.onInviteMemberCode(event)
    }

    /** A new member's rewards (IM register reward) or a returning member's (backUser): the reward popup. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserExposure(event: EventUserExposure) {
        val exposure = event.exposure ?: return
        NavigationDelegate.showDialog(
            if (exposure.isBackUser) WelcomeUserBackDialog.create("home_page", "首页", exposure) { }
            else NewUserExposureDialog.newInstance("home_page", "首页", exposure) { }
        )
    }

    /** A swipe card's message pop (IM SWIPE_CARD_TALK_POP): say hi to the card's member, unless another pop or a call page is up. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgPop(event: EventMsgPop) {
        if (PageTrackUtil.getPopShowStatus().first) return
        NavigationDelegate.showDialog(MsgFullScreenDialog.newInstance(event.msg, "home_page", "首页"))
    }

    /** The member's consume level went up (IM CONSUME_LEVEL_UPGRADE): the level-up popup. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConsumeLevelUpgrade(event: EventConsumeLevelUpgrade) {
        NavigationDelegate.showDialog(ConsumeLevelUpgradeDialog().apply {
            arguments = Bundle().apply {
                putSerializable("msg", event.msgContent)
                putString("title", "home_page")
                putString("titleCn", "首页")
            }
        })
    }

    /** The member's wealth level went up (IM WEALTH_LEVEL_UPGRADE): the level-up popup with its new frame and bar. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLevelUpgrade(event: EventLevelUpgradeTask) {
        NavigationDelegate.showDialog(UpgradeLevelDialog.newInstance(event.msgContent))
    }

    /** A member's video call notice (IM VIDEO_CALL_MSG_NOTICE): the call offer over the own camera preview, with its countdown. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoCallMsgNotice(event: EventVideoCallMsgNotice) {
        val content = event.msgContent ?: return
        NavigationDelegate.showDialog(FakeVideoDialog().apply {
            arguments = Bundle().apply {
                putSerializable("noticeBean", CallNoticeBean().apply { countdown = content.countdown?.toInt(); member = content.member })
            }
        })
    }

    /**
     * A booked call back is due (IM LOVE_ROOM_APPOINTMENT_CALLBACK, after AppointmentCallDialog booked one with a busy
     * member): the app calls the notice's member back now (come_from 26, "come_from_appoint_callback") and opens the
     * ringing page, as the other call starters do.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppointCallback(event: EventAppointCallback) {
        val member = event.msgContent?.member ?: return
        PermissionHelper.requestPermissions(LiveRoomHelper.getActivity(), PermissionGroups.cameraPermissions) { result, _ ->
            if (result) CallService.startVideoCall(System.currentTimeMillis().toString(), 1, 0, 26, member.id,
                memberId = member.member_id, popId = event.msgContent.pop_id) { success, room, _ ->
                if (success && LiveRoomManager.isNotLiveFragment()) {
                    if (room?.join_directly == 1) {
                        LiveRoomHelper.saveRoomExtInfo(0, 26, 0)
                        Router.open("/live/live_service/start", "videoroom" to room, "showWaiting" to true)
                    } else {
                        Router.route("/live/waiting").param("source", 0).param("member", MemberMapper.toInviteMember(member))
                            .param("comefrom", 26).param("userType", 0).param("roomInfo", room).go()
                    }
                }
            }
        }
    }

    /**
     * The unread messages (EventUnreadCount; a count below 0 asks for the stored conversations' unread total): the
     * Messages tab's badge and the launcher's.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnreadCount(event: EventUnreadCount) {
        val count = event.count ?: -1
        if (count < 0) {
            AppDatabase.runWithDatabase { EventBusHelper.post(EventUnreadCount(it.conversationDao.getTotalUnreadCount())) }
            return
        }
        presenter.updateMessageBadge(count)
        BadgeManager.updateBadgeIfEnabled(count)
    }

    /**
     * A web page's openAdPage (JsBridge): TopOnRewardAdManager shows the rewarded ad of the placement whose ad_type is
     * the page's type over this activity, with the member's id as its custom data (as the video list preloads one).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenAdPage(event: EventOpenAdPage) {
        val activity = activity ?: return
        AdPlacementStore.loadAdPlacement { config ->
            val adBean = config?.ad_placement_config_list?.firstOrNull { it.ad_type == event.type } ?: return@loadAdPlacement
            TopOnRewardAdManager.showAd(activity, adBean.ad_placement_id ?: "", mapOf("user_id" to (UserManager.getInstance().member.id ?: "")))
        }
    }

    /**
     * A video call pop (IM LOVE_ROOM_VIDEO_POP, MSG_INSTEAD_VIDEO_POP, SWIPE_CARD_VIDEO_POP: pop type 0, 1, 2): full screen
     * where pops may show (the home), else the activity's top bar on a page the configuration names (a room over the home).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoPop(event: EventVideoPop) {
        if (!PageTrackUtil.getPopShowStatus().first) {
            NavigationDelegate.showDialog(VideoFullScreenDialog.newInstance(event.msg, "home_page", "首页", event.popType) { })
        } else if (!PageTrackUtil.getPopShowStatusByConfig().first) {
            EventBusHelper.post(EventVideoPopTop(event.msg, event.popType, "home_page", "首页"))
        }
    }

    /** A member's invitation to chat over a moment (IM MOMENT_INDUCE_MSG): its Chat opens the chat with that member. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInviteChat(event: EventInviteChat) {
        NavigationDelegate.showDialog(InviteChatDialog.newInstance(event.msgContent) { })
    }

    /** An invitation to work as an anchor (IM ANCHOR_WORK_INVITE). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnchorWorkInvite(event: EventAnchorWorkInvite) {
        NavigationDelegate.showDialog(WorkInviteDialog.newInstance(event.msgContent) { })
    }

    /** Coins given to the member (IM SYNC_COIN with should_pop "1"): the reward pop in its coin form. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendCoin(event: EventSendCoin) {
        NavigationDelegate.showDialog(GiveFreeCardDialog.newInstance(null, event.title, null, isCoin = true, coinNum = event.change_num) { })
    }

    /** Free cards given (IM LOVE_ROOM_EXP_CARD_CHANGE): the reward pop in its card form when should_pop is "1". */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeCardChanged(event: EventFreeCardChanged) {
        if (event.should_pop != "1") return
        NavigationDelegate.showDialog(GiveFreeCardDialog.newInstance(event.next_tip, event.title, event.content, cardEvent = event) { })
    }

    /** A VIP trial (IM VIP_CHANGE with should_pop "1"): its rights. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipExperience(event: EventVipExperience) {
        NavigationDelegate.showDialog(PayVipExperienceDialog.newInstance(event.content.premium_rights, null))
    }

    /** The member's VIP level went up (IM VIP_LEVEL_UPGRADE): its description and new rights. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipLevelUpgrade(event: EventVipLevelUpgrade) {
        NavigationDelegate.showDialog(PayLadoVipLevelUpgradeDialog().apply {
            arguments = Bundle().apply { putSerializable(PayLadoVipLevelUpgradeDialog.PARAM_VIP_RIGHTS, event.msgContent) }
        })
    }

    /** The premium daily gift bag (IM PREMIUM_DAILY_GIFT_BAG): the premium pop with its pop type and rights. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPremiumReward(event: EventPremiumReward) {
        NavigationDelegate.showDialog(PayPremiumSuccessDialog().apply {
            arguments = Bundle().apply { putSerializable(PayPremiumSuccessDialog.PARAM_MSG_CONTENT, event.msgContent) }
        })
    }

    /** A party room recommended to the member (IM PARTY_ROOM_POP_RECOMMEND): its Join opens the room. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvbeRoPop(event: EventEvbeRoPop) {
        NavigationDelegate.showDialog(EvbeRoGuideDialog.newInstance(event.msgContent))
    }

    /** The member's daily tasks are done (IM DAILY_TASK_COMPLETE): the task's award. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDailyTaskCompleted(event: EventDailyTaskCompleted) {
        NavigationDelegate.showDialog(UserTaskDoneDialog.newInstance("home_page", "首页", event.msgContent) { })
    }

    /** A friend came online (IM FRIEND_ONLINE_MSG): the top float view; a tap opens the chat. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushFriendOnline(event: EventPushFriendOnline) {
        topFloatView?.showFriendOnline(event)
    }

    /** The recharge activity's progress (IM RECHARGE_FRENZY_UPDATE): its banner slides in at the top. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeActivity(event: EventRechargeActivity) {
        view?.findViewById<RechargeActivityProgressView>(R.id.home_recharge_activity_view)?.initView(event.msgContent, viewLifecycleOwner.lifecycleScope)
    }

    /** A new playmate in the garden (IM GARDEN_PLAYMATE_ADD_NOTIFY): its banner slides in at the top. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGardenPlaymateAdd(event: EventGardenPlaymateAdd) {
        view?.findViewById<UikitPlaymateAddTopFloatView>(R.id.home_playmate_add_view)?.showPlaymateAdd(event.msgContent.member)
    }

    override fun addTabs(tabs: List<TabItem>, flags: Int) {
        this.tabs.clear()
        this.tabs.addAll(tabs)
        val bar = tabBar ?: return
        bar.removeAllViews()
        tabs.forEachIndexed { index, tab ->
            bar.addView(createTabView(tab).apply { setOnClickListener { clickTab(index) } },
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
        val byTag = if (mTabTag.isNotEmpty()) presenter.indexOf(mTabTag) else -1
        selectTab(if (byTag >= 0) byTag else if (mTabIndex in tabs.indices) mTabIndex else flags)
    }

    override fun updateTab(flag: Int, tab: TabItem?) {
        if (tab == null || flag !in tabs.indices) return
        tabs[flag] = tab
        (tabBar?.getChildAt(flag) as? TextView)?.let { bindTabView(it, tab, flag == selected) }
    }

    private fun createTabView(tab: TabItem): TextView = TextView(requireContext()).apply {
        tag = tab.tag
        gravity = Gravity.CENTER
        textSize = 11f
    }

    private val tabLabels = mapOf("me" to R.string.home_tab_me, "partyList" to R.string.home_tab_party, "videoLiveList" to R.string.home_tab_live,
        "msg" to R.string.home_tab_msg, "videoList" to R.string.home_tab_videos, "femaleList" to R.string.home_tab_swipe,
        "userList" to R.string.home_tab_explore, "momentList" to R.string.home_tab_moments)

    private fun bindTabView(view: TextView, tab: TabItem, isSelected: Boolean) {
        val label = tabLabels[tab.tag]?.let { getString(it) } ?: tab.tag
        view.text = if (tab.hasBadge) "$label (${tab.badgeText})" else label
        view.setCompoundDrawablesWithIntrinsicBounds(0, if (isSelected) tab.selectedIcon else tab.icon, 0, 0)
        view.isSelected = isSelected
    }

    /** A tapped tab is shown; a tap on the message tab, where the server's say-hi answer names it, sends the say-hi. */
    private fun clickTab(index: Int) {
        selectTab(index)
        if (tabs[index].tag == presenter.msg.tag && presenter.requestPages?.contains("message") == true) presenter.sendMsgInstead()
    }

    /** Shows the tab's Fragment (created once, tagged with its class name) and hides the others. */
    private fun selectTab(index: Int) {
        if (index !in tabs.indices) return
        selected = index
        tabs.forEachIndexed { i, tab -> (tabBar?.getChildAt(i) as? TextView)?.let { bindTabView(it, tab, i == index) } }
        val tab = tabs[index]
        val fragmentClass = tab.fragmentClass ?: return
        val fm = childFragmentManager
        val transaction = fm.beginTransaction()
        fm.fragments.forEach { if (it.tag != fragmentClass.name) transaction.hide(it) }
        val current = fm.findFragmentByTag(fragmentClass.name)
        if (current == null) {
            transaction.add(R.id.home_tab_content, fragmentClass.getDeclaredConstructor().newInstance() as Fragment, fragmentClass.name)
        } else {
            transaction.show(current)
        }
        transaction.commitAllowingStateLoss()
    }

    override fun showNewBannedDialog(it: BannedMoment?) {
        it ?: return
        NavigationDelegate.showDialog(BannedDialog.create(it) { })
    }

    /** A VIP's daily reward: the received-privileges popup with the rewarded assets. */
    override fun updateVipReward(it: DailyCoinBean?) {
        LogFacade.info(TAG, "updateVipReward :: $it")
        it ?: return
        NavigationDelegate.showDialog(PayVipReceiveAwardDialog().apply {
            arguments = Bundle().apply {
                putInt(PayVipReceiveAwardDialog.PARAM_SKU_TYPE, it.sku_type ?: 0)
                putSerializable(PayVipReceiveAwardDialog.PARAM_VIP_RIGHTS, it.asset_list)
            }
        })
    }

    /** The coin entry shows the member's video cards. */
    override fun showMainBuyCoin(string: String?) {
        LogFacade.info(TAG, "showMainBuyCoin :: video cards = $string")
        root?.findViewById<TextView>(R.id.home_buy_coin)?.apply {
            text = getString(R.string.home_video_cards, string ?: "0")
            visibility = View.VISIBLE
        }
    }

    /** The operation pop (its first banner); a tap opens the banner's link. */
    override fun showPop(it: OperationPositionBean?) {
        LogFacade.info(TAG, "showPop :: $it")
        NavigationDelegate.showDialog(OperationActivityDialog.create(it, "home_page", "首页"))
    }

    override fun showMomentGuideView(it: HomePageBean.MomentRemindBean?) {
        LogFacade.info(TAG, "showMomentGuideView :: $it")
        // The first-post guide points at the moment tab of the tab bar.
        val index = presenter.indexOf("momentList")
        if (it?.is_remind == true && index >= 0) view?.findViewById<MomentGuideView>(R.id.home_moment_guide)?.initView(it, index, tabs.size)
    }

    override fun showDefaultDialog(it: String?) {
        CommonUtils.handleUrlAction(context, "appurl", it)
    }

    override fun showSignDialog(it: SignData?) {
        val list = it?.list ?: return
        NavigationDelegate.showDialog(SignDialog.newInstance("home_page", "首页", ArrayList(list), it) { })
    }

    override fun setFlagSecure(it: Boolean?) {
        StorageInitializer.cache.put("flag_secure", it == true)
    }

    override fun showEvaluationDialog(score: Int?, content: String?, member: Member?) {
        NavigationDelegate.showDialog(EvaluationGuideDialog.create("home_page", "首页", score, content ?: "", member))
    }

    /** An update is rolled out to this member: the store's in-app update starts (its prompt), the level as its type. */
    override fun checkUpdate(it: Int?) {
        LogFacade.info(TAG, "checkUpdate :: level = $it")
        ConfigHolder.store.getUpdateService(activity, BillingChannel.GOOGLE_IN_APP.key)?.checkAndStartUpdate(it ?: 0, null, null)
    }
}
