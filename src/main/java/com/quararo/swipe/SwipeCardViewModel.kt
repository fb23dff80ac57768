/*
 * Holds the state of a card-swiping screen: a paged member list, swipe results, a live rule, one
 * anchor's live status and a video call result, each exposed through LiveData or StateFlow.
 * Screens drive list loading and swipes through handleIntent, which routes to fetchSwipeList or
 * sendSwipeAction. Repository callbacks then feed handleSwipeList and the post helpers. Every list
 * update except the seed in loadInitialData copies the current value. The page counter is shared
 * between intents and request callbacks.
 */
package com.quararo.swipe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.core.common.bean.ListState
import com.core.common.bean.live.LiveAnchorStatus
import com.core.common.bean.live.LiveRule
import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.Member
import com.core.common.bean.member.response.SwipeListBean
import com.core.common.bean.member.response.SwipeResultBean
import com.core.common.api.ResponseBaseBean
import retrofit2.Call
import kotlinx.coroutines.flow.MutableStateFlow
import app.live.track.LiveRoomManager
import network.RequestBuilder
import network.RetrofitClient
import network.request
import app.member2.MemberRepository
import route.RouteBuilder
import router.Router
import app.swipe.api.SwipeCardApi
import app.swipe.api.SwipeCardRepository
import app.task.MainThread
import analytics.EventTracker
import user.UserManager
import app.live.api.CallService
import java.util.ArrayList

class SwipeCardViewModel : BaseViewModel() {

    private val _memberList = MutableLiveData<ListState<Member>>()
    val memberList: LiveData<ListState<Member>>
        get() = _memberList

    /**
     * Set from is_over on each successful list response and left as it is on failure.
     */
    var isOver = false
    private val _swipeResult = MutableLiveData<SwipeResultBean>()
    val swipeResult: LiveData<SwipeResultBean>
        get() = _swipeResult

    private val _liveRule = MutableLiveData<LiveRule>()
    val liveRule: LiveData<LiveRule>
        get() = _liveRule

    var anchorStatus = MutableStateFlow<LiveAnchorStatus?>(null)

    var loading = MutableStateFlow(false)
    /**
     * Holds the called member and the returned room, which may be null. It is set only when
     * startVideoCall succeeds.
     */
    var matchResult = MutableStateFlow<Pair<Member, VideoRoom?>?>(null)

    private val initialPage = 1
    /**
     * The page last requested. LoadMore increments it, while Reset, Refresh and a failed load-more
     * move it back.
     */
    private var page = initialPage
    /**
     * Copied from the response's limit content and result on each success, and empty when absent.
     */
    var limitContent = ""
    var limitResult = ""

    fun handleIntent(intent: SwipeCardIntent) {
        when (intent) {
            is SwipeCardIntent.Init -> requestMatch()
            is SwipeCardIntent.Reset -> {
                page = initialPage
                fetchSwipeList(page, false)
            }
            is SwipeCardIntent.LoadMore -> {
                // The page is advanced before the request; a failed load-more steps it back.
                page++
                fetchSwipeList(page, true)
            }

            is SwipeCardIntent.Refresh -> {
                // Clears the list at once with isRefresh set, then refetches the first page after
                // one second. If memberList has no value yet, null is posted.
                val current = _memberList.value
                _memberList.postValue(
                    current?.copy(
                        list = arrayListOf(),
                        isLoading = false,
                        isRefresh = true,
                        isEmpty = false,
                        isError = false
                    )
                )
                MainThread.runDelayedOnMain(1000) {
                    page = initialPage
                    fetchSwipeList(page, false)
                }
            }

            is SwipeCardIntent.SwipeIntent -> {
                sendSwipeAction(intent.targetId, intent.likeStatus, intent.action)
            }
        }
    }

    fun fetchSwipeList(pageIndex: Int = initialPage, isLoadMore: Boolean = false) {
        // The rollback only fires if page still equals the failed pageIndex. A failed load-more of
        // page 3 returns page to 2, but if a Reset has moved page to 1 meanwhile, page is left
        // alone.
        SwipeCardRepository.fetchSwipeList(pageIndex, "female") { success, response ->
            if (isLoadMore && !success && page == pageIndex) page = pageIndex - 1
            handleSwipeList(isLoadMore, success, response)
        }
    }

    /**
     * Picks one of four list states: new cards, empty (on a first load or when the limit is
     * reached), unchanged (on a load-more with no cards) or error.
     */
    private fun handleSwipeList(
        isLoadMore: Boolean,
        success: Boolean,
        bean: com.core.common.bean.member.response.SwipeListBean?
    ) {
        if (success) {
            val list = bean?.user_list
            val limit = bean?.limit
            isOver = (bean?.is_over == true)
            limitContent = bean?.limit?.content ?: ""
            limitResult = bean?.limit?.result ?: ""
            // A limit result of "limit" wins over a non-empty list: the cards are dropped and the
            // empty state is posted.
            if (!list.isNullOrEmpty() && limit?.result != "limit") {
                val current = _memberList.value
                _memberList.postValue(
                    current?.copy(
                        list = list.toMutableList(),
                        isLoading = true,
                        isRefresh = false,
                        isEmpty = false,
                        isLoadMore = isLoadMore
                    )
                )
            } else {
                if (!isLoadMore || limit?.result == "limit") {
                    val current = _memberList.value
                    _memberList.postValue(
                        current?.copy(
                            list = ArrayList(),
                            isLoading = false,
                            isRefresh = false,
                            isEmpty = true
                        )
                    )
                } else {
                    // An empty load-more keeps the cards already shown and clears the error flag.
                    val current = _memberList.value
                    _memberList.postValue(
                        current?.copy(
                            list = current?.list?.toMutableList(),
                            isLoading = false,
                            isRefresh = false,
                            isEmpty = false,
                            isError = false
                        )
                    )
                }
            }
            //滑卡视频播放静音控制
            com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setNeedMute((bean?.video_mute == true))
            // Mute is applied now and again whenever the player reports initialization, using this
            // response's video_mute.
            com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setPlayerInitSuccessListener { engine, call ->
                com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setNeedMute((bean?.video_mute == true))
            }
        } else {
            // The list itself is kept; only the flags change to the error state.
            val current = _memberList.value
            _memberList.postValue(
                current?.copy(
                    isLoading = false,
                    isRefresh = false,
                    isEmpty = false,
                    isError = true
                )
            )
        }

    }

    fun sendSwipeAction(
        targetId: String,
        likeStatus: String,
        action: String
    ) {
        // Failures are dropped in postSwipeResult, so swipeResult only changes on success.
        SwipeCardRepository.likeUser(targetId, likeStatus, action) { success, bean ->
            postSwipeResult(success, bean)
        }
    }

    private fun onLiveRuleRequest(builder: RequestBuilder<LiveRule>) {
        builder.onSuccess { call, rule ->
            postLiveRule(call, rule)
        }
    }

    override fun loadInitialData() {
        super.loadInitialData()

        // Seeds a refreshing state so the copy calls in handleSwipeList have a value to build on.
        _memberList.postValue(ListState(isRefresh = true))

        // A null pending count counts as 0. With any pending items, the first page is not fetched
        // here.
        if ((UserManager.getPendingCount() ?: 0) <= 0) {
            fetchSwipeList(initialPage,false)
        }
    }

    private fun postSwipeResult(success: Boolean, bean: SwipeResultBean?) {
        if (success) {
            _swipeResult.postValue(bean)
        }
    }

    private fun postLiveRule(call: Call<ResponseBaseBean<LiveRule>>, rule: LiveRule?) {
        _liveRule.postValue(rule)
    }

    /**
     * Navigates first, then raises the base loading state until the coin check calls
     * onMatchComplete.
     */
    fun startRandomVideo() {
        Router.navigate("/pay/sensors_scene/random_video") {
            fillNavigateParams(this)
        }

        loadingState().postValue(true)
        CallService.queryCoinEnough(::onMatchComplete)
    }

    private fun fillNavigateParams(routeBuilder: RouteBuilder) = with(routeBuilder) {
        withParam("title", "discover_card_page")
        withParam("titleCn", "划卡发现页")
    }

    private fun onMatchComplete(success: Boolean, errorCode: Int?, extra: Any?) {
        loadingState().postValue(false)

        // Opens the match screen only on success with an error code other than 10004. Loading is
        // cleared in every case.
        if (success) {
            if (errorCode != 10004) {
                Router.openPath("/live/match", "comefrom" to 2)
            }
        }
    }


    companion object {

    }


    /**
     * Only a success handler is attached, so a failed request leaves liveRule unchanged.
     */
    fun requestMatch() {
        RetrofitClient.create(SwipeCardApi::class.java).getLiveRule().request {
            onLiveRuleRequest(this)
        }
    }

    fun requestAnchorStatus(
        memberId: String,
        status: Int? = null
    ) {
        // Anchors return here without querying.
        if (UserManager.getSession().getUser().isAnchor()) return
        val memberIds: ArrayList<String> = arrayListOf(memberId)
        MemberRepository.queryAnchorStatus(memberIds, scene = "swipe_card", request_type = status) { success, list ->
            postAnchorStatus(status,success,list)
        }
    }

    /**
     * Only calls made without a status update anchorStatus. The first entry is taken, or null for
     * an empty or null list.
     */
    private fun postAnchorStatus(status: Int?, success: Boolean, list: ArrayList<LiveAnchorStatus>?) {
        if (success && status == null) {
            anchorStatus.value = list?.firstOrNull()
        }
    }

    fun startVideoCall(member: Member, source: Int) {
        loading.value = true
        // The current time in milliseconds serves as the request id.
        val requestId = System.currentTimeMillis().toString()
        CallService.startVideoCall(
            requestId,
            1,
            0,
            source,
            member.id,
            memberId = member.member_id
        ) { success, room, s ->
            loading.value = false
            if (success) {
                matchResult.value = Pair(member, room)
            }
            // With the string code 10004, the member is stored in LiveRoomManager with a jump type
            // derived from source. Tracking runs for every result.
            if (s == "10004") {
                member.jumpType = LiveRoomManager.getJumpTypeName(source)
                LiveRoomManager.setCurrentMember(member)
            }
            trackCallStart(member, s)
        }

    }

    fun trackCallStart(member: Member, s: String?) {
        EventTracker.trackAppClick(
            "discover_card_page",
            "划卡发现页",
            "video_call",
            "发起视频",
            targetUserId = member.id,
            targetMemberId = member.member_id,
            errorCode = s
        )
    }

    /**
     * Reset and Refresh both restart at the first page, Refresh after clearing the list. Init only
     * requests the live rule.
     */
    sealed class SwipeCardIntent {
        object Reset : SwipeCardIntent()
        object LoadMore : SwipeCardIntent()

        object Refresh : SwipeCardIntent()

        data class SwipeIntent(val targetId: String, val likeStatus: String, val action: String) : SwipeCardIntent()

        object Init : SwipeCardIntent()
    }
}
