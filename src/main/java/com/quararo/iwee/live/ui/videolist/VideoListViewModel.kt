/*
 * Drives the video list screen: it pages female members from LiveTabRepository into videoList and
 * mirrors their avatars into SvgaImageCache.avatars, which the floating match view samples from.
 * Results are published through VersionedLiveData fields, and call and loading outcomes through
 * StateFlows. It also holds an RTC service that initAgoraManager creates on a background task and
 * that the join and leave methods use per party channel. Clicking a card starts a video call,
 * sign-in is chained to fetching the party task, and a random-match invite dialog is shown once
 * LiveRoomManager's interval has passed.
 */
package com.quararo.iwee.live.ui.videolist

import user.UserManager
import app.live.LiveRoomHelper
import analytics.EventTracker
import cache.SvgaImageCache
import app.live.api.CallService
import app.live.track.LiveRoomManager
import lifecycle.bus.VersionedLiveData
import live.repository.LiveTabRepository
import logging.LogHolder
import mapper.MemberMapper
import app.member2.MemberRepository
import app.util.NetworkUtils
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import router.Router
import rtc.LiveMode
import rtc.RtcProvider
import app.task.MainThread
import analytics2.Event
import base.BaseViewModel
import android.content.Context
import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.Member
import com.core.common.bean.member.PartyInfo
import com.core.common.bean.member.PartyUserTask
import com.core.common.bean.member.SignInResult
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.common.utils.MemberPairKeys
import com.core.rtc.RtcService
import com.core.rtc.service.IRtcService
import com.quararo.common.ui.dialog.MatchInviteDialog
import com.quararo.iwee.live.data.VideoListBean
import com.quararo.iwee.live.data.VideoListItem
import com.garsavo.bean.InviteMember
import dialog.NavigationDelegate
import kotlinx.coroutines.flow.MutableStateFlow

class VideoListViewModel : BaseViewModel() {
    var page = 1
    val emptyState: VersionedLiveData<Boolean> = VersionedLiveData()
    val networkError: VersionedLiveData<Boolean> = VersionedLiveData()
    val hasMore: VersionedLiveData<Boolean> = VersionedLiveData()
    val loadFinished: VersionedLiveData<Boolean> = VersionedLiveData()
    val videoListLiveData: VersionedLiveData<ArrayList<VideoListItem>?> = VersionedLiveData()
    val partyUserTask: VersionedLiveData<PartyUserTask?> = VersionedLiveData()

    /**
     * Volatile because initAgoraManager assigns it on a background task; it stays null until then,
     * so join and leave calls made earlier do nothing.
     */
    @Volatile
    private var rtcService: IRtcService? = null
    /**
     * Accumulates across pages and is cleared on page 1 or when offline; the same instance is
     * posted to videoListLiveData each time.
     */
    val videoList = ArrayList<VideoListItem>()
    var sortType = "Hot"
    /**
     * Set only when a card click starts a call successfully; the pair holds the mapped invitee and
     * the returned room.
     */
    val inviteFlow: MutableStateFlow<Pair<InviteMember?, VideoRoom?>?> = MutableStateFlow(null)
    val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Receives the room only when a call attempt returns error code 510001.
     */
    val roomFlow: MutableStateFlow<VideoRoom?> = MutableStateFlow(null)
    /**
     * Copied from the last successful response, so it can become null if the response lacks the
     * field.
     */
    var shouldSink: Int? = 0
        private set
    /**
     * A null pageIndex requests page 1 and is handled as page 1 throughout.
     */
    fun loadVideoList(pageIndex: Int?) {
        var pageIndex2 = pageIndex
        if (pageIndex2 == null) {
            pageIndex2 = 1
        }
        // Requests 20 items per page with the current sortType and a "female" filter; the callback
        // updates state as described below.
        LiveTabRepository.getVideoList(
            "",
            pageIndex2,
            20,
            0,
            sortType,
            "female"
        ) { succeed: Boolean, bean: VideoListBean? ->
            if (succeed) {
                shouldSink = bean?.should_sink
                networkError.value = (false)
                // The list changes run in a block posted to the main thread, so page 1 clears old
                // data there before new items are added.
                MainThread.runDelayedOnMain {
                    if (pageIndex2 == 1) {
                        SvgaImageCache.avatars.clear()
                        videoList.clear()
                    }
                    if (bean?.member_list != null && (bean.member_list)!!.isNotEmpty()) {
                        emptyState.setValue(false)
                        for (member in bean.member_list!!) {
                            // A missing avatar is still added as an entry, so the cache gains one
                            // entry per member, in list order.
                            SvgaImageCache.avatars.add(member.avatar ?: "")
                        }
                        videoList.addAll(bean.member_list!!)
                        // Only an explicit is_over of false means more pages; a null or true value
                        // sets hasMore to false.
                        val flag = bean.is_over == false
                        hasMore.setValue(flag)
                    } else {
                        // An empty page ends paging; only an empty page 1 marks the screen as
                        // empty, and later empty pages keep the list.
                        hasMore.setValue(false)
                        if (pageIndex2 == 1) {
                            emptyState.setValue(true)
                        }
                    }
                    // Posts when the page added items, or on page 1 even if it was empty, so the
                    // UI clears.
                    if (bean?.member_list != null && (bean.member_list)!!.isNotEmpty() || pageIndex2 == 1) {
                        videoListLiveData.value = (videoList)
                    }
                }
            } else {
                // A failure while offline wipes the list and avatar cache and shows the network
                // error; a failure while online only flags empty when page 1 has nothing cached.
                if (!NetworkUtils.isConnected(CommonUtils.getAppContext())) {
                    SvgaImageCache.avatars.clear()
                    videoList.clear()
                    networkError.value = (true)
                    videoListLiveData.value = (videoList)
                } else {
                    if (pageIndex2 == 1 && videoList.isEmpty()) {
                        emptyState.setValue(true)
                    }
                }
            }
            // Runs synchronously on failure only. Example: a failed page 3 with a null bean posts
            // nothing, while a failed page 1 always reposts the list.
            if (!succeed && (bean?.member_list != null && (bean.member_list)!!.isNotEmpty() || pageIndex2 == 1)) {
                videoListLiveData.value = (videoList)
            }
            // Set right away, so it can fire before the posted success block has applied the page.
            loadFinished.value = (true)
        }
    }

    fun initAgoraManager(context: Context) {
        LogHolder.log.i("VideoListVideoModel", "initAgoraManager :: ")
        MainThread.executeAsync {
            // The live mode is set right after creation, before any join can use the service.
            rtcService = RtcService.getInstance(context, RtcProvider.AGORA.value)
            if (rtcService != null) {
                rtcService!!.setLiveMode(LiveMode.VIDEO_CALL)
            }
        }
    }

    fun joinEvbeRo(partyInfo: PartyInfo?) {
        // Skips the join when the service reports this channel already joined via the Ex call; a
        // missing rtc_uid falls back to 0.
        if (rtcService != null && rtcService!!.isJoinChannelExInvoked(partyInfo?.rtc_server?.channel_id)) {
            return
        }
        LogHolder.log.i(
            "VideoListVideoModel",
            "joinEvbeRo :: channelId = ${partyInfo?.rtc_server?.channel_id}"
        )
        rtcService?.joinChannelEx(
            partyInfo?.rtc_server?.access_token,
            partyInfo?.rtc_server?.channel_id,
            partyInfo?.rtc_server?.rtc_uid ?: 0
        )
    }

    fun leaveChannel(partyInfo: PartyInfo?) {
        LogHolder.log.i(
            "VideoListVideoModel",
            "leaveChannel :: channelId = ${partyInfo?.rtc_server?.channel_id}"
        )
        // The Ex leave runs only when the service reports that no main-channel join was invoked.
        if (rtcService != null && !rtcService!!.isJoinChannelInvoked()) {
            rtcService!!.leaveChannelEx(
                partyInfo?.rtc_server?.channel_id,
                partyInfo?.rtc_server?.rtc_uid ?: 0
            )
        }
    }

    fun checkSignIn() {
        // The loading flag covers only the sign-in call; the party task is fetched only after
        // sign-in succeeds.
        loadingFlow.value = true
        MemberRepository.signIn { succeed: Boolean, _: SignInResult? ->
            loadingFlow.value = false
            if (succeed) {
                fetchPartyUserTask()
            }
        }
    }

    fun fetchPartyUserTask() {
        MemberRepository.getPartyUserTask("", "home_page") { succeed: Boolean, task: PartyUserTask? ->
            if (succeed) {
                // A failed fetch leaves the previous task value unchanged.
                partyUserTask.value = task
            }
        }
    }

    fun trackLiveCardClick(
        item: VideoListItem,
        position: Int,
        operationType: String,
        errorCode: String? = null
    ) {
        val event = Event("live_card_click")
        // The position is 0-based here but 1-based in target_user_position; for example, position
        // 2 gives card_position 2 and target_user_position "3".
        event.putInt("card_position", position)
        event.putString(
            "\$title",
            "video_list_page"
        )
        event.putString(
            "title_cn",
            "视频列表页"
        )
        event.putString(
            "target_user_id",
            item.member_uid
        )
        event.putInt(
            "target_user_age",
            item.age ?: 0
        )
        event.putString(
            "target_user_country",
            item.nation
        )
        event.putInt(
            "target_user_charge",
            item.price ?: 0
        )
        // Status 1 maps to "online", 4 to "busy", and every other value, including null, to
        // "offline".
        event.putString(
            "target_user_status",
            if (item.status == 1)
                "online"
            else if (item.status == 4)
                "busy"
            else
                "offline"
        )
        event.putString(
            "live_card_operation_type",
            operationType
        )
        event.putString(
            "target_user_position",
            (position + 1).toString()
        )
        event.putBoolean(
            "target_exp_card_usable",
            item.free == 1
        )
        event.putString(
            "target_user_language",
            item.system_language
        )
        event.putString(
            "target_member_id",
            item.member_id
        )
        event.putString(
            "relationship_id",
            MemberPairKeys.buildPairKey(item.member_uid, UserManager.instance.user.id)
        )
        // click_result is sent only for common_click and carries the call's error code, which may
        // be null.
        if ("common_click" == operationType) {
            event.putString("click_result", errorCode)
        }
        event.putString(
            "mode",
            "default_mode"
        )
        CustomEventTracker.trackEventFromJson(event)
    }

    fun onCardClick(item: VideoListItem?, position: Int?) {
        // A null item or member_uid returns before the loading flag is touched.
        if (item == null) return
        val memberUid = item.member_uid
        if (memberUid == null) return
        loadingFlow.value = true
        // The request id is the current time in milliseconds; the same 8 passed here is also given
        // to getJumpTypeName below.
        CallService.startVideoCall(
            System.currentTimeMillis().toString(),
            1, 0, 8, memberUid, memberId = item.member_id
        ) { success: Boolean, room: VideoRoom?, errorCode: String? ->
            loadingFlow.value = false
            // Built from the card data for every call outcome, because both the success and the
            // error branches use it.
            val user = Member()
            user.id = memberUid
            user.member_id = item.member_id
            user.avatar = item.avatar
            user.nickname = item.nickname
            user.jumpType = LiveRoomManager.getJumpTypeName(8)
            if (success) {
                inviteFlow.value = Pair(MemberMapper.toInviteMember(user), room)
            }
            // Error code 10004 records this member as the current one, and 510001 publishes the
            // returned room; a success with either code does both.
            if ("10004" == errorCode) {
                LiveRoomManager.setCurrentMember(user)
            }
            if ("510001" == errorCode) {
                roomFlow.value = room
            }
            // Tracking is skipped when no position is given.
            position?.let {
                trackLiveCardClick(
                    item, it, "common_click",
                    errorCode
                )
            }
        }
    }

    fun showInviteDialogIfNeeded(title: String, titleCn: String) {
        val comeFrom = LiveRoomManager.getComeFrom()

        // A comeFrom of 0 turns the invite off entirely.
        if (comeFrom != 0) {
            val currentTime = System.currentTimeMillis()
            val startTime = LiveRoomManager.getStartTimestamp()

            // The configured interval is in seconds
            if (currentTime - startTime > comeFrom * 1000) {
                val dialog = NavigationDelegate.findFragment(
                    "com.member.ui.dialog.VideoFullScreenDialog"
                )
                // Nothing is shown while a VideoFullScreenDialog fragment is found.
                if (dialog == null) {
                    EventTracker.trackPopupExpose(
                        title,
                        titleCn,
                        "center",
                        "random_matching_pop"
                    )
                    // Resetting the timestamp before the dialog shows restarts the interval
                    // whether or not the user accepts.
                    LiveRoomManager.setStartTimestamp(System.currentTimeMillis())
                    val matchDialog = MatchInviteDialog.create { result: Boolean ->
                        if (result) {
                            // Only an accepted dialog asks for camera permissions, with request
                            // code 2; the match flow continues only if all are granted.
                            PermissionHelper.requestPermissions(
                                LiveRoomHelper.getActivity(),
                                PermissionGroups.getCameraPermissions(),
                                2
                            ) { allGranted: Boolean, _ ->
                                if (allGranted) {
                                    EventTracker.trackAppClick(
                                        title,
                                        titleCn,
                                        "random_match",
                                        "随机匹配",
                                        "random_matching_pop"
                                    )
                                    // This route opens as soon as permissions are granted, before
                                    // the coin check below.
                                    Router.openWithBuilder("/pay/sensors_scene/random_video") { it ->
                                        it.put("title", title)
                                        it.put("titleCn", titleCn)
                                    }
                                    CallService.queryCoinEnough { success: Boolean, errorCode: Int?, _ ->
                                        if (success && errorCode != 10004) {
                                            Router.openWithParams(
                                                "/live/match", "comefrom" to 2
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    NavigationDelegate.showDialog(matchDialog)
                }
            }
        }
    }

    companion object
}
