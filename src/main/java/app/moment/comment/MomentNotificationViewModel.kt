/*
 * Backs a paged, searchable list of moment notifications and the actions taken on them.
 * loadNotifications uses lastId as a cursor, where null means the first page, and passes keyword
 * as the filter. It fills the observable list on the main thread and reports loading, empty,
 * more-pages, network-error and completion through VersionedLiveData. To reload from the top,
 * lastId must first be set back to null. Likes update the item in place and post its position,
 * replies post a success flag or show a toast, and a successful call invite to a notification's
 * sender is published through inviteResult.
 */
package app.moment.comment

import androidx.databinding.ObservableArrayList
import app.live.api.CallService
import app.live.track.LiveRoomManager
import app.moment.StringResources
import app.task.MainThread
import base.BaseViewModel
import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.Member
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.quararo.moment.data.MomentLikeRequest
import com.quararo.moment.data.NotificationListItem
import com.quararo.moment.data.PushCommentRequest
import com.quararo.moment.data.ReplyCommentBean
import com.garsavo.bean.InviteMember
import kotlinx.coroutines.flow.MutableStateFlow
import lifecycle.bus.VersionedLiveData
import mapper.MemberMapper
import moment.MomentRepository
import app.util.NetworkUtils
import text.StringUtils

class MomentNotificationViewModel : BaseViewModel() {
    companion object {
    }

    // 列表数据
    @get:JvmName("notificationItemsValue")
    val notificationItems = ObservableArrayList<NotificationListItem>()

    // 加载状态
    @get:JvmName("refreshingStateValue")
    val refreshingState = VersionedLiveData<Boolean>()
    @get:JvmName("loadCompleteStateValue")
    val loadCompleteState = VersionedLiveData<Boolean>()
    @get:JvmName("morePagesStateValue")
    val morePagesState = VersionedLiveData<Boolean>()
    @get:JvmName("networkErrorStateValue")
    val networkErrorState = VersionedLiveData<Boolean>()
    @get:JvmName("emptyStateValue")
    val emptyState = VersionedLiveData<Boolean>()

    // 操作状态
    @get:JvmName("positionStateValue")
    val positionState = VersionedLiveData<Int>()
    @get:JvmName("replySuccessStateValue")
    val replySuccessState = VersionedLiveData<Boolean>()

    // 用于存储最后一条数据的ID
    @set:JvmName("lastIdValue")
    var lastId: String? = null

    /**
     * The setters of keyword and lastId are renamed so their JVM signatures do not clash with
     * setKeyword and setLastId below. The getters of the LiveData properties are renamed for the
     * same reason.
     */
    @set:JvmName("keywordValue")
    var keyword = ""


    /**
     * Starts as null and is written only when a call invite succeeds.
     */
    @get:JvmName("inviteResultValue")
    var inviteResult: MutableStateFlow<Pair<InviteMember, VideoRoom?>?> = MutableStateFlow(null)


    /**
     * 加载通知列表
     */
    fun loadNotifications(isRefresh: Boolean) {
        // 非下拉刷新下，首页显示Loading
        if (isFirstPage(lastId) && !isRefresh) {
            // The shared loading indicator is shown only for a first page that is not a
            // pull-to-refresh; every response hides it again.
            getLoadingState().postValue(true)
        }

        MomentRepository.loadNotificationList(lastId,keyword) { success, data ->
            getLoadingState().postValue(false)

            if (success) {
                networkErrorState.postValue(false)
                // List changes are queued on the main thread, while the flags are posted directly,
                // so the flags can reach observers before the list changes.
                MainThread.runDelayedOnMain {
                    // lastId is read when the block runs, not when the response arrived.
                    if (isFirstPage(lastId)) {
                        notificationItems.clear()
                    }

                    if (data != null && !data.items.isNullOrEmpty()) {
                        emptyState.postValue(false)
                        // The isNullOrEmpty check above guarantees that items is not null here.
                        notificationItems.addAll(data.items!!)
                        // The server's last_id becomes the cursor for the next call.
                        lastId = data.last_id
                        // More pages are reported only when is_over is exactly false; a null
                        // is_over counts as no more pages.
                        morePagesState.postValue(data.is_over == false)
                    } else {
                        // A null or empty page ends paging, and the empty state is shown only when
                        // this was the first page.
                        morePagesState.postValue(false)
                        if (isFirstPage(lastId)) {
                            emptyState.postValue(true)
                        }
                    }
                }
            }else{
                // When offline, the list is cleared and the network error is shown. When online,
                // the list is kept, and the empty state is shown only for an empty first page.
                if (!NetworkUtils.isNetworkAvailable(CommonUtils.getAppContext())) {
                    MainThread.runDelayedOnMain {
                        notificationItems.clear()
                    }
                    networkErrorState.postValue(true)
                }else{
                    if (isFirstPage(lastId)) {
                        if(notificationItems.isEmpty()){
                            emptyState.postValue(true)
                        }
                    }
                }
            }
            // Posted after every response, whether it succeeded or failed.
            loadCompleteState.postValue(true)
        }
    }

    /**
     * 是否为第一页
     */
    private fun isFirstPage(lastId: String?): Boolean {
        return lastId == null
    }

    /**
     * 点赞功能
     */
    fun likeMoment(item: NotificationListItem, position: Int) {
        // Asks for the opposite of the current state; a null is_liked counts as not liked, so the
        // request is a like.
        val request = MomentLikeRequest().apply {
            moment_id = item.moment_id
            is_like = item.is_liked != true
        }

        MomentRepository.likeMoment(request) { success, data ->
            if (success) {
                // The item takes the server's value, and its position is posted so that only that
                // row is redrawn; a failure leaves the item unchanged.
                item.is_liked = data?.is_liked
                positionState.postValue(position)
            }
        }
    }

    /**
     * 评论回复操作
     */
    fun replyToComment(content: String?, replyInfo: ReplyCommentBean?) {
        getLoadingState().postValue(true)

        // A null replyInfo leaves all three ids null, but the request is still sent.
        val request = PushCommentRequest().apply {
            this.moment_id = replyInfo?.momentId
            this.comment_id = replyInfo?.commentId
            reply_id = replyInfo?.replyId
            this.comment =  content
        }

        MomentRepository.pushComment(request) { success, newItem, error ->
            getLoadingState().postValue(false)

            if (success) {
                replySuccessState.postValue(true)
            } else {
                // Shows the server's error text when there is one, otherwise the generic
                // comment-failed string.
                if (!StringUtils.isEmpty(error)) {
                    ToastUtils.showToast(error)
                } else {
                    ToastUtils.showToastResId(StringResources.comment_failed)
                }
            }
        }
    }



    fun setLastId(lastId: String?) {
        this.lastId = lastId
    }


    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    /**
     * 点击通知，向通知发起者发起邀请
     */
    fun inviteMember(item: NotificationListItem?, uAccountId: Int?) {
        // Returns before the loading indicator is shown when there is no item or no sender.
        if(item == null) return
        val member = item.from_member_info ?: return
        getLoadingState().postValue(true)
        // The current time in milliseconds, as a string, is passed as the first argument.
        CallService.startVideoCall(
            System.currentTimeMillis().toString(),
            1,
            0,
            25,
            member.id,
            memberId = member.member_id
        ) { success, room, msgId ->
            getLoadingState().postValue(false)
            // A Member is built from the sender in every case, with jumpType set to
            // "moment_notification", so it is ready for both uses below.
            val member1 = Member()
            member1.id = member.id
            member1.member_id = member.member_id
            member1.avatar = member.avatar
            member1.nickname = member.nickname
            member1.jumpType = LiveRoomManager.getJumpTypeName(25)
            if (success) {
                inviteResult.value = Pair(MemberMapper.toInviteMember(member1), room)
            }
            // 返回 10004 时记录当前通话对象
            if ("10004" == msgId) {
                LiveRoomManager.setCurrentMember(member1)
            }
        }
    }

    /**
     * These getters return the same objects as the properties, for callers that need explicit
     * getter calls.
     */
    fun getRefreshingState(): VersionedLiveData<Boolean> = refreshingState

    fun getLoadCompleteState(): VersionedLiveData<Boolean> = loadCompleteState

    fun getPositionState(): VersionedLiveData<Int> = positionState

    fun getMorePagesState(): VersionedLiveData<Boolean> = morePagesState

    fun getReplySuccessState(): VersionedLiveData<Boolean> = replySuccessState

    fun getInviteResult(): MutableStateFlow<Pair<InviteMember, VideoRoom?>?> {
        return inviteResult
    }

    /**
     * 获取通知列表数据
     */
    fun getNotificationItems(): ObservableArrayList<NotificationListItem> = notificationItems

    fun getNetworkErrorState(): VersionedLiveData<Boolean> = networkErrorState

    fun getEmptyState(): VersionedLiveData<Boolean> = emptyState

}
