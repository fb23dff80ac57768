/*
 * Turns a route into entry to a video room through a chain of checks. Each check logs, reports a
 * monitor event and usually returns early. The checks cover an unknown or repeated room, a user
 * who is not a member, an open live screen, a 2-second throttle and the app being in the
 * background. Open party screens are instead closed by event, and entry goes on. Once the checks
 * pass, camera permission is requested, and the callback either reports failure or clears the
 * current UI and shows LiveFragment as an overlay. The live id is recorded with MessageValidator
 * and lastEnterTime is set only on that success path. Only the throttle returns false; every other
 * path returns null.
 */
package live.entry

import android.os.Build
import android.provider.Settings
import app.live.LiveRoomHelper
import app.live.PlayerFlags
import app.live.api.CallService
import app.live.track.LiveRoomManager
import app.liveroom.VideoRoomUtils
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import com.core.common.bean.live.VideoRoom
import com.core.common.event.EventDismissDialog
import com.core.common.event.NorviTraAcceptCloseEvent
import com.core.common.utils.CommonUtils
import com.quararo.iwee.live.ui.live.LiveFragment
import com.garsavo.event.EventDestroyPreview
import com.garsavo.event.EventEnterRoomMsg
import dialog.LaunchMode
import dialog.NavigationDelegate
import eventbus.EventBusHelper
import logging.LogHolder
import message.util.MessageValidator
import route.Route
import user.UserManager

object VideoRoomEntry {
    private val TAG = VideoRoomEntry::class.java.simpleName
    /**
     * Time in milliseconds of the last successful entry; starting at 0 lets the first call pass
     * the throttle.
     */
    private var lastEnterTime = 0L

    fun enterRoom(route: Route): Any? {
        val videoRoom = route.getParam("videoroom") as? VideoRoom
        val traceId = route.getParam("traceId") as? String
        val liveCamVideoId = route.getParam("liveCamVideoId") as? String
        val showWaiting = route.getParam("showWaiting") as? Boolean
        // Missing or non-Boolean values count as false, so the throttle applies.
        val ignoreTime = route.getParam("ignoreTime") as? Boolean ?: false
        // Read once, so every check below and the fragment arguments use the same first, second
        // and third values.
        val extInfo = LiveRoomHelper.roomExtInfo
        // A false result from isNewLiveId is treated as a repeated live id, as the log says.
        if (videoRoom == null || !MessageValidator.isNewLiveId(videoRoom.live_id)) {
            LogHolder.getLogger().error(TAG, "enter_room_error :: videoRoom_null or liveId_repeat")
            LiveRoomManager.reportLiveMonitor("enter_room_error", videoRoom?.live_id,
                VideoRoomUtils.findSelfMember(videoRoom)?.member_id,
                reason = "null_or_repeat"
            )
            return null
        }

        if (VideoRoomUtils.findMemberById(videoRoom, UserManager.getInstance().getCurrentMember().id) == null) {
            LogHolder.getLogger().error(TAG, "enter_room_error :: not_in_videoRoom")
            val postData = hashMapOf<String, String>()
            // Numbers members from 1 in map order; keys "a" and "b" give member1=a and member2=b.
            videoRoom.live_members?.entries?.withIndex()?.forEach {
                postData.put("member${it.index + 1}", it.value.key)
            }
            LiveRoomManager.reportLiveMonitor("enter_room_error", videoRoom.live_id, null, reason = "not_in_room", extraParams = postData)
            CallService.reportEnterRoomFail(
                0,
                videoRoom.come_from,
                VideoRoomUtils.findSelfMember(videoRoom)?.id,
                traceId,
                videoRoom.live_id,
                "not_in_room"
            )
            return null
        }

        // This check does not return: it posts a close event with code 7, and entry goes on.
        if (NavigationDelegate.containsTag("com.zaldanor.evbero.party.NorviTraFragment") ||
            NavigationDelegate.containsTag("com.zaldanor.evbero.cp.CpLiveFragment")
        ) {
            LiveRoomManager.reportLiveMonitor("enter_room_error", videoRoom.live_id,
                VideoRoomUtils.findSelfMember(videoRoom)?.member_id, reason = "in_party")
            EventBusHelper.post(NorviTraAcceptCloseEvent(7))
        }

        // A live screen already shown blocks entry, but the server failure report is sent only
        // when the requested live differs from the current one.
        if (NavigationDelegate.containsTag("com.quararo.iwee.live.ui.live.LiveFragment")) {
            LiveRoomManager.reportLiveMonitor("enter_room_error", videoRoom.live_id,
                VideoRoomUtils.findSelfMember(videoRoom)?.member_id, reason = "in_live")
            if (videoRoom.live_id != LiveRoomManager.getCurrentLiveId()) {
                CallService.reportEnterRoomFail(
                    0,
                    videoRoom.come_from,
                    VideoRoomUtils.findSelfMember(videoRoom)?.id,
                    traceId,
                    videoRoom.live_id,
                    "in_live"
                )
            }
            return null
        }

        // For example, after an entry at 10000 ms, a call at 11500 ms gives a gap of 1500 and
        // returns false, while a call at 12000 ms passes.
        if (!ignoreTime && System.currentTimeMillis() - lastEnterTime < 2000) {
            LogHolder.getLogger().error(TAG, "enter_room_error :: time_limit")
            LiveRoomManager.reportLiveMonitor("enter_room_error", videoRoom.live_id,
                VideoRoomUtils.findSelfMember(videoRoom)?.member_id,
                reason = "live_time_limit")
            return false
        }

        val extStatus = extInfo?.second
        // Skipped while the app is visible. Needs a game code (third) of 0 and a status (second) in
        // this set.
        val ignoreBackground = !CommonUtils.isAppVisible() && extInfo != null && extInfo.third == 0 &&
                extStatus in setOf(0, 1, 8, 11, 16)
        // This only reports; entry continues.
        if (ignoreBackground)
            LiveRoomManager.reportLiveMonitor("enter_room_error", videoRoom.live_id,
                VideoRoomUtils.findSelfMember(videoRoom)?.member_id,
                reason = "ignore_back")

        // Below Android O, isOverlay is false, so isRecording is false too.
        val isOverlay = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                Settings.canDrawOverlays(CommonUtils.getAppContext())
        val isRecording = isOverlay && PlayerFlags.isRecording
        // With the app in the background, entry continues only when ignoreBackground holds or
        // recording with overlay permission is on.
        if (!CommonUtils.isAppVisible() && !ignoreBackground && !isRecording) {
            LogHolder.getLogger().error(TAG, "enter_room_error :: background")
            LiveRoomManager.reportLiveMonitor("enter_room_error", videoRoom.live_id,
                VideoRoomUtils.findSelfMember(videoRoom)?.member_id, reason = "background")
            CallService.reportEnterRoomFail(
                0,
                videoRoom.come_from,
                VideoRoomUtils.findSelfMember(videoRoom)?.id,
                traceId,
                videoRoom.live_id,
                "background"
            )
            return null
        }

        // The permission request also gets the ext status through callTo.
        val activity = LiveRoomHelper.getActivity()
        PermissionHelper.requestPermissions(
            context = activity,
            permissions = PermissionGroups.getCameraPermissions(),
            callTo = extInfo?.second
        ) { isPop, params ->
            if (!isPop && (extInfo == null || extInfo.third == null || extInfo.third != 0)) {
                // This branch runs when isPop is false and the game code is null or nonzero; with
                // a game code of 0, entry goes ahead even if isPop is false.
                LogHolder.getLogger().error(TAG, "enter_room_error :: no_permission")
                LiveRoomManager.reportLiveMonitor("enter_room_error", videoRoom.live_id,
                    VideoRoomUtils.findSelfMember(videoRoom)?.member_id,
                    reason = "no_permission")
                CallService.reportEnterRoomFail(
                    0,
                    videoRoom.come_from,
                    VideoRoomUtils.findSelfMember(videoRoom)?.id,
                    traceId,
                    videoRoom.live_id,
                    "no_permission"
                )
            } else {
                // Dialogs are dismissed and the stack is cleared before the new fragment is
                // navigated to.
                EventBusHelper.post(EventDismissDialog())
                NavigationDelegate.clearStack()
                if (PlayerFlags.isAnyModeActive)
                    EventBusHelper.post(EventDestroyPreview())
                EventBusHelper.post(EventEnterRoomMsg(null, false))
                LiveRoomManager.setFloating(true)
                // Records this id with the same MessageValidator whose isNewLiveId gates the first
                // check.
                MessageValidator.validateLiveId(videoRoom.live_id)
                // The throttle window starts only here, so rejected or denied attempts never delay
                // a later one.
                lastEnterTime = System.currentTimeMillis()
                LiveRoomManager.reportLiveMonitor("enter_room_normal", videoRoom.live_id,
                    VideoRoomUtils.findSelfMember(videoRoom)?.member_id)

                NavigationDelegate.navigate {
                    // The ext triple is passed apart as action, status and game code.
                    setFragment(
                        LiveFragment.createInstance(
                            action = extInfo?.first,
                            extStatus = extInfo?.second,
                            gameCode = extInfo?.third,
                            videoRoom = videoRoom,
                            roomId = videoRoom.room_id,
                            traceId = traceId,
                            liveCamVideoId = liveCamVideoId,
                            showWaiting = showWaiting
                        )
                    )
                    // The live fragment is not added to the back stack. It lies over the home, which
                    // comes back when the call ends.
                    setAddToBackStack(false)
                    setLaunchMode(LaunchMode.OVERLAY)
                }
            }
        }
        // Returns null whether or not the callback entered the room, so null does not mean
        // failure.
        return null
    }
}
