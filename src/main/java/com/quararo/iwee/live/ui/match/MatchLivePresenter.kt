/*
 * Feeds a host with avatars eight at a time and starts or stops a match service through router
 * paths. The host drives it through StateCallback. onShow starts the service, but first asks for
 * camera permission when the service isn't running and permission hasn't been granted. onDismiss
 * stops the service. Avatars come from CallService in pages of 20 into members, and offset marks
 * the window of eight passed to getAnchorAvatars. isLoading blocks overlapping fetches and turns
 * onHide into a no-op while a fetch is pending.
 */
package com.quararo.iwee.live.ui.match

import app.live.api.CallService
import com.quararo.common.data.bean.AvatarListBean
import com.quararo.common.data.bean.AvatarListItem
import app.fragment.AnchorAvatarHost
import app.fragment.StateCallback
import logging.LogHolder
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import router.Router
import kotlin.math.min

class MatchLivePresenter(private var view: AnchorAvatarHost?) : StateCallback {

    /**
     * Start of the current eight-item window in members; it is reset to 0 whenever members is
     * cleared, so subList stays in range.
     */
    private var offset: Int = 0
    private var isLoading = false
    private val members: MutableList<AvatarListItem> = ArrayList()
    /**
     * Set when a fetch returns fewer than 20 items; the next used-up window then wraps back to
     * page 1.
     */
    private var isLastPage: Boolean = false
    private var page = 1
    private var permissionGranted = false

    fun startMatchService() {
        // Uses 2 when view is null.
        MatchLiveService.setComeFrom(view?.getComefrom() ?: 2)
        Router.open("/live/match_service/start")
    }

    override fun onDismiss() {
        Router.open("/live/match_service/stop")
    }

    override fun onPageSelected(position: Int) {
        CallService.openPage(position = position)
    }

    override fun onShow() {
        if (MatchLiveService.isRunning()) {
            startMatchService()
        } else if (!permissionGranted) {
            PermissionHelper.requestPermissions(
                view?.getFragment()?.getActivity(),
                PermissionGroups.cameraPermissions,
                view?.getComefrom() ?: 2
            ) { granted, permissions -> onPermissionResult(granted, permissions) }
        } else {
            onPermissionGranted()
        }
    }

    override fun onHide() {
        if (isLoading) return

        // Move to the next 8 avatars; fetch another page once the loaded ones are used up.
        offset += 8
        // With 20 loaded items the windows start at 0, 8 and 16. The next onHide raises offset to
        // 24, which is past the end, so the list is cleared and the next page is fetched.
        if (offset >= members.size) {
            if (isLastPage) {
                page = 1
                isLastPage = false
            } else {
                page += 1
            }

            offset = 0
            members.clear()
            fetchMembers()
        } else {
            loadAvatarPage()
        }
    }

    override fun onRefresh() {
        page = 1
        members.clear()
        offset = 0
        isLastPage = false
        fetchMembers()
    }

    fun loadAvatarPage() {
        // end is clamped to the list size, so the last window can be short; for example, offset 16
        // of 20 items gives items 16 to 19.
        val end = min(offset + 8, members.size)
        val subList = ArrayList(members.subList(offset, end))
        if (subList.isNotEmpty()) {
            view?.getAnchorAvatars(subList)
        }
    }

    fun fetchMembers() {
        if (isLoading) {
            return
        }
        // Cleared only in onMembersLoaded, so a request whose callback never arrives keeps every
        // later fetch and onHide blocked.
        isLoading = true
        CallService.getAvatarList(
            "",
            page,
            20,
            0,
            "female"
        ) { isSuccess, data -> onMembersLoaded(isSuccess, data) }
    }

    private fun onMembersLoaded(isSuccess: Boolean, data: AvatarListBean?) {
        isLoading = false
        // A null response or list leaves members as it is and shows nothing. isLoading is already
        // cleared, so the next onHide or onRefresh can fetch again.
        if (data == null) return
        val members = data.member_list ?: return
        this.members.addAll(members)
        // Compares against the page size of 20 requested in fetchMembers; a page of 12, for
        // example, marks the end of the list.
        if (members.size < 20) {
            isLastPage = true
        }
        loadAvatarPage()
    }

    fun onPermissionGranted() {
        LogHolder.logger.i(TAG, "grantedPermission:: ")

        LogHolder.logger.d(TAG, " grantedPermission ::")
        startMatchService()
    }

    private fun onPermissionResult(granted: Boolean, permissions: Any?) {
        // Remembered so that later onShow calls skip the request and start the service directly.
        permissionGranted = granted
        if (granted) {
            onPermissionGranted()
        }
    }

    companion object {
        private val TAG: String = MatchLivePresenter::class.java.simpleName
    }
}
