/*
 * Runs the home screen's startup logic for a HomeView: it builds the bottom tab list from cached
 * tab settings and sends a set of one-off requests (daily coins, sign-in data, update settings,
 * risk status, pop banners, secure flag, home page settings) whose results it passes to the view.
 * One RxJava interval subscription, held in `disposable`, polls the instead-message switch and
 * stores the pages it returns in requestPages. The `tabs` list filled by loadTabs is what indexOf
 * and updateMessageBadge search, so loadTabs has to run before either can find a tab. Call helpers
 * start video calls and route to the live service, the waiting room or a conversation.
 */
package com.zaldanor.home

import android.text.TextUtils
import app.net.api.MemberApiService
import app.anchor.CallCardManager
import com.ralnevan.core.ApmService
import com.core.common.bean.live.DailyDialogBean
import com.core.common.bean.live.EvaluationReview
import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.CoinCount
import com.core.common.bean.member.Member
import com.core.common.bean.member.SignData
import com.core.common.bean.member.request.MemberInviteRequest
import com.core.common.bean.msg.request.MsgInsteadRequest
import com.core.common.bean.msg.response.InsteadMsgBean
import com.core.common.event.EventMatchCardChanged
import com.core.common.event.member.InviteCodeEvent
import com.core.common.event.member.InviteMemberCodeEvent
import com.quararo.iwee.live.ui.amigo.AmigoTabVideoListFragment
import com.quararo.iwee.live.ui.tabmine.TabUserListFragment
import com.quararo.iwee.live.ui.tabvideo.TabVideoListFragment
import com.quararo.moment.fragment.TabMomentFragment
import com.quararo.swipe.TabFemaleFragment
import com.zaldanor.evbero.pagetab.PartyTabFragment
import com.member.ui.TabMemberFragment
import com.quabevex.conversation.ConversationTabFragment
import com.garsavo.event.EventDestroyPreview
import app.member2.MemberApi
import app.member2.MemberRepository
import eventbus.EventBusHelper
import logging.LogHolder
import icons.TabIcons
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit
import app.live.api.CallService
import app.live.api.LiveRoomApi
import app.live.LiveRoomHelper
import app.live.PlayerFlags
import logging.AppLog
import mapper.MemberMapper
import msg.conversation.ConversationRepository
import dialog.NavigationDelegate
import network.RetrofitClient
import request.enqueue
import router.Router
import app.storage.StorageInitializer
import tab.TabItem
import app.navigation.TabType
import text.StringUtils
import app.pay.tracking.ChatSourceType
import app.pay.tracking.PromptScene
import user.UserManager
import app.util.JsonUtils
import app.util.NetworkUtils
import app.util.TimeUtils
import app.live.track.LiveRoomManager

/**
 * The view may be null; every view call goes through ?., so results that arrive when no view is
 * attached are dropped.
 */
internal class MainPresenter(private val view: HomeView?) : MainFragmentView {
    /**
     * Keeps riskStatus from starting a second request while one is in flight; both the response
     * and the failure callbacks reset it.
     */
    private var requesting = false
    /**
     * Holds the running interval subscription from startCountDown so that dispose() or a later
     * startCountDown can cancel it.
     */
    private var disposable: Disposable? = null
    /**
     * Passed to addTabs as the initial selection. loadTabs overwrites it with the landing page's
     * position, and that position is counted in the cached list of tab values.
     */
    private var selectedTabIndex = 1
    /**
     * Each tab item is built on first use, and the same instance is reused by every loadTabs call
     * and by updateMessageBadge.
     */
    val me by lazy {
        TabItem(0, "me", icon = TabIcons.me_normal, selectedIcon = TabIcons.me_selected, fragmentClass = TabMemberFragment::class.java)
    }
    val party by lazy {
        TabItem(1, "partyList", icon = TabIcons.party_normal, selectedIcon = TabIcons.party_selected, fragmentClass = PartyTabFragment::class.java)
    }
    val videoLive by lazy {
        TabItem(2, "videoLiveList", icon = TabIcons.video_live_normal, selectedIcon = TabIcons.video_live_selected, fragmentClass = TabVideoListFragment::class.java)
    }
    val msg by lazy {
        TabItem(4, "msg", icon = TabIcons.msg_normal, selectedIcon = TabIcons.msg_selected, fragmentClass = ConversationTabFragment::class.java)
    }
    val videoList by lazy {
        TabItem(5, "videoList", icon = TabIcons.video_list_normal, selectedIcon = TabIcons.video_list_selected, fragmentClass = AmigoTabVideoListFragment::class.java)
    }
    val female by lazy {
        TabItem(3, "femaleList", icon = TabIcons.female_normal, selectedIcon = TabIcons.female_selected, fragmentClass = TabFemaleFragment::class.java)
    }
    val userList by lazy {
        TabItem(6, "userList", icon = TabIcons.user_list_normal, selectedIcon = TabIcons.user_list_selected, fragmentClass = TabUserListFragment::class.java)
    }

    // 创建动态tab
    val moment by lazy {
        TabItem(7, "momentList", icon = TabIcons.moment_normal, selectedIcon = TabIcons.moment_selected, fragmentClass = TabMomentFragment::class.java)
    }
    /**
     * The tab list last sent to the view. Until loadTabs fills it, indexOf returns -1 and
     * updateMessageBadge does nothing.
     */
    private val tabs: ArrayList<TabItem> = ArrayList()
    /** The pages where a tap sends the say-hi, as the server's get_say_hi last answered (MainFragment reads it). */
    internal var requestPages: List<String>? = ArrayList()

    /**
     * Reads the cached JSON array of tab values and the cached landing page value, then maps each
     * known value to its tab item in cached order. Values that match no TabType branch add
     * nothing. For example, with three cached values where the third equals the landing page,
     * selectedTabIndex becomes 2.
     */
    override fun loadTabs() {
        val cacheJson = StorageInitializer.cache.getString("pre_local_user_tab_list")
        val type = object : com.google.gson.reflect.TypeToken<List<String>>() {
        }.type
        val arrays = JsonUtils.fromJson<List<String>>(cacheJson, type)
        val landingPage = StorageInitializer.cache.getString("pre_local_user_landing_page", "")
        val tabs: MutableList<TabItem> = ArrayList()
        // A missing or empty cached list falls back to just the me and msg tabs, and
        // selectedTabIndex keeps its current value.
        if (arrays != null && arrays.isNotEmpty()) {
            arrays.forEachIndexed { index, value ->
                kotlin.run {
                    when (value) {
                        TabType.MINE_TAB.value -> {
                            tabs.add(me)
                        }
                        TabType.VIDEO_LIST_TAB.value -> {
                            tabs.add(videoList)
                        }
                        TabType.VIDEO_LIST_NEW_TAB.value -> {
                            tabs.add(videoLive)
                        }
                        TabType.MESSAGE_TAB.value -> {
                            tabs.add(msg)
                        }
                        TabType.USER_LIST_TAB.value -> {
                            tabs.add(userList)
                        }
                        TabType.PARTY_LIST_TAB.value -> {
                            tabs.add(party)
                        }
                        TabType.SWIPE_LIST_TAB.value -> {
                            tabs.add(female)
                        }
                        //动态tab(moment)
                        TabType.MOMENT_LIST_TAB.value -> {
                            tabs.add(moment)
                        }
                    }
                    // If the landing page value appears more than once, the last match wins.
                    if (value == landingPage) {
                        selectedTabIndex = index
                    }
                }
            }
        } else {
            tabs.add(me)
            tabs.add(msg)
        }
        // The view is only updated when the number of tabs changes. The first call always pushes,
        // because this.tabs starts empty and the new list has at least one entry unless every
        // cached value was unknown.
        if (this.tabs.size != tabs.size) {
            this.tabs.clear()
            this.tabs.addAll(tabs)
            view?.addTabs(this.tabs, selectedTabIndex)
        }
    }

    /**
     * Skips the request when the DailyDialogBean cached under PREF_KEY_VIP_COIN carries a sign
     * date that TimeUtils.isToday accepts. A missing or unparsable cache counts as not signed
     * today.
     */
    override fun checkSignDialogToday() {
        val memberDailyDialog = com.google.gson.Gson().fromJson(StorageInitializer.cache.getString("PREF_KEY_VIP_COIN"), DailyDialogBean::class.java)
        var todayHasSign = false
        val sign = memberDailyDialog?.sign
        if (sign != null) {
            AppLog.i(TAG, "today is ${sign.date}")
            todayHasSign = TimeUtils.isToday(sign.date)
        }
        if (!todayHasSign) {
            // Success hands the reward data to the view. Code 500100 with error "sended" calls
            // updateVipReward(null). Code 100051 opens the pay scene and then the VIP-expired
            // dialog with the response's sku_type. Any other failure is ignored.
            RetrofitClient.create(MemberApiService::class.java).getDailyCoins().async {
                onResult { success, response ->
                    if (success) {
                        view?.updateVipReward(response.data)
                    } else if (response.code == 500100 && response.error == "sended") {
                        view?.updateVipReward(null)
                    } else if (response.code == 100051) {
                        Router.navigate("/pay/sensors_scene/common") {
                            withParam("scene", ChatSourceType.VIDEO.value)
                            withParam("referScene", PromptScene.VIP_EXPIRED_HINT.value)
                            withParam("title", "home_page")
                            withParam("titleCn", "首页")
                        }
                        val vipData = response.data
                        Router.start("/pay/showVipExpiredDialog", "sky_type" to vipData?.sku_type)
                    }
                }
            }
        }
    }

    /**
     * Only a successful coin fetch does anything. It shows the video card count, defaulting to "0"
     * when absent, and stores the CallCardManager copy. It posts EventMatchCardChanged only when b
     * is true.
     */
    override fun showMainBuyCoin(b: Boolean) {
        MemberRepository.getCoinCount { bolea: Boolean, coinCount: CoinCount? ->
            if (bolea) {
                view?.showMainBuyCoin(coinCount?.video_card_count ?: "0")
                CallCardManager.setCoinCount(coinCount)
                LogHolder.logger.i(TAG, "getCoinCount :: videoCard = ${coinCount?.video_card_count} match = ${coinCount?.random_match_card} ")
                if (b) {
                    EventBusHelper.post(EventMatchCardChanged())
                }
            }
        }
    }

    /**
     * The tracking event is sent on both success and failure, with missing fields written as the
     * string "null". The update check runs only when the call succeeded and update_rate is exactly
     * true.
     */
    override fun loadVipInfo() {
        RetrofitClient.create(MemberApiService::class.java)
                .getUpdateSetting()
                .async {
                    onResult { success, response ->
                        ApmService.getEventService().track("update_setting_data") {
                            put("success", success.toString())
                            put("update_level", response.data?.update_level.toString())
                            put("update_rate", response.data?.update_rate.toString())
                        }
                        if (success && response.data?.update_rate == true) {
                            view?.checkUpdate(response.data?.update_level)
                        }
                    }
                }
    }

    /**
     * When the response carries data, a dialog appears only if banned_num is non-zero. A missing
     * body or data, and a network failure, both fall back to the default dialog, but only when url
     * is non-empty.
     */
    override fun riskStatus(url: String?) {
        if (requesting) return
        requesting = true
        RetrofitClient.create(MemberApiService::class.java).getRiskStatus().enqueue(false) {
            onResponse { _, response ->
                requesting = false
                val data = response.body()?.data
                if (data != null) {
                    if (data.banned_num != 0) {
                        view?.showNewBannedDialog(data)
                    }
                } else if (!url.isNullOrEmpty()) {
                    view?.showDefaultDialog(url)
                }
            }
            onFailure { _, _ ->
                requesting = false
                if (!url.isNullOrEmpty()) {
                    view?.showDefaultDialog(url)
                }
            }
        }
    }

    /**
     * Takes epoch seconds, hence the multiply by 1000, and compares year and day-of-year in the
     * device's default time zone. For example, 1700000000 becomes 1700000000000 ms before the
     * comparison.
     */
    fun isSameDay(date: Long): Boolean {
        val target = Calendar.getInstance()
        target.timeInMillis = date * 1000
        val now = Calendar.getInstance()
        return target.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && target.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Sets the permanent flag sign_dialog_disabled once the registration time is missing, once it
     * falls on a day other than today, or once the dialog has been shown. So the dialog can only
     * appear on the registration day, at most once until that cache entry is cleared. The checks
     * run in order and each one returns early.
     */
    fun checkSignDialog() {
        if (StorageInitializer.cache.getBoolean("sign_dialog_disabled", false)) {
            AppLog.i(TAG, "Sign dialog is permanently disabled, skip")
            return
        }
        var todayHasSign = false
        val memberCreateAt: Long = UserManager.instance.member.created_at ?: 0
        AppLog.i(TAG, "member create at = $memberCreateAt")
//        if invalid registration time, disable sign dialog permanently
        if (memberCreateAt == 0L) {
            StorageInitializer.cache.put("sign_dialog_disabled", true)
            AppLog.i(TAG, "Registration time is invalid, disable sign dialog permanently")
            return
        }
//        Not registration day, disable sign dialog permanently
        if (!isSameDay(memberCreateAt)) {
            StorageInitializer.cache.put("sign_dialog_disabled", true)
            AppLog.i(TAG, "Not registration day, disable sign dialog permanently")
            return
        }

        AppLog.i(TAG, "Is registration day, continue to check sign dialog")

        // Reads PREF_KEY_DAILY_DIALOG, which is a different cache key from the one
        // checkSignDialogToday uses.
        val memberDailyDialog = com.google.gson.Gson().fromJson(StorageInitializer.cache.getString("PREF_KEY_DAILY_DIALOG"), DailyDialogBean::class.java)
        val sign = memberDailyDialog?.sign
        if (sign != null) {
            AppLog.i(TAG, "today is ${sign.date}")
            todayHasSign = TimeUtils.isToday(sign.date)
        }
        AppLog.i(TAG, "today has sign = $todayHasSign")

        if (!todayHasSign) {
            MemberRepository.getSignData { success: Boolean, data: SignData? ->
                if (success && data?.list != null) {
                    view?.showSignDialog(data)
                    StorageInitializer.cache.put("sign_dialog_disabled", true)
                }
            }
        }
    }

    /**
     * Null source and content are sent as empty strings, and the response is ignored.
     */
    override fun matchPop(source: String?, infoId: Int, allow: Int, priority: Int, time: Long?, content: String?) {
        RetrofitClient.create(LiveRoomApi::class.java).reportMatchPop(source ?: "", infoId, allow, priority, time, content ?: "").async { }
    }

    /**
     * Cancels the subscription when it exists and is not already disposed, then always clears the
     * reference, so a later startCountDown starts with no stale handle.
     */
    fun dispose() {
        if (disposable == null || !disposable!!.isDisposed) {
            disposable?.dispose()
        }
        disposable = null
    }

    // Polls the instead-message config; the polling interval is the remaining_time it returns.
    fun startCountDown(time: String? = null) {
        // A value of -1 means no answer yet, so ticks do nothing until the first request returns.
        // A returned 0, or a null bean, makes the next tick stop polling. If a request fails, the
        // callback never runs and the value is left unchanged.
        var remainingTime = -1
        // The previous poll is cancelled before the early return below, so returning here leaves
        // no polling running.
        if (disposable == null || !disposable!!.isDisposed) {
            disposable?.dispose()
        }
        // When a non-empty time is given and the last answer listed no pages (an empty list),
        // polling is not restarted. A null requestPages does not stop it.
        if (time != null && !StringUtils.isEmpty(time)) {
            val pages = requestPages
            if (pages != null && pages.isEmpty()) return
        }
        // Emits tick 0 at once and then one tick per second. observeOn moves the handling onto the
        // main thread, so remainingTime and requestPages are only touched there.
        Observable.intervalRange(0, Long.MAX_VALUE, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onNext(l: Long) {
                        val sec = l.toInt()
                        if (sec == 0) {
                            invokeInstead { instead: InsteadMsgBean? ->
                                remainingTime = instead?.remaining_time ?: 0
                                setRequestPages(instead?.request_page)
                            }
                        } else if (remainingTime > 0) {
                            // Ticks count from subscription start, not from the last answer. For
                            // example, remaining_time 30 triggers requests at ticks 30 and 60. If
                            // the answer at tick 30 changes it to 20, the next request comes at
                            // tick 40, because 40 % 20 == 0.
                            if (sec % remainingTime == 0) {
                                invokeInstead { instead: InsteadMsgBean? ->
                                    remainingTime = instead?.remaining_time ?: 0
                                    setRequestPages(instead?.request_page)
                                }
                            }
                        } else if (remainingTime == 0) {
                            //reset
                            dispose()
                        }
                    }

                    // Errors and completion are ignored; the tick stream has no error source here
                    // and runs for Long.MAX_VALUE ticks.
                    override fun onError(e: Throwable) {}

                    override fun onComplete() {}
                })
    }

    /**
     * Sends a fixed source and type together with the cached "pre_local_user_s_a" value. The
     * outcome is only logged.
     */
    override fun sendMsgInstead() {
        val request = MsgInsteadRequest("InsteadSourceClickTab", "message", StorageInitializer.cache.getString("pre_local_user_s_a", ""))
        RetrofitClient.create(MemberApi::class.java).sendInstead(request).enqueue {
            onResponse { _, response ->
                AppLog.d(TAG, "msgInStead :: response.isSuccessful  " + response.isSuccessful)
            }
            onFailure { _, exception: Throwable? ->
                AppLog.d(TAG, "msgInStead :: onFailure " + exception?.message)
            }
        }
    }

    /**
     * On any HTTP success the status, which may be null, is passed to the view. Failures are only
     * logged.
     */
    override fun flagSecure() {
        RetrofitClient.create(MemberApiService::class.java).getFlagSecure().enqueue {
            onResponse { _, response ->
                if (response.isSuccessful) {
                    view?.setFlagSecure(response.body()?.data?.status)
                }
            }
            onFailure { _, exception: Throwable? ->
                AppLog.d(TAG, "flagSecure :: onFailure " + exception?.message)
            }
        }
    }

    /**
     * Requests the home page settings. Nothing happens unless the body reports success and carries
     * data. Failures are silent.
     */
    override fun sign() {
        RetrofitClient.create(MemberApiService::class.java).getHomePage().enqueue {
            onResponse { _, response ->
                val bean = response.body()
                if (bean != null && bean.isSuccess()) {
                    val data = bean.data
                    if (data != null) {
                        view?.showMomentGuideView(data.send_moment_remind)
                        // A missing match introduction resets the invite interval to 0 (off). The lists and the
                        // moment list read it as LiveRoomManager.getComeFrom() (seconds between match invites).
                        LiveRoomManager.setComeFrom(data.match_introduction?.time_of_duration ?: 0)
                    }
                }
            }
            onFailure { _, _ -> }
        }
    }

    /**
     * Persists the exposure flag in notClearCache, mirrors it into LiveRoomManager, then reports a
     * match pop with infoId 0 and the other arguments left at their defaults.
     */
    fun markUserExposure() {
        StorageInitializer.notClearCache.put("user_exposure", true)
        LiveRoomManager.setUserExposure(true)
        matchPop(infoId = 0)
    }

    /**
     * Only a successful invite that returns a room opens the live service, with an empty traceId.
     */
    fun followTa(originValue: String?, type: Int?, extra: String?) {
        CallService.invite(0, 1, originValue, type, source = extra) { success: Boolean, video: VideoRoom?, _: Int? ->
            if (success && video != null) {
                Router.start("/live/live_service/start", "videoroom" to video, "traceId" to "")
            }
        }
    }

    /**
     * Fire-and-forget, and the result is unused.
     */
    override fun getInviteCode() {
        RetrofitClient.create(MemberApiService::class.java).getPrizeCode().async { }
    }

    override fun reportActive() {
        RetrofitClient.create(MemberApiService::class.java).reportActive().async { }
    }

    /**
     * Sends the current time in epoch milliseconds.
     */
    override fun reportTimestamp() {
        RetrofitClient.create(MemberApiService::class.java).reportTimestamp(System.currentTimeMillis()).async { }
    }

    /**
     * The evaluating flag is set before the request. It is reset when the review is off or missing
     * or the call fails. It stays set when the dialog is shown, because this method does not clear
     * it in that case.
     */
    override fun checkEvaluation(type: Int?, liveId: String, member: Member) {
        LiveRoomManager.setEvaluating(true)
        CallService.getEvaluationReview(liveId) { success: Boolean, review: EvaluationReview? ->
            if (success && review != null && review.switch == "on") {
                view?.showEvaluationDialog(type, liveId, member)
            } else {
                LiveRoomManager.setEvaluating(false)
            }
        }
    }

    /**
     * The pop is shown only when data exists and its banner list is non-empty.
     */
    override fun getPopInfo() {
        RetrofitClient.create(MemberApiService::class.java).getPopInfo().enqueue {
            onResponse { _, response ->
                val data = response.body()?.data
                if (data != null) {
                    val bannerList = data.banner_list
                    if (bannerList != null && bannerList.isNotEmpty()) {
                        view?.showPop(data)
                    }
                }
            }
            onFailure { _, exception: Throwable? ->
                AppLog.d(TAG, "getPopInfo :: onFailure " + exception?.message)
            }
        }
    }

    /**
     * The result is ignored on both response and failure.
     */
    override fun onInviteCode(event: InviteCodeEvent) {
        RetrofitClient.create(MemberApiService::class.java).setInviteCode(event.code, event.type, event.invite_type).enqueue {
            onResponse { _, _ -> }
            onFailure { _, _ -> }
        }
    }

    override fun onInviteMemberCode(event: InviteMemberCodeEvent) {
        RetrofitClient.create(MemberApiService::class.java).setMemberInvite(MemberInviteRequest(event.inviteId)).enqueue {
            onResponse { _, _ -> }
            onFailure { _, _ -> }
        }
    }

    /**
     * Returns the position of the first tab whose tag equals tabTag. It returns -1 for an empty
     * tag, for no match, or before loadTabs has run.
     */
    override fun indexOf(tabTag: String): Int {
        if (!TextUtils.isEmpty(tabTag)) {
            tabs.forEachIndexed { index, tabItem ->
                if (tabTag == tabItem.tag) {
                    return index
                }
            }
        }
        return -1
    }

    /**
     * Does nothing but report a video_call_error monitor event while a live fragment is showing.
     * When join_directly is 1, it saves the room info and starts the live service with the waiting
     * flag. Otherwise it opens the waiting page with the mapped member.
     */
    fun jumpToWaitingRoom(pair: Pair<Member?, VideoRoom?>, from: Int) {
        if (LiveRoomManager.isNotLiveFragment()) {
            if (pair.second?.join_directly == 1) {
                LiveRoomHelper.saveRoomExtInfo(0, from, 0)
                Router.start("/live/live_service/start", "videoroom" to pair.second, "showWaiting" to true)
            } else {
                // When any player mode is active, an EventDestroyPreview is posted before the
                // waiting page opens.
                if (PlayerFlags.isAnyModeActive) {
                    EventBusHelper.post(EventDestroyPreview())
                }
                Router.build("/live/waiting")
                        .withParam("source", 0)
                        .withParam("member", pair.first?.let { MemberMapper.toInviteMember(it) })
                        .withParam("comefrom", from)
                        .withParam("userType", 0)
                        .withParam("roomInfo", pair.second)
                        .open()
            }
        } else {
            LiveRoomManager.reportLiveMonitor("video_call_error", pair.second?.live_id, pair.first?.member_id, from)
        }
    }

    /**
     * Copies the stored invite member's id, member_id, avatar and nickname into a fresh Member,
     * then starts a call with source 19. The first argument is the current epoch milliseconds as a
     * string. On success it goes to the waiting room, and the stored invite member is not cleared
     * here.
     */
    fun jumpToConversation() {
        val inviteMember = Member()
        inviteMember.id = LiveRoomManager.getInviteMember()?.id
        inviteMember.member_id = LiveRoomManager.getInviteMember()?.member_id
        inviteMember.avatar = LiveRoomManager.getInviteMember()?.avatar
        inviteMember.nickname = LiveRoomManager.getInviteMember()?.nickname
        val currentHour = System.currentTimeMillis().toString()
        val mytransactionId = LiveRoomManager.getInviteMember()?.id
        CallService.startVideoCall(currentHour, 1, 0, 19, mytransactionId, trackTarget = LiveRoomManager.getInviteMember()?.member_id) { success: Boolean, video: VideoRoom?, _: String? ->
            if (success) {
                jumpToWaitingRoom(Pair(inviteMember, video), 19)
            } else {
                // On failure with jumpType "have_no_coins", it goes back to the conversation
                // fragment and opens the chat built from both member ids. Every failure clears the
                // stored invite member.
                if (LiveRoomManager.getInviteMember()?.jumpType == "have_no_coins") {
                    NavigationDelegate.goBack()
                    NavigationDelegate.popBackStackTo("com.quabevex.conversation.ConversationFragment")
                    Router.build("/msg/conversation_detail").withParam("conversation_id", NetworkUtils.buildConversationId(UserManager.instance.member.id, LiveRoomManager.getInviteMember()?.id)).open()
                }
                LiveRoomManager.setInviteMember(null)
            }
        }
    }

    /**
     * Null is allowed. Only an empty list makes startCountDown skip restarting.
     */
    fun setRequestPages(requestPages: List<String>?) {
        this.requestPages = requestPages
    }

    /**
     * The callback runs only on success, so a failed request leaves the caller's state untouched.
     */
    fun invokeInstead(cb: (InsteadMsgBean?) -> Unit) {
        ConversationRepository.requestInsteadSwitch { success: Boolean, bean: InsteadMsgBean?, _: Int?, _: String? ->
            if (success) {
                cb(bean)
            }
        }
    }

    /**
     * Finds the last tab whose id equals the msg tab's id and sends the view a copy with the badge
     * set. For example, 120 gives "99+" and a visible badge, while 0 hides the badge with text
     * "0". The stored tabs list keeps the original item.
     */
    fun updateMessageBadge(count: Int) {
        var index = -1
        tabs.forEachIndexed { i, t ->
            if (msg.id == t.id) {
                index = i
            }
        }
        AppLog.d(TAG, "setMessageBadge::count=$count, tabIndex = $index")
        if (index >= 0) {
            view?.updateTab(index, msg.copy(hasBadge = count > 0, badgeText = if (count > 99) "99+" else "$count"))
        }
    }

    companion object {
        /**
         * Tag used for every log line from this presenter.
         */
        private val TAG = MainPresenter::class.java.simpleName
    }
}
