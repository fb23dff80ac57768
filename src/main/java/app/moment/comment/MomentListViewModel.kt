/*
 * Loads a moment feed into the observable items list through MomentRepository and reports the
 * outcome through VersionedLiveData flags. A null cursor means a first page, which clears the list
 * and may raise emptyState. A non-null cursor appends to the list. Changes to the list are
 * deferred to MainThread.runDelayedOnMain, while the flags are posted straight from the callback.
 * Follow, like and delete act on a single item and signal through likePosition or deleted. sayHi
 * publishes a ChatInfo. The random match chain runs showRandomMatchInvite, then the dialog, then
 * requestRandomMatch, startRandomMatch and navigateToLiveMatch.
 */
package app.moment.comment

import base.BaseViewModel
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import analytics.EventTracker
import eventbus.EventBusHelper
import app.live.LiveRoomHelper
import app.live.api.CallService
import app.live.track.LiveRoomManager
import app.member2.MemberRepository
import app.moment.StringResources
import app.util.NetworkUtils
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import router.Router
import app.task.MainThread
import com.core.common.bean.commom.EventFollowBean
import com.core.common.bean.live.ChatInfo
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.quararo.common.ui.dialog.MatchInviteDialog
import com.quararo.moment.data.MomentDeleteRequest
import com.quararo.moment.data.MomentLikeRequest
import com.quararo.moment.data.MomentListItem
import dialog.NavigationDelegate
import dialog.showDialogWith
import lifecycle.bus.VersionedLiveData
import moment.MomentRepository

class MomentListViewModel : BaseViewModel() {
    /**
     * Passed unchanged to loadMomentList, so it must be set before loadMoments is called.
     */
    var userId: String? = null
    var emptyState = VersionedLiveData<Boolean>()
        private set
    var loading = VersionedLiveData<Boolean>()
        private set
    var hasMore = VersionedLiveData<Boolean>()
        private set
    var requestDone = VersionedLiveData<Boolean>()
        private set
    /**
     * Holds the adapter position of the item whose like state was just updated by likeMoment.
     */
    var likePosition = VersionedLiveData<Int>()
        private set
    var dataLoaded = VersionedLiveData<Boolean>()
        private set
    var deleted = VersionedLiveData<Boolean>()
        private set
    val items = ObservableArrayList<MomentListItem>()
    /**
     * Both cursors are only written in this class, from the latest non-empty page. refreshMoments
     * updates lastNormalId only.
     */
    var lastNormalId: String? = null
    var lastPremiumId: String? = null

    /**
     * The shared loading spinner is shown only for a first page outside RTL layouts, but the
     * callback always hides it.
     */
    fun loadMoments(from: String? = null, to: String? = null, isRTL: Boolean) {
        if (isUnfiltered(from, to)&&!isRTL) {
            loadingState().postValue(true)
        }
        MomentRepository.loadMomentList(userId, from, to) { success, response ->
            loadingState().postValue(false)
            if (success) {
                loading.postValue(false)
                // Flags posted above may reach observers before this deferred list update runs.
                MainThread.runDelayedOnMain {
                    if (isUnfiltered(from, to)) {
                        items.clear()
                    }
                    // An example: a page of 10 items with is_over false appends all 10 and posts
                    // hasMore true. An is_over of true or null posts hasMore false.
                    if (response != null && response.items != null && !response.items!!.isEmpty()) {
                        emptyState.postValue(false)
                        lastPremiumId = response.last_premium_id
                        lastNormalId = response.last_normal_id
                        items.addAll(response.items!!)
                        hasMore.postValue(response.is_over == false)
                        dataLoaded.postValue(true)
                    } else {
                        hasMore.postValue(false)
                        if (isUnfiltered(from, to)) {
                            emptyState.postValue(true)
                        }
                    }
                }
            } else {
                // Offline failures empty the list. loading becomes true only here and false on any
                // success, so it tracks the offline state.
                if (!NetworkUtils.isConnected(CommonUtils.getAppContext())) {
                    items.clear()
                    loading.postValue(true)
                } else if (isUnfiltered(from, to) && (items.isEmpty())) {
                    emptyState.postValue(true)
                }
            }
            // Posted after every response, success or failure, possibly before the deferred list
            // update has run.
            requestDone.postValue(true)
        }
    }

    /**
     * Both cursors null marks a first-page or full reload. Either cursor present marks a paging
     * request.
     */
    fun isUnfiltered(from: String?, to: String?): Boolean {
        return from == null && to == null
    }

    fun isNullId(to: String?): Boolean {
        return to == null
    }

    /**
     * Mirrors loadMoments for one member's moments, paging only by the to cursor. It shows the
     * spinner whenever to is null, with no RTL check, and hides it only in that case.
     */
    fun refreshMoments(targetMemberId:String?,to: String? = null) {
        if (isNullId(to)) {
            loadingState().postValue(true)
        }
        MomentRepository.loadPersonalMomentList(targetMemberId, to) { success, response ->
            if (isNullId(to)) {
                loadingState().postValue(false)
            }
            if (success) {
                loading.postValue(false)
                MainThread.runDelayedOnMain {
                    if (isNullId(to)) {
                        items.clear()
                    }
                    if (response != null && response.items != null && !response.items!!.isEmpty()) {
                        emptyState.postValue(false)
                        lastNormalId = response.last_normal_id
                        items.addAll(response.items!!)
                        hasMore.postValue(response.is_over == false)
                        dataLoaded.postValue(true)
                    } else {
                        hasMore.postValue(false)
                        if (isNullId(to)) {
                            emptyState.postValue(true)
                        }
                    }
                }
            } else {
                if (!NetworkUtils.isConnected(CommonUtils.getAppContext())) {
                    items.clear()
                    loading.postValue(true)
                } else if (isNullId(to) && (items.isEmpty())) {
                    emptyState.postValue(true)
                }
            }
            requestDone.postValue(true)
        }
    }

    /**
     * A non-empty server message is toasted even when the follow succeeds, so the user may see two
     * toasts. On success the item is marked followed in place, and EventFollowBean tells other
     * screens.
     */
    fun followUser(item: MomentListItem, position: Int) {
        MomentRepository.getFollowState(item.member_info?.id) { followSuccess, message, followBean ->
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showToast(message)
            }
            if (followSuccess) {
                ToastUtils.showToastResId(StringResources.followSuccess)
                item.is_follow = true
                EventBusHelper.post(EventFollowBean(item.member_info?.id, true))
            }
        }
    }

    /**
     * The item is not removed from items here. Observers of deleted must update the list. On
     * failure the response is shown as the toast text.
     */
    fun deleteMoment(momentListItem: MomentListItem) {
        MomentRepository.deleteMoment(MomentDeleteRequest().apply {
            this.moment_id = momentListItem.moment_id
        }) { success, response ->
            if (success) {
                deleted.postValue(true)
            } else {
                ToastUtils.showToast(response)
            }
        }
    }

    fun likeMoment(momentListItem: MomentListItem, position: Int) {
        MomentRepository.likeMoment(MomentLikeRequest().apply {
            this.moment_id = momentListItem.moment_id
            // Requests the opposite of the current state. A null is_liked counts as not liked, so
            // it requests true.
            this.is_like = momentListItem.is_liked != true
        }) { success, response ->
            if (success) {
                // The server's values replace the local ones, so a null response clears both
                // fields.
                momentListItem.is_liked = response?.is_liked
                momentListItem.liked_count = response?.liked_count
                likePosition.postValue(position)
            }
        }
    }
    /**
     * Shows the spinner around the call. Only a successful call publishes a ChatInfo that carries
     * the list position and target id.
     */
    fun sayHi(pos: Int, targetId: String) {
        loadingState().postValue(true)
        CallService.sayHi(targetId) { success, response ->
            loadingState().postValue(false)
            if (success) {
                val chatInfo = ChatInfo()
                chatInfo.pos = pos
                chatInfo.paid_list_status = response?.status
                chatInfo.conversation_id = response?.conversation_id
                chatInfo.targetId = targetId
                this@MomentListViewModel.chatInfo.postValue(chatInfo)
            }
        }
    }
    /**
     * Declared after sayHi but initialized at construction. The callback that posts to it runs
     * later, so the field is always ready.
     */
    val chatInfo = VersionedLiveData<ChatInfo>()
    /**
     * Opens the recommended live room only when the response has a live_id. Room id, mode, a fixed
     * source of 26 and the page name travel as router parameters.
     */
    fun requestRecommendRoom() {
        MemberRepository.getRecommendRooms { success, response ->
            if (success && response?.recommend_room?.live_id != null) {
                Router.open("/evbeRo/live",
                    "live_id" to response.recommend_room?.live_id,
                    "room_id" to response.recommend_room?.room_id,
                    "room_mode" to response.recommend_room?.mode,
                    "source" to 26,
                    "page" to "garden_page")
            }
        }
    }

    /** Shows the random match invite once the configured interval (in seconds) has passed since it was last shown. */
    fun showRandomMatchInvite(title: String, titleCn: String) {
        // A getComeFrom of 0 disables the invite. For example, with getComeFrom 30 and a start
        // time 20,000 ms ago, 20,000 <= 30,000, so nothing is shown.
        if (LiveRoomManager.getComeFrom() == 0 || System.currentTimeMillis() - LiveRoomManager.getStartTimestamp() <= LiveRoomManager.getComeFrom() * 1000) {
            return
        }
        // Skips the invite while the full-screen video dialog fragment is present.
        if (NavigationDelegate.findFragment("com.member.ui.dialog.VideoFullScreenDialog") != null) {
            return
        }
        EventTracker.trackPopupExpose(title, titleCn, "center", "random_matching_pop")
        // Resetting the timestamp makes the next invite wait a full interval again.
        LiveRoomManager.setStartTimestamp(System.currentTimeMillis())
        // The dialog reports the user's choice, which is forwarded as grant.
        NavigationDelegate.showDialogWith(MatchInviteDialog.create { success ->
            requestRandomMatch(title, titleCn, success)
        })
    }

    companion object {

        /**
         * Declining the dialog ends the flow. Accepting requests camera permissions with request
         * code 2.
         */
        private fun requestRandomMatch(title: String, titleCn: String,grant:Boolean) {
            if (grant){
                PermissionHelper.requestPermissions(LiveRoomHelper.getActivity(),
                    PermissionGroups.getCameraPermissions(), 2) { grantResult, data ->
                    startRandomMatch(title,titleCn,grantResult,data)
                }
            }
        }

        /**
         * Only a granted permission continues. It records the click, opens the pay scene page, and
         * then checks the coin balance before any match starts.
         */
        private fun startRandomMatch(title: String, titleCn: String, grantResult: Boolean, data: Any?) {
            if (grantResult) {
                EventTracker.trackAppClick(title, titleCn, "random_match", "随机匹配", "random_matching_pop")
                Router.navigate("/pay/sensors_scene/random_video") {
                    addParam("title", title)
                    addParam("titleCn", titleCn)
                }
                CallService.queryCoinEnough { grantResult1: Boolean, errorCode: Int?, data1: Any? ->
                    navigateToLiveMatch(grantResult1,errorCode,data1)
                }
            }
        }

        private fun navigateToLiveMatch(grantResult1: Boolean, errorCode: Int?, data1: Any?) {
            // Navigates only on a positive result. An errorCode of 10004 blocks navigation even
            // when grantResult1 is true.
            if (grantResult1 && errorCode != 10004) Router.open("/live/match", "comefrom" to 2)
        }
    }
}
