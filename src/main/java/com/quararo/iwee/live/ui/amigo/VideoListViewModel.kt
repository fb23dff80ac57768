/*
 * Loads pages of video list members from LiveTabRepository into an observable list and reports the
 * outcome through the emptyState, networkError, hasMorePages and loadComplete holders that the UI
 * observes. Page 1 rebuilds the list and later pages extend it, and each member's avatar is also
 * kept in SvgaImageCache's avatar set. startVideoCall asks CallService for a call, publishes a
 * successful invite through inviteResult and records the click through trackCardClick.
 */
package com.quararo.iwee.live.ui.amigo

import androidx.databinding.ObservableArrayList
import app.live.api.CallService
import base.BaseViewModel
import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.Member
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.common.utils.MemberPairKeys
import com.quararo.iwee.live.data.VideoListItem
import com.garsavo.bean.InviteMember
import cache.SvgaImageCache
import kotlinx.coroutines.flow.MutableStateFlow
import lifecycle.bus.VersionedLiveData
import app.live.track.LiveRoomManager
import mapper.MemberMapper
import app.util.NetworkUtils
import live.repository.LiveTabRepository
import app.task.MainThread.runDelayedOnMain
import analytics2.Event
import user.UserManager

class VideoListViewModel : BaseViewModel() {
    val items = ObservableArrayList<VideoListItem>()
    var category = "Hot"
    var pageIndex = 1
    var loading = MutableStateFlow(false)
    var emptyState = VersionedLiveData<Boolean>()
    var networkError = VersionedLiveData<Boolean>()
    var hasMorePages = VersionedLiveData<Boolean>()
    var loadComplete = VersionedLiveData<Boolean>()
    var inviteResult = MutableStateFlow<Pair<InviteMember, VideoRoom?>?>(null)

    /**
     * A null page counts as page 1. The repository callback's flag picks the path: when it is
     * true, list changes are scheduled through runDelayedOnMain; when it is false, only the error
     * or empty flags are set.
     */
    fun loadVideoList(page: Int?) {
        LiveTabRepository.getVideoList(
            language = "",
            page = page ?: 1,
            pageSize = 20,
            online = 0,
            req_nation = category,
            gender = "female"
        ) { isRefresh, bean ->
            if (isRefresh) {
                // Kept in the companion, so every instance sees the time of the latest response
                // whose flag was true.
                lastLoadTime = System.currentTimeMillis()
                networkError.value = false
                runDelayedOnMain {
                    // Page 1, also asked for as null, resets the list and the avatar cache. Other
                    // pages append.
                    if ((page ?: 1) == 1) {
                        SvgaImageCache.getAvatarSet().clear()
                        items.clear()
                    }
                    if (bean != null && !bean?.member_list.isNullOrEmpty()) {
                        emptyState.value = false
                        bean?.member_list?.forEach {
                            SvgaImageCache.getAvatarSet().add(it.avatar ?: "")
                        }
                        items.addAll(bean?.member_list!!)
                        // is_over false means more pages remain; a null is_over also ends paging,
                        // because null is not equal to false.
                        hasMorePages.value = bean?.is_over == false
                    } else {
                        // An empty later page only stops paging; emptyState is raised only for
                        // page 1.
                        hasMorePages.value = false
                        if ((page ?: 1) == 1) {
                            emptyState.value = true
                        }
                    }
                }


            } else {
                // With no network and nothing shown, the list is wiped and the network error is
                // shown; if items are already shown, they stay and no flag is set.
                if (!NetworkUtils.isNetworkAvailable(CommonUtils.getAppContext()) && items.isEmpty()) {
                    SvgaImageCache.getAvatarSet().clear()
                    items.clear()
                    networkError.value = true
                } else if ((page ?: 1) == 1 && items.isEmpty()) {
                    emptyState.value = true
                }
            }
            // Set on every callback right after the list work is scheduled, so observers can see
            // it before that scheduled update has run.
            loadComplete.value = true
        }
    }

    /**
     * Sends one live_card_click event for a card. position is zero-based and is reported plus one,
     * so the first card is sent as 1. Only a common_click event carries the result.
     */
    fun trackCardClick(item: VideoListItem, position: Int, type: String, result: String? = null) {
        val eventData = Event("live_card_click")
        eventData.putString("\$title", "video_list_page")
        eventData.putString("title_cn", "视频列表页")
        eventData.putString("target_user_id", item.member_uid)
        eventData.putInt("target_user_age", item.age ?: 0)
        eventData.putString("target_user_country", item.nation)
        eventData.putInt("target_user_charge", item.price ?: 0)
        eventData.putString("target_user_status", when {
            item.status == 1 -> "online"
            item.status == 4 -> "busy"
            else -> "offline"
        })
        eventData.putString("live_card_operation_type", type)
        eventData.putString("target_user_position", (position + 1).toString())
        // Reported as usable only when free equals 1; a null free reports false.
        eventData.putBoolean("target_exp_card_usable", 1 == (item.free))
        eventData.putString("target_user_language", item.system_language)
        eventData.putString("target_member_id", item.member_id)

        eventData.putString(
            "relationship_id",
            MemberPairKeys.buildPairKey(item.member_uid, UserManager.getInstance().member.id)
        )
        if (type == "common_click") {
            eventData.putString("click_result", result)
        }
        eventData.putString("mode", "default_mode")
        CustomEventTracker.trackEventFromJson(eventData)
    }

    /**
     * Returns before raising loading when the item or its member_uid is null, so loading only
     * turns on for a request that is sent.
     */
    fun startVideoCall(item: VideoListItem?, page: Int?) {
        if (item == null) return
        val memberUid = item.member_uid ?: return

        loading.value = true
        CallService.startVideoCall(
            System.currentTimeMillis().toString(), 1,
            0, 23, memberUid,
            memberId = item.member_id
        ) { isSuccess, result, reason ->
            loading.value = false
            val member = Member()
            member.id = memberUid
            member.member_id = item.member_id
            member.avatar = item.avatar
            member.nickname = item.nickname
            member.jumpType = LiveRoomManager.getJumpTypeName(23)

            if (isSuccess) {
                inviteResult.value = MemberMapper.toInviteMember(member) to result
            }
            // Compared as a string. Only this reason code stores the member in LiveRoomManager,
            // whatever isSuccess was.
            if (reason == "10004") {
                LiveRoomManager.setCurrentMember(member)
            }
            // page is passed on as the card position, so nothing is tracked when the caller gives
            // null; reason becomes the click_result.
            page?.let {
                trackCardClick(item, it, "common_click", reason)
            }
        }
    }

    companion object {
        var lastLoadTime = 0L   // 记录上次加载时间
    }

}
