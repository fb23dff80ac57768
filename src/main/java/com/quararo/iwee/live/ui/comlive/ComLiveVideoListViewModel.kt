/*
 * Backs a paged list of video cards: it fetches member cards from LiveTabRepository page by page,
 * keeps them in one growing list, and publishes them in rows of four together with empty,
 * network-error, loading and has-more signals. It also holds an RTC service. initRtc must run
 * first, because joinEvbeRo and leaveParty act only through that nullable service. A card click
 * starts a video call, sets loadingFlow around the request, emits to inviteRoomFlow on success and
 * sends an analytics event. A timed match dialog leads through a camera permission request and a
 * coin check to the match route.
 */
package com.quararo.iwee.live.ui.comlive

import app.live.LiveRoomHelper
import analytics.EventTracker
import analytics2.Event
import android.content.Context
import cache.SvgaImageCache
import app.live.api.CallService
import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.Member
import com.core.common.bean.member.PartyInfo
import com.core.common.bean.msg.response.InsteadMsgBean
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.rtc.RtcService
import com.core.rtc.service.IRtcService
import com.quararo.common.ui.dialog.MatchInviteDialog
import com.quararo.iwee.live.data.VideoListItem
import com.garsavo.bean.InviteMember
import dialog.NavigationDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import app.live.track.LiveRoomManager
import lifecycle.bus.VersionedLiveData
import logging.LogHolder
import mapper.MemberMapper
import app.util.NetworkUtils
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import live.repository.LiveTabRepository
import router.Router
import rtc.LiveMode
import rtc.RtcProvider
import app.storage.StorageInitializer
import app.task.MainThread
import base.BaseViewModel

class ComLiveVideoListViewModel : BaseViewModel() {

    /**
     * Stays null until initRtc runs, and every join or leave call is skipped through the safe
     * calls while it is null.
     */
    private var rtcService: IRtcService? = null
    var page = 1
    /**
     * Holds every page loaded so far; it is emptied when page 1 loads again or when a failure
     * happens while the device is offline.
     */
    private val videoList = arrayListOf<VideoListItem>()
    val emptyEvent = VersionedLiveData<Boolean>()
    val networkErrorEvent = VersionedLiveData<Boolean>()
    val loadingEvent = VersionedLiveData<Boolean>()
    val hasMoreEvent = VersionedLiveData<Boolean>()
    /**
     * Each inner list is one row of up to four cards; for example, 10 cards give rows of 4, 4 and
     * 2.
     */
    val groupedVideoList = VersionedLiveData<List<List<VideoListItem>>>()

    // 邀请弹窗事件：(对方用户信息, 当前加入的房间)
    val inviteRoomFlow = MutableStateFlow<Pair<InviteMember, VideoRoom?>?>(null)

    // 点击 Loading
    val loadingFlow = MutableStateFlow(false)

    var tabType = "Hot"

    /**
     * 拉取视频列表
     * @param page 页码，1 为首页（首页需要刷新已看过的数据）
     */
    fun loadVideoList(page: Int?) {
        // A null page counts as the first page, so it also resets the stored list and the avatar
        // URL cache.
        val p = page ?: 1
        LiveTabRepository.getVideoList("", p, 20, 0, tabType, "female") { isSucess, data ->
            loadingEvent.postValue(true)
            if (isSucess) {
                MainThread.runDelayedOnMain {
                    // On page 1, the clear and the new append run inside the same block, so the
                    // old cards are gone before the fresh ones are added.
                    if (p == 1) {
                        SvgaImageCache.getCachedUrls().clear()
                        videoList.clear()
                    }
                    val memberList = data?.member_list
                    // An empty later page only turns off has-more and keeps the cards already
                    // shown; only page 1 reports the list as empty.
                    if (data == null || memberList.isNullOrEmpty()) {
                        hasMoreEvent.postValue(false)
                        if (p == 1) {
                            emptyEvent.postValue(true)
                        }
                        return@runDelayedOnMain
                    }
                    // A null avatar is added to the cache list as an empty string.
                    memberList.forEach { SvgaImageCache.getCachedUrls().add(it.avatar ?: "") }
                    videoList.addAll(memberList)
                    // With 4 or fewer cards, the whole list goes out as one row; chunked(4) would
                    // give the same result.
                    groupedVideoList.postValue(if (videoList.size <= 4) listOf(videoList) else videoList.chunked(4))
                    // A null is_over compares unequal to false, so it also stops paging.
                    hasMoreEvent.postValue(data.is_over == false)
                }
            } else {
                // When the device is offline, the list is wiped and a network error is shown. When
                // the request fails while online, only a first page with nothing loaded shows as
                // empty; later pages fail without any signal.
                if (!NetworkUtils.isNetworkAvailable(CommonUtils.getAppContext())) {
                    SvgaImageCache.getCachedUrls().clear()
                    videoList.clear()
                    networkErrorEvent.postValue(true)
                } else if (p == 1 && videoList.isEmpty()) {
                    emptyEvent.postValue(true)
                }
            }
        }
    }

    // ========== RTC 初始化 ==========

    fun initRtc(context: Context) {
        LogHolder.getLogger().i(TAG, "initAgoraManager :: ")
        rtcService = RtcService.getInstance(context, RtcProvider.AGORA.value)
        rtcService?.setLiveMode(LiveMode.VIDEO_CALL)
    }

    // ========== joinParty ==========

    fun joinEvbeRo(info: PartyInfo?) {

        // Returns early when joinChannelEx was already invoked for this channel. A null info
        // passes a null channel id to both checks.
        if (rtcService?.isJoinChannelExInvoked(info?.rtc_server?.channel_id) == true)
            return

        LogHolder.getLogger().i(TAG, "joinEvbeRo :: channelId = ${info?.rtc_server?.channel_id}")
        rtcService?.joinChannelEx(
            info?.rtc_server?.access_token,
            info?.rtc_server?.channel_id,

            info?.rtc_server?.rtc_uid ?: 0)
    }

    // ========== leaveParty ==========

    fun leaveParty(info: PartyInfo?) {
        LogHolder.getLogger().i(TAG, "leaveChannel :: channelId = ${info?.rtc_server?.channel_id}")
        // Leaves the extra channel only when the service exists and reports that the main channel
        // join was not invoked.
        if (rtcService != null && rtcService?.isJoinChannelInvoked() == false) {
            rtcService?.leaveChannelEx(info?.rtc_server?.channel_id, info?.rtc_server?.rtc_uid ?: 0)
        }
    }

    /**
     * 获取替补消息
     * @param toUserId 目标用户ID
     * @param cb 回调文案
     */
    fun fetchInsteadMessage(toUserId: Long, cb: (InsteadMsgBean) -> Unit) {
        val senderId = StorageInitializer.getDefault().getString("pre_local_user_s_a", "")
        // The callback runs only for a non-null response; a null response is dropped without a
        // call.
        LiveTabRepository.sendInsteadMessage(toUserId, senderId, "videolist_tab") { it?.let { bean -> cb.invoke(bean) } }
    }

    /**
     * 上报卡片点击事件
     * @param item 视频列表项
     * @param type 操作类型
     * @param result 点击结果，仅 common_click 时上报
     */
    fun trackCardClick(item: VideoListItem, type: String, result: String? = null) {
        val event = Event("live_card_click")
        event.putString("\$title", "video_list_page")
        event.putString("title_cn", "视频列表页")
        event.putString("target_user_id", item.member_uid)
        event.putInt("target_user_age", item.age ?: 0)
        event.putString("target_user_country", item.nation)
        event.putInt("target_user_charge", item.price ?: 0)
        // For example, status 1 gives "online" and 4 gives "busy"; any other value, including
        // null, is reported as offline.
        val status = when (item.status) {
            1 -> "online"
            4 -> "busy"
            else -> "offline"
        }
        event.putString("target_user_status", status)
        event.putString("live_card_operation_type", type)
        event.putBoolean("target_exp_card_usable", item.free == 1)
        event.putString("target_user_language", item.system_language)
        event.putString("target_member_id", item.member_id)
        // For clicks made through clickCard, result holds the response code of the call.
        if (type == "common_click") {
            event.putString("click_result", result)
        }
        CustomEventTracker.trackEventFromJson(event)
    }

    /**
     * 点击视频卡片拨打通话。
     * 结果通过 [loadingFlow]（点击 loading） 和 [inviteRoomFlow]（邀请弹窗）自动通知 UI。
     */
    fun clickCard(item: VideoListItem?) {
        if (item == null) return
        // A card with no member_uid returns before the loading indicator is shown.
        val surgeId = item.member_uid ?: return
        loadingFlow.value = true
        // The request id is the current time in milliseconds. The 8 passed here is the same value
        // later given to getJumpTypeName.
        CallService.startVideoCall(System.currentTimeMillis().toString(), 1, 0, 8, surgeId, memberId = item.member_id, callback = { result, data, code ->
                loadingFlow.value = false
                val member = Member()
                member.id = surgeId
                member.member_id = item.member_id
                member.avatar = item.avatar
                member.nickname = item.nickname
                member.jumpType = LiveRoomManager.getJumpTypeName(8)

                if (result) {
                    // Emits the invite target paired with the room returned by the call, which
                    // opens the invite dialog.
                    inviteRoomFlow.value = MemberMapper.toInviteMember(member) to data
                }
                if (code == "10004") {
                    // Code "10004" stores this member as the current one whether or not the call
                    // result was a success.
                    LiveRoomManager.setCurrentMember(member)
                }
                trackCardClick(item, "common_click", code)
            }
        )
    }

    /**
     * 距上次展示超过间隔时间后展示匹配弹窗
     */
    fun showMatchInvite(eventParamTitle: String, eventParamTitleCn: String) {
        val comeFrom = LiveRoomManager.getComeFrom()
        // comeFrom is an interval in seconds, and 0 turns the dialog off. For example, with 30 the
        // dialog shows once more than 30000 ms have passed since the stored timestamp.
        if (comeFrom != 0 && System.currentTimeMillis() - LiveRoomManager.getStartTimestamp() > comeFrom * 1000) {
            val existingDlg = NavigationDelegate.findFragment("com.member.ui.dialog.VideoFullScreenDialog")
            // When the full-screen video dialog is open, this returns without resetting the
            // timestamp, so a later call can show the match dialog right away.
            if (existingDlg != null) return

            EventTracker.trackPopupExpose(eventParamTitle, eventParamTitleCn, "center", "random_matching_pop")
            // Resets the interval only when the dialog is actually shown.
            LiveRoomManager.setStartTimestamp(System.currentTimeMillis())
            val dlg = MatchInviteDialog.create { isOk -> showMatchInviteDialog(eventParamTitle, eventParamTitleCn, isOk) }
            NavigationDelegate.showDialog(dlg)
        }
    }

    /**
     * A declined dialog ends here. Accepting asks for the camera permission group with request
     * code 2.
     */
    private fun showMatchInviteDialog(eventParamTitle: String, eventParamTitleCn: String, isSelect: Boolean) {
        if (isSelect) {
            PermissionHelper.requestPermissions(LiveRoomHelper.getActivity(), PermissionGroups.getCameraPermissions(), 2) { isAllGranted, resultMessage ->
                showRandomMatchPopup(eventParamTitle, eventParamTitleCn, isAllGranted, resultMessage)
            }
        }
    }

    private fun showRandomMatchPopup(eventParamTitle: String, eventParamTitleCn: String, isAllGranted: Boolean, resultMessage: Any?) {
        if (isAllGranted) {
            EventTracker.trackAppClick(eventParamTitle, eventParamTitleCn, "random_match", "随机匹配", "random_matching_pop")
            CallService.queryCoinEnough { result, code, _ ->
                if (result && code != 10004) {
                    Router.navigate("/live/match", "comefrom" to 2)
                }
            }
        }
    }

    companion object {
        private const val TAG = "ComLiveVideoListViewModel"
    }
}
