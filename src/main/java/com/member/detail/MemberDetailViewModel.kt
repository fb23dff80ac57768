/*
 * Backs a member's profile page: it loads the member and, unless the page shows the signed-in
 * user, the relation and anchor status, and exposes them through VersionedLiveData and StateFlow
 * fields for the screen to observe. onStart calls refresh, which sets isFollowed and then calls
 * loadMember. loadMember's callback reads isFollowed to decide whether loadRelation runs, so the
 * order matters. Video calls, follow and unfollow go through CallService and RelationRepository,
 * and follow changes are posted with EventBusHelper. The shared isFirstLoad flag limits the
 * progress state to the first load cycle.
 */
package com.member.detail

import user.UserManager
import android.text.TextUtils
import base.BaseViewModel
import app.live.api.CallService
import com.core.common.bean.commom.EventFollowBean
import com.core.common.bean.live.LiveAnchorStatus
import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.Member
import com.core.common.bean.member.MemberRelationBean
import com.core.common.bean.member.Picture
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.core.uikit.view.ConfirmQuitDialog
import datasource.MemberDataSource
import eventbus.EventBusHelper
import kotlinx.coroutines.flow.MutableStateFlow
import lifecycle.bus.VersionedLiveData
import app.live.track.LiveRoomManager
import dialog.NavigationDelegate
import api.RelationRepository
import app.member2.MemberRepository
import app.log.StringRes
import analytics.EventTracker
import app.task.MainThread

class MemberDetailViewModel : BaseViewModel() {

    companion object

    /**
     * 成员ID
     */
    var memberId: String? = null

    /**
     * 来源，发起视频聊天时传递
     */
    var source: String? = null

    /**
     * 成员是否是当前登录用户本人
     */
    var isFollowed = false

    var isActive = false

    /**
     * 成员录音签名地址
     */
    var audioSignUrl: String? = null

    /**
     * 成员信息状态
     */
    val memberState = VersionedLiveData<Member>()

    /**
     * 成员关系状态
     */
    val relationState = VersionedLiveData<MemberRelationBean>()

    /**
     * 图片集合
     */
    val pictures = ArrayList<Picture>()

    /**
     * 是否是首次加载，用在 [loadMember] 和 [loadRelation] 中，首次加载时才显示 Loading 框
     */
    private var isFirstLoad = true

    /**
     * 发起视频聊天的 loading 状态
     */
    val callLoadingState = MutableStateFlow(false)

    /**
     * 发起视频聊天成功后的成员和房间
     */
    val videoRoomState = MutableStateFlow<Pair<Member, VideoRoom?>?>(null)

    /**
     * 主播状态
     */
    val anchorStatus = MutableStateFlow<LiveAnchorStatus?>(null)

    /**
     * 类型：女人页，男人页
     * 默认是女人页
     */
    var pageType = "female_personal_page"
        /**
         * Only updatePageType writes this, and loadMember calls it on each successful member load,
         * so it stays "female_personal_page" until a member arrives.
         */
        private set

    /**
     * 根据 code 获取名称
     */
    fun fetchLanguageText(lang: List<String>, cb: (String?) -> Unit) {
        // Results follow the key order of the fetched map, not the order of lang. When the fetch
        // fails or returns no languages, cb is never called. A successful fetch with no matching
        // code calls cb with null.
        MemberDataSource.fetchLanguages { success, languages ->
            if (success && !languages.isNullOrEmpty()) {
                val result = ArrayList<String>()
                for (code in languages.keys) {
                    // Keeps only codes present in lang whose name is non-empty, e.g. lang [en, fr]
                    // against {en=English, de=German, fr=""} keeps just English.
                    if (lang.contains(code) && !TextUtils.isEmpty(languages[code])) {
                        languages[code]?.let { result.add(it) }
                    }
                }

                if (result.isNotEmpty()) {
                    // Puts a comma and two spaces between items and nothing before the first, so
                    // [English, French] becomes "English,  French".
                    val sb = StringBuilder()
                    for (i in result.indices) {
                        val item = result[i]
                        if (i != 0) {
                            sb.append(",  ")
                        }
                        sb.append(item)
                    }

                    cb.invoke(sb.toString())
                } else {
                    cb.invoke(null)
                }
            }
        }
    }

    /**
     * 加载用户数据
     */
    fun loadMember(memberId: String?) {
        // Only the first call after construction shows the progress state; later refreshes from
        // onStart reload without it.
        if (isFirstLoad) {
            progressState().value = true
        }

        MemberDataSource.fetchMember(memberId) { member ->
            progressState().value = false

            if (member != null) {
                updatePageType(member.isFemale())
                audioSignUrl = member.audio_sign?.url
                memberState.value = member
                // isFollowed is true when the member is the signed-in user, and then no relation
                // is requested.
                if (!isFollowed) {
                    // isFirstLoad is still true during the first callback, so the first relation
                    // load also shows progress.
                    loadRelation(memberId, isFirstLoad)
                }
            } else {
                // A failed fetch publishes null, while pageType and audioSignUrl keep their
                // previous values.
                memberState.value = null
            }

            // Cleared after the first callback whether or not the fetch succeeded.
            isFirstLoad = false
        }
    }

    /**
     * 加载用户关系
     */
    fun loadRelation(memberId: String?, showLoading: Boolean) {
        // On the first load this shows progress again right after loadMember's callback has hidden
        // it, until the relation arrives.
        if (showLoading) {
            progressState().value = true
        }

        // getRelation answers on the network thread; the states are set on the main thread.
        MemberRepository.getRelation(memberId) {
            MainThread.runOnMain {
                progressState().value = false

                relationState.value = it
            }
        }
    }

    /**
     * 刷新成员信息和关系信息
     */
    fun refresh() {
        // Must run before loadMember, whose callback reads it. It is true only when memberId
        // equals the signed-in user's id, which also makes loadAnchorStatus return early.
        isFollowed = memberId == UserManager.getUserId()
        loadMember(memberId)
    }

    /**
     * 更新页面类型
     */
    fun updatePageType(isFemale: Boolean) {
        pageType = if (isFemale) "female_personal_page" else "male_personal_page"
    }

    /**
     * 上报视频聊天点击事件
     * code: 点击不同状态的code
     */
    fun trackVideoCallClick(code: String?) {
        // Derives the title from the current member just as pageType is derived, falling back to
        // the male value while no member is loaded. errorCode may be null.
        EventTracker.trackAppClick(
            title = if (memberState.value?.isFemale() == true) "female_personal_page" else "male_personal_page",
            titleCN = "个人详情页",
            elementContent = "video_call",
            elementContentCN = "发起视频",
            targetUserId = memberId,
            targetMemberId = memberState.value?.member_id,
            errorCode = code
        )
    }

    /**
     * 显示取消关注弹框
     */
    fun showUnfollowDialog() {
        NavigationDelegate.showDialog(
            ConfirmQuitDialog.newInstance(
                contentText = CommonUtils.getAppContext().getString(StringRes.unfollow_confirm)
            ) { confirm ->
                if (confirm) {
                    // Runs only after the dialog is confirmed. A non-empty server message is
                    // toasted whatever the outcome. On success, a second toast follows and
                    // EventFollowBean(memberId, false) is posted.
                    RelationRepository.unfollow(memberId) { success, message, _ ->
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showToast(message!!)
                        }
                        if (success) {
                            ToastUtils.showToastResId(StringRes.unfollow_success)

                            // 发送已经取消关注
                            EventBusHelper.post(EventFollowBean(memberId, false))
                        }
                    }
                }
            }
        )
    }

    /**
     * 发起视频聊天
     */
    fun startVideoCall(type: Int) {
        // Stays true until the CallService callback resets it, whether the call succeeds or fails.
        callLoadingState.value = true
        // source is sent as an integer: "12" sends 12, while null or "abc" sends 0.
        CallService.startVideoCall(
            timestamp = System.currentTimeMillis().toString(),
            count = 1,
            mode = 0,
            comeFrom = type,
            targetId = memberId,
            source = source?.toIntOrNull() ?: 0,
            trackTarget = memberState.value?.member_id
        ) { success, room, code ->
            callLoadingState.value = false

            // A pair is published only when the member has loaded; the room inside it may still be
            // null.
            if (success && memberState.value != null) {
                videoRoomState.value = Pair(memberState.value!!, room)
            }

            // For result code 10004, the loaded member is tagged with the jump type name for the
            // call type and stored as LiveRoomManager's current member.
            if (code == "10004") {
                memberState.value?.jumpType = LiveRoomManager.getJumpTypeName(type)
                LiveRoomManager.setCurrentMember(memberState.value)
            }

            // Every outcome is tracked with its result code.
            trackVideoCallClick(code)
        }
    }

    override fun onStop() {
        super.onStop()
        isActive = false
    }

    override fun onStart() {
        super.onStart()
        // Every start re-runs refresh, so returning to the page reloads the member and, when it is
        // not the user's own page, the relation.
        refresh()
    }

    /**
     * 查询直播状态
     */
    fun loadAnchorStatus(type: Int? = null) {
        // No request is made when the signed-in user is an anchor or when the page shows the
        // user's own profile.
        if (UserManager.getInstance().user.isAnchor()) return
        if (isFollowed) return

        MemberRepository.fetchAnchorStatuses(
            anchorIds = listOf(memberId),
            fromListType = "personal_page",
            pageName = "personal_profile",
            status = type,
            cb = { success, data ->
                // 只有 type 为空时才更新主播状态
                if (success && type == null) {
                    // With a non-null type the request is still sent but its answer is dropped. An
                    // empty result list sets null.
                    anchorStatus.value = data?.firstOrNull()
                }
            }
        )
    }

    /**
     * 关注
     */
    fun toggleFollow() {
        // Sends a follow request. A non-empty message is toasted whatever the outcome. On success,
        // it toasts again and posts EventFollowBean(memberId, true), the counterpart of the false
        // event from showUnfollowDialog.
        RelationRepository.follow(memberId) { success, message, _ ->
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showToast(message!!)
            }
            if (success) {
                ToastUtils.showToastResId(StringRes.follow_success)

                // 发送已经关注
                EventBusHelper.post(EventFollowBean(memberId, true))
            }
        }
    }

}
