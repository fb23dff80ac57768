/*
 * Finds page names for tracking and decides whether a popup may show now. It reads the current
 * fragment from NavigationDelegate and checks dialog tags, live-room state and app visibility.
 * getPageTrackInfo maps a main-page tab, or a BaseFragment's own name and title, to a page id and
 * a display name. Both pop-status methods return a pair whose first value is true when showing is
 * blocked, with the first matching reason second. One blocks inside live pages, and the other
 * allows only the main page or pages listed in remote config.
 */
package app.page.track

import androidx.fragment.app.Fragment
import app.config3.ConfigManager
import app.live.track.LiveRoomManager
import com.core.common.utils.CommonUtils
import com.core.uikit.containers.BaseFragment
import com.quararo.config.bean.AppConfiguration
import com.quararo.iwee.live.ui.match.MatchLiveService
import dialog.NavigationDelegate

object PageTrackUtil {

    /**
     * Returns (page id, display name). Tabs are mapped only when the current tag contains the main
     * fragment's class name, so tab "msg" gives ("msg_list_page", "消息列表页").
     */
    fun getPageTrackInfo(mCurrentTabTag: String): Pair<String,String>{
        val navigationDelegate = NavigationDelegate.instance
        val fragment: Fragment? = navigationDelegate.getCurrentFragment()
        // With no current fragment the page id is the literal "tag is null". A null fragment is
        // not a BaseFragment, so its name becomes "页面暂未定义".
        var page = fragment?.tag ?: "tag is null"
        var pageName = ""
        if(fragment?.tag?.contains("com.zaldanor.home.MainFragment") == true){
            page = ""
            // An unlisted tab tag leaves both the page id and the name empty.
            when(mCurrentTabTag){
                "videoLiveList","videoList"->{//视频列表
                    page = "video_list_page"
                    pageName = "视频列表页"
                }
                "partyList"->{//派对房列表
                    page = "party_room_list_page"
                    pageName = "派对房列表页"
                }
                "femaleList"->{
                    page = "discover_card_page"
                    pageName = "划卡发现页"
                }
                "msg"->{//消息列表
                    page= "msg_list_page"
                    pageName = "消息列表页"
                }
                "momentList"->{
                    page= "moments_front_page"//动态首页
                    pageName = "动态首页"
                }
                "me"->{
                    page = "my_page"//我的页
                    pageName = "我的"
                }
            }
        }else{
            if(fragment is BaseFragment){
                // A null getName keeps the fragment tag as the page id, and a null title falls
                // back to the undefined-page text.
                page = fragment.getName() ?: page
                pageName = fragment.getCnTitle() ?: "页面暂未定义"
            }else{
                pageName = "页面暂未定义"
            }
        }

        return Pair(page,pageName)
    }


    /**
     * This check and the next pass when NavigationDelegate finds a fragment by that class name.
     */
    fun isSignDialogShowing() = NavigationDelegate.instance.findFragment("com.quararo.common.ui.dialog.SignDialog") != null

    fun isVideoFullScreenShowing() = NavigationDelegate.instance.findFragment("com.member.ui.dialog.VideoFullScreenDialog") != null

    /**
     * 获取弹窗权限和状态
     */
    fun getPopShowStatus(): Pair<Boolean,String?>{
        val isVideoFullScreenShowing = isVideoFullScreenShowing()
        val isMsgFullPopShowing = NavigationDelegate.instance.findFragment("com.quararo.swipe.dialog.MsgFullScreenDialog") != null
        val isShowingSignDialog = isSignDialogShowing()
        val navigationDelegate = NavigationDelegate.instance
        val fragment = navigationDelegate.getCurrentFragment()
        val currentPageTag = fragment?.tag
        // Tag checks use contains, so any tag that holds the class name matches.
        val isInLiveRoom = currentPageTag?.contains("com.quararo.iwee.live.ui.live.LiveFragment") == true //是否在视频房
        val isInMatchLiveRoom = currentPageTag?.contains("com.quararo.iwee.live.ui.match.MatchLiveFragment") == true //是否在匹配中
        // Waiting-room here also covers the live page, the match page and any connected live room,
        // so all four give the same reason.
        val isInWaitingRoom = (currentPageTag?.contains("com.quararo.iwee.live.ui.waitlive.WaitingForLiveFragment") == true)
                || isInLiveRoom || isInMatchLiveRoom || LiveRoomManager.isConnected() //是否在等待连接中

        val isMatching = MatchLiveService.isRunning() //是否匹配中
        val isSpeaking = LiveRoomManager.isSpeaking() //是否视频连接中
        // Every condition must hold. For example, if the app is visible but the match service is
        // running, allow is false.
        val allow = CommonUtils.isAppVisible() && !isInWaitingRoom && !isVideoFullScreenShowing && !isMsgFullPopShowing && !isMatching && !isShowingSignDialog && !isSpeaking
        // A first value of false means not blocked.
        if(allow)return Pair(false,null)

        // Reasons follow a fixed priority: background, then page, full-screen video, message
        // popup, matching and speaking. If none of these holds, the sign dialog is the only
        // condition left.
        val debugReason = if(!CommonUtils.isAppVisible())
            "in_background"//后台
        else{
            if(isInWaitingRoom) {
                "page_limit"
            } else if(isVideoFullScreenShowing) {
                "video_pop_showing"
            } else if(isMsgFullPopShowing) {
                "msg_full_pop_showing"
            } else if(isMatching) {
                "is_matching"
            } else if(isSpeaking) {
                "video_pop_top_showing"
            } else {
                "sign_dialog_showing"
            }
        }
        return Pair(true,debugReason)
    }

    /**
     * 按配置的页面限制获取弹窗权限和状态
     */
    fun getPopShowStatusByConfig(): Pair<Boolean, String?> {
        val currentFragment = NavigationDelegate.instance.getCurrentFragment()
        val currentPageTag = currentFragment?.tag

        val navigationDelegate = NavigationDelegate.instance

        val isVideoFullScreenShowing = navigationDelegate.findFragment("com.member.ui.dialog.VideoFullScreenDialog") != null
        val isMsgFullPopShowing =
            navigationDelegate.findFragment("com.quararo.swipe.dialog.MsgFullScreenDialog") != null
        val isShowingSignDialog = isSignDialogShowing()
        val isInMainPage =
            currentPageTag?.contains("com.zaldanor.home.MainFragment") == true
        // A null module config leaves the page list null, so no page counts as a configured page.
        val config: AppConfiguration? = ConfigManager.getModuleConfig().get() as AppConfiguration?
        val videoPopPageLimit: List<String>? = config?.video_pop_page_limit
        var isInLiveRoomPage = false
        // Any configured entry contained in the current tag marks the page. There is no early
        // exit, so later entries are still checked.
        videoPopPageLimit?.forEach { page ->
            if(currentPageTag?.contains(page) == true){
                isInLiveRoomPage = true
            }
        }
        // Unlike getPopShowStatus, the user must be on the main page or a configured page before
        // the popup is allowed, instead of such pages blocking it.
        val isInWaitingRoom = isInMainPage || isInLiveRoomPage

        val isMatching: Boolean = MatchLiveService.isRunning() //是否匹配中
        val isSpeaking = LiveRoomManager.isSpeaking() //是否视频连接中
        val allow =
            (CommonUtils.isAppVisible() && isInWaitingRoom && !isVideoFullScreenShowing && !isMsgFullPopShowing && !isMatching && !isShowingSignDialog && !isSpeaking)

        if (allow) return Pair(false, null)

        val debugReason = if (!CommonUtils.isAppVisible())//后台
             "in_background"
        else {
            if (!isInWaitingRoom) {
                // The reason carries the fragment's simple class name and becomes
                // "page_limit_null" when there is no current fragment.
                val currentPage: String? = (navigationDelegate.getCurrentFragment()?.javaClass?.simpleName)
                "page_limit_$currentPage"
            } else if (isVideoFullScreenShowing) {
                "video_pop_showing"
            } else if (isMsgFullPopShowing) {
                "msg_full_pop_showing"
            } else if (isMatching) {
                "is_matching"
            } else if (isSpeaking) {
                "video_pop_top_showing"
            } else {
                "sign_dialog_showing"
            }
        }
        return Pair(true, debugReason)
    }
}
