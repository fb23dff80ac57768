/*
 * Loads a paged list of video members from LiveTabRepository and exposes the results to the UI
 * through the observable items list and several VersionedLiveData flags. loadPage feeds a flat
 * list, and loadGroupedPage feeds rows of four plus party rooms. Both loaders share items and the
 * SvgaImageCache avatar set: they clear both on page 1 and append to them on later pages. The
 * class also fetches the live rule, starts video calls and publishes their result through
 * StateFlows, tracks card clicks, and decides when to show the random-match invite popup.
 */
package com.quararo.iwee.live.ui.oioi

import analytics.EventTracker
import analytics2.Event
import androidx.databinding.ObservableArrayList
import app.live.LiveRoomHelper
import app.live.api.CallService
import app.live.track.LiveRoomManager
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import app.task.MainThread.runDelayedOnMain
import base.BaseViewModel
import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.Member
import com.core.common.bean.member.PartyInfo
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.common.utils.MemberPairKeys
import com.quararo.common.ui.dialog.MatchInviteDialog
import com.core.common.bean.live.LiveRule
import com.quararo.iwee.live.data.VideoListItem
import com.garsavo.bean.InviteMember
import app.util.NetworkUtils
import dialog.NavigationDelegate
import network.RetrofitClient
import cache.SvgaImageCache
import kotlinx.coroutines.flow.MutableStateFlow
import lifecycle.bus.VersionedLiveData
import live.repository.LiveRoomApi
import live.repository.LiveTabRepository
import mapper.MemberMapper
import network.request
import router.Router
import user.UserManager

class VideoListViewModel : BaseViewModel() {
    val emptyState = VersionedLiveData<Boolean>()
    val networkError = VersionedLiveData<Boolean>()
    val hasMore = VersionedLiveData<Boolean>()
    val loadFinished = VersionedLiveData<Boolean>()
    /**
     * Shared by both loaders, so calling loadPage and loadGroupedPage on the same instance mixes
     * their pages in one list.
     */
    val items = ObservableArrayList<VideoListItem>()
    /** Data-flow: emits new data when the list is populated */
    val hasData = VersionedLiveData<Boolean>()

    var page = 1
    /** The sort type sent with video list requests; defaults to "Hot". */
    var sortType = "Hot"

    /**
     * A null pageIndex requests page 1. The clearing and empty checks below compare the raw
     * pageIndex, so they run only when 1 is passed explicitly.
     */
    fun loadPage(pageIndex: Int?) {
        val target = pageIndex ?: 1
        // Requests 20 items per page. Only callbacks flagged fromCache change the list; any other
        // callback only chooses between the network error and empty flags.
        LiveTabRepository.getVideoList("", target, 20, 0, sortType, "female") { fromCache, response ->
            if (fromCache) {
                networkError.value = false
                runDelayedOnMain {
                    if (pageIndex == 1) {
                        // The avatar set is cleared together with items so that it holds avatars
                        // only for the members currently listed.
                        SvgaImageCache.getAvatarSet().clear()
                        items.clear()
                    }
                    val list = response?.member_list
                    if (response != null && !list.isNullOrEmpty()) {
                        emptyState.value = false
                        for (item in response.member_list!!) {
                            SvgaImageCache.getAvatarSet().add(item.avatar ?: "")
                        }
                        items.addAll(response.member_list!!)
                        // hasMore is true only when is_over is exactly false; a null is_over stops
                        // paging.
                        hasMore.value = response.is_over == false
                        hasData.value = true
                    } else {
                        hasMore.value = false
                        // Only an empty first page shows the empty state; an empty later page just
                        // ends paging.
                        if (pageIndex == 1) emptyState.value = true
                    }
                }
            } else if (!NetworkUtils.isNetworkAvailable(CommonUtils.getAppContext())) {
                // With no network the whole list is dropped, even when a later page was requested.
                SvgaImageCache.getAvatarSet().clear()
                items.clear()
                networkError.value = true
            } else if (pageIndex == 1 && items.isEmpty()) {
                emptyState.value = true
            }
            // Runs after every callback, whichever branch was taken, so the UI can stop its
            // refresh or load-more indicator.
            loadFinished.value = true
        }
    }

    val groupedItems = VersionedLiveData<List<List<VideoListItem>>>()
    val partyRooms = VersionedLiveData<ArrayList<PartyInfo>>()

    /**
     * Same flow as loadPage, with an extra trailing argument of 1 in the request. Unlike loadPage,
     * it resets networkError on every callback, never sets emptyState false or hasData, and also
     * publishes grouped rows and party rooms.
     */
    fun loadGroupedPage(pageIndex: Int?) {
        val target = pageIndex ?: 1
        LiveTabRepository.getVideoList("", target, 20, 0, sortType, "female", 1) { fromCache, response ->
            networkError.value = false
            if (fromCache) {
                runDelayedOnMain {
                    if (pageIndex == 1) {
                        SvgaImageCache.getAvatarSet().clear()
                        items.clear()
                    }
                    val list = response?.member_list
                    if (response != null && !list.isNullOrEmpty()) {
                        for (item in response.member_list!!) {
                            SvgaImageCache.getAvatarSet().add(item.avatar ?: "")
                        }
                        items.addAll(response.member_list!!)
                        // Groups the whole accumulated list, not just the new page. For example,
                        // 10 items chunk into rows of 4, 4 and 2, while 3 items become one row.
                        // That single row is the items list itself, so later changes to items show
                        // through it.
                        groupedItems.value = if (items.size <= 4) {
                            listOf(items)
                        } else {
                            items.chunked(4)
                        }
                        hasMore.value = response.is_over == false
                    } else {
                        hasMore.value = false
                        if (pageIndex == 1) emptyState.value = true
                    }
                    // Set whether or not members arrived, so a null response publishes null here.
                    partyRooms.value = response?.party_room_list
                }
            } else if (!NetworkUtils.isNetworkAvailable(CommonUtils.getAppContext())) {
                SvgaImageCache.getAvatarSet().clear()
                items.clear()
                networkError.value = true
            } else if (pageIndex == 1 && items.isEmpty()) {
                emptyState.value = true
            }
            loadFinished.value = true
        }
    }

    // ──────── Popup / Rule management ────────

    /** Fetches the live rule and passes it to [callback]. */
    fun fetchLiveRule(callback: (LiveRule) -> Unit) {
        // The callback runs only on success with non-null data; failures and null bodies are
        // silently ignored.
        RetrofitClient.instance.create(LiveRoomApi::class.java).getLiveRule().request {
            onSuccess { apiCall, data -> data?.let { callback.invoke(it) } }
        }
    }

    // ──────── Call initiation ────────

    /** Emits the converted [InviteMember] with its room when a call result arrives. Null while idle. */
    val inviteResult = MutableStateFlow<Pair<InviteMember, VideoRoom?>?>(null)

    /** Loading state for the call initiation. */
    val loading = MutableStateFlow(false)

    /**
     * Builds one live_card_click event from the item's fields, with age and price defaulting to 0
     * when null.
     */
    fun trackCardClick(item: VideoListItem, position: Int, operationType: String, clickResult: String? = null) {
        val event = Event("live_card_click")
        event.putString("\$title", "video_list_page")
        event.putString("title_cn", "视频列表页")
        event.putString("target_user_id", item.member_uid)
        event.putInt("target_user_age", item.age ?: 0)
        event.putString("target_user_country", item.nation)
        event.putInt("target_user_charge", item.price ?: 0)
        // Only status 1 and 4 have names; every other value, null included, is reported as
        // offline.
        val statusStr = when (item.status) {
            1 -> "online"
            4 -> "busy"
            else -> "offline"
        }
        event.putString("target_user_status", statusStr)
        event.putString("live_card_operation_type", operationType)
        // Converts the 0-based list position to a 1-based string, so position 0 becomes "1".
        event.putString("target_user_position", (position + 1).toString())
        event.putBoolean("target_exp_card_usable", item.free == 1)
        event.putString("target_user_language", item.system_language)
        event.putString("target_member_id", item.member_id)
        event.putString("relationship_id", MemberPairKeys.buildPairKey(item.member_uid, UserManager.getInstance().getCurrentMember().id))
        // click_result is recorded only for common_click, which is what startCall sends.
        if (operationType == "common_click") {
            event.putString("click_result", clickResult)
        }
        event.putString("mode", "default_mode")
        CustomEventTracker.trackEventFromJson(event)
    }

    /**
     * Requests a call with [item] through [CallService.startMatch].
     *
     * @param position card position in list, for click tracking.
     */
    fun startCall(item: VideoListItem?, position: Int?) {
        if (item == null) return
        val memberUid = item.member_uid ?: return
        // Cleared again as the first step of the call callback, so the loading indicator covers
        // only the request.
        loading.value = true
        // The order id is the current time in milliseconds as a string.
        val orderId = System.currentTimeMillis().toString()

        CallService.startVideoCall(
            orderId,
            1, 0, 8,
            memberUid, memberId = item.member_id
        ) { success, room, code ->
            loading.value = false
            val member = Member()
            member.id = memberUid
            member.member_id = item.member_id
            member.avatar = item.avatar
            member.nickname = item.nickname
            // Uses 8, the same value passed to startVideoCall above.
            member.jumpType = LiveRoomManager.getJumpTypeName(8)
            if (success) {
                // inviteResult only changes on success; a failed call leaves the previous value in
                // place.
                inviteResult.value = Pair(MemberMapper.toInviteMember(member), room)
            }
            // Checked independently of success, and compared as the string "10004".
            if (code == "10004") {
                LiveRoomManager.setCurrentMember(member)
            }
            // 事件中心：点击
            position?.let {
                // Tracking happens after the result so the returned code can be reported; it is
                // skipped when no position is given.
                trackCardClick(item, it, "common_click", code)
            }
        }
    }

    /**
     * Shows the invite only if comeFrom is non-zero, enough time has passed since the stored
     * timestamp, and no full-screen video dialog is open.
     */
    fun showRandomMatchPopup(title: String, titleCn: String) {
        val liveRoomManager = LiveRoomManager
        if (liveRoomManager.getComeFrom() == 0) {
            return
        }

        // comeFrom is treated as seconds. For example, a comeFrom of 30 needs more than 30,000 ms
        // since the start timestamp.
        if (System.currentTimeMillis() - liveRoomManager.getStartTimestamp() <= liveRoomManager.getComeFrom() * 1000) {
            return
        }

        val navigationDelegate = NavigationDelegate
        // Looks the fragment up by class name, so renaming that dialog class would break this
        // check.
        val existingFragment = navigationDelegate.findFragment("com.member.ui.dialog.VideoFullScreenDialog")
        if (existingFragment != null) {
            return
        }

        EventTracker.trackPopupExpose(title, titleCn, "center", "random_matching_pop")
        // Resets the timestamp before the dialog opens, so the next call must wait a full interval
        // again.
        liveRoomManager.setStartTimestamp(System.currentTimeMillis())
        navigationDelegate.showDialog(MatchInviteDialog.create(fun(hasPermission: Boolean) {
            if (!hasPermission) {
                return
            }
            // Asks for camera permissions with request code 2, and only after the dialog reports
            // true.
            PermissionHelper.requestPermissions(
                LiveRoomHelper.getActivity(),
                PermissionGroups.getCameraPermissions(),
                2
            ) { granted, permissionResults ->
                if (granted) {
                    EventTracker.trackAppClick(
                        title,
                        titleCn,
                        "random_match",
                        "随机匹配",
                        "random_matching_pop"
                    )
                    // Here the code is an Int compared with 10004, whereas startCall compares a
                    // String. The match screen opens only when the query succeeds and the code is
                    // not 10004.
                    CallService.queryCoinEnough { success, code, _ ->
                        if (success && code != 10004) {
                            // Passes comefrom 2 to the match route.
                            Router.open(
                                "/live/match",
                                "comefrom" to 2
                            )
                        }
                    }
                }
            }
        }))
    }

    companion object {
    }
}
