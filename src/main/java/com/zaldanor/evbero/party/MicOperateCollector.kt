/*
 * Dispatches mic operations for one party fragment by their op code. MicOperateCollector.collect
 * subscribes a MicOperateHandler to the view model's micOperateState flow. Each non-null emission
 * does one of these: updates the top audience view, passes the member to updateMember, answers a
 * seat offer through requestRoomOperate or a confirmation dialog, stores the auto-on-mic flag, or
 * refreshes the apply count. The branches read and write shared state in three places: the
 * fragment's norviTraRoomInfoBean and binding, and globals on EvbeRoHelper such as gameLoaded,
 * micMuted and autoOnMic.
 */
package com.zaldanor.evbero.party

import app.fragment2.FragmentPopHelper
import app.live.LiveRoomHelper
import app.party.room.EvbeRoHelper
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import com.core.common.event.party.EventOperationApplyMic
import com.zaldanor.evbero.data.bean.NorviTraRoomOperateMic
import com.zaldanor.evbero.dialog.NorviTraMicUpDialog
import dialog.NavigationDelegate
import eventbus.EventBusHelper
import kotlinx.coroutines.flow.FlowCollector
import user.UserManager

/**
 * Routes each mic operation from the room view model to member updates, seat requests or tracking
 * for one NorviTraFragment.
 */
object MicOperateCollector {

    suspend fun collect(norviTraFragment: NorviTraFragment) {
        // Suspends while micOperateState emits. A null view model or flow skips collecting, and
        // collect returns at once.
        norviTraFragment.roomViewModel?.micOperateState?.collect(MicOperateHandler(norviTraFragment))
    }

    private class MicOperateHandler(
        private val fragment: NorviTraFragment
    ) : FlowCollector<NorviTraRoomOperateMic?> {

        override suspend fun emit(mic: NorviTraRoomOperateMic?) {
            val operateMic = mic ?: return
            // An op code that matches no branch, including a null op, falls through the when with
            // no effect.
            when (operateMic.op) {
                20001 -> {
                    fragment.mBinding?.topView?.addTopView(
                        operateMic.member,
                        operateMic.total_audience
                    )
                }

                20002 -> {
                    // The top view is updated before the forced-out check, so it reflects the
                    // removal even when the room is then closed.
                    if (fragment.mBinding?.topView != null) {
                        fragment.mBinding?.topView?.removeTopView(
                            operateMic.member,
                            operateMic.total_audience
                        )
                    }
                    // The current user was forced out of the room
                    if (operateMic.is_force_room && operateMic.member?.id == UserManager.getInstance().currentMember.id) {
                        // Only the current user's own forced removal closes the room, with true
                        // and 1, and then records the popup exposure with the owner's ids.
                        fragment.closeEvbeRo(true, 1, null)
                        EvbeRoHelper.trackPopupExpose(
                            "hacked_and_kicked_out_pop",
                            fragment.liveId,
                            fragment.roomId.toString(),
                            null, null, null,
                            fragment.norviTraRoomInfoBean?.owner_member?.id,
                            fragment.norviTraRoomInfoBean?.owner_member?.member_id,
                            null, null
                        )
                    }
                    // updateMember still runs after a forced close, so every removal with a
                    // non-null member reaches the view model. op is non-null here because it
                    // matched 20002.
                    operateMic.member?.let { member ->
                        operateMic.op?.let { fragment.roomViewModel?.updateMember(fragment.norviTraRoomInfoBean, member, it) }
                    }
                }

                0, 1, 2, 3, 4, 5, 113 -> {
                    // The event is applied only when it has a member and its live id equals the
                    // room's. Two null live ids compare equal in Kotlin, so they also count as a
                    // match.
                    if (operateMic.member != null && operateMic.live_room?.live_id == fragment.norviTraRoomInfoBean?.live_id) {
                        EvbeRoHelper.isSelf(operateMic.member)
                        // Of the ops in this group, only op 0 posts EventOperationApplyMic with
                        // the member, and only once gameLoaded is true.
                        if (operateMic.op == 0 && EvbeRoHelper.gameLoaded) {
                            EventBusHelper.post(EventOperationApplyMic(operateMic.member))
                        }
                        operateMic.member?.let { member ->
                            operateMic.op?.let { fragment.roomViewModel?.updateMember(fragment.norviTraRoomInfoBean, member, it) }
                        }
                    } else {
                        // The op code becomes the type parameter, for example op 113 gives "113",
                        // so the monitor shows which op came for another room.
                        val params = HashMap<String, String>()
                        params["type"] = operateMic.op.toString()
                        EvbeRoHelper.trackMonitor(
                            "party_operate_error",
                            fragment.liveId.toString(),
                            null,
                            "different_live_id",
                            fragment.mode,
                            params
                        )
                    }
                }

                107 -> {
                    // Unlike the branch above, a null member is not checked here. Only the live
                    // ids decide whether the offer is handled.
                    if (operateMic.live_room?.live_id != fragment.norviTraRoomInfoBean?.live_id) {
                        val params = HashMap<String, String>()
                        params["type"] = operateMic.op.toString()
                        EvbeRoHelper.trackMonitor(
                            "party_operate_error",
                            fragment.liveId.toString(),
                            null,
                            "different_live_id",
                            fragment.mode,
                            params
                        )
                    } else {
                        // The checks run in order and the first match wins: already on a seat,
                        // game dialog available, room not joined, then the page checks. Each path
                        // sends a different first argument to requestRoomOperate: 4, 3, 7, 8, or 1
                        // or 2 from the dialog.
                        if (EvbeRoHelper.isUserOnSeat(fragment.norviTraRoomInfoBean)) {
                            EvbeRoHelper.logger.info(NorviTraFragment.TAG, "APPLY_MIC_UP :: mic")
                            fragment.roomViewModel?.requestRoomOperate(
                                fragment.norviTraRoomInfoBean?.room_id,
                                fragment.norviTraRoomInfoBean?.live_id,
                                4, 0, 0
                            )
                        } else if (EvbeRoHelper.isGameDialogAvailable()) {
                            EvbeRoHelper.logger.info(NorviTraFragment.TAG, "APPLY_MIC_UP :: game")
                            fragment.roomViewModel?.requestRoomOperate(
                                fragment.norviTraRoomInfoBean?.room_id,
                                fragment.norviTraRoomInfoBean?.live_id,
                                3, 0, 0
                            )
                        } else if (fragment.roomViewModel?.isRoomJoined()?.not() == true) {
                            // The not-joined case is both tracked as agora_not_connected and
                            // answered with operate 7. It is checked only when the user is not
                            // seated and no game dialog is available.
                            EvbeRoHelper.trackMonitor(
                                "apply_mic_up_error",
                                fragment.liveId.toString(),
                                null,
                                "agora_not_connected",
                                fragment.mode,
                                null
                            )
                            fragment.roomViewModel?.requestRoomOperate(
                                fragment.norviTraRoomInfoBean?.room_id,
                                fragment.norviTraRoomInfoBean?.live_id,
                                7, 0, 0
                            )
                        } else {
                            val currentFragment = NavigationDelegate.currentFragment
                            // The offer is handled only when the top fragment's tag contains the
                            // party fragment's class name. Otherwise it is tracked as
                            // not_in_page_party and no request is sent.
                            if (currentFragment?.tag?.contains("com.zaldanor.evbero.party.NorviTraFragment") == true) {
                                // An open dialog in the room blocks the offer: it is tracked as
                                // exist_dialog, answered with operate 8, and handling stops before
                                // any mic-up dialog.
                                if (fragment.isPartRoomExistDialog()) {
                                    EvbeRoHelper.trackMonitor(
                                        "apply_mic_up_error",
                                        fragment.liveId.toString(),
                                        null,
                                        "exist_dialog",
                                        fragment.mode,
                                        null
                                    )
                                    fragment.roomViewModel?.requestRoomOperate(
                                        fragment.norviTraRoomInfoBean?.room_id,
                                        fragment.norviTraRoomInfoBean?.live_id,
                                        8, 0, 0
                                    )
                                    return
                                }
                                // When the mic is muted, or the fragment is not added or not
                                // operational, the offer is dropped with no request and no
                                // tracking.
                                if (!EvbeRoHelper.micMuted && fragment.isAdded &&
                                    FragmentPopHelper.isOperationalState(fragment)
                                ) {
                                    // Ask the user to take the offered mic seat
                                    NavigationDelegate.showDialog(
                                        NorviTraMicUpDialog.newInstance(
                                            fragment.roomId,
                                            fragment.liveId,
                                            operateMic.member,
                                            fragment.norviTraRoomInfoBean?.self_member?.cam_status
                                        ) { agree, type ->
                                            if (agree) {
                                                // The page is checked again when the user agrees,
                                                // because the dialog callback can run after the user
                                                // has left the party page. A failed check is only
                                                // tracked and sends nothing.
                                                val agreedFragment = NavigationDelegate.currentFragment
                                                if (agreedFragment?.tag?.contains("com.zaldanor.evbero.party.NorviTraFragment") == true) {
                                                    EvbeRoHelper.trackAppClick(
                                                        "agree", "同意",
                                                        fragment.liveId, fragment.roomId.toString(),
                                                        null, null, null, null, fragment.mode,
                                                        null, null, null
                                                    )
                                                    // The operate 1 request, carrying the dialog's type
                                                    // and the offer's mode, is sent only if camera
                                                    // permissions are granted. A denial sends nothing.
                                                    PermissionHelper.requestPermissions(
                                                        LiveRoomHelper.getActivity(),
                                                        PermissionGroups.cameraPermissions
                                                    ) { granted, _ ->
                                                        if (granted) {
                                                            fragment.roomViewModel?.requestRoomOperate(
                                                                fragment.norviTraRoomInfoBean?.room_id,
                                                                fragment.norviTraRoomInfoBean?.live_id,
                                                                1, 1, type, operateMic.mode
                                                            )
                                                        }
                                                    }
                                                } else {
                                                    EvbeRoHelper.trackMonitor(
                                                        "apply_mic_up_error",
                                                        fragment.liveId.toString(),
                                                        null,
                                                        "not_in_page_party_agree",
                                                        fragment.mode,
                                                        null
                                                    )
                                                }
                                            } else {
                                                EvbeRoHelper.trackAppClick(
                                                    "close", "关闭",
                                                    fragment.liveId, fragment.roomId.toString(),
                                                    null, null, null, null, null, null, null, null
                                                )
                                                // Declining sends operate 2 with the fragment's mode
                                                // rather than the offer's mode, and it does so
                                                // without re-checking the current page.
                                                fragment.roomViewModel?.requestRoomOperate(
                                                    fragment.norviTraRoomInfoBean?.room_id,
                                                    fragment.norviTraRoomInfoBean?.live_id,
                                                    2, 0, 0, fragment.mode
                                                )
                                            }
                                        }
                                    )
                                }
                            } else {
                                EvbeRoHelper.trackMonitor(
                                    "apply_mic_up_error",
                                    fragment.liveId.toString(),
                                    null,
                                    "not_in_page_party",
                                    fragment.mode,
                                    null
                                )
                            }
                        }
                    }
                }

                108 -> {
                    // If room info is not loaded yet, only autoOnMic is updated.
                    fragment.norviTraRoomInfoBean?.let { roomInfo ->
                        roomInfo.is_auto_on_mic = operateMic.is_auto_on_mic
                    }
                    // A null is_auto_on_mic is stored as null on the room info but counts as false
                    // for autoOnMic.
                    EvbeRoHelper.autoOnMic = operateMic.is_auto_on_mic == true
                }

                110, 111, 112 -> {
                    // All three ops post an EventOperationApplyMic without a member, whatever the
                    // game or owner state.
                    EventBusHelper.post(EventOperationApplyMic())
                    // The apply count in the top view changes only for the owner, and only while
                    // no game is loaded.
                    if (!EvbeRoHelper.gameLoaded && fragment.isOwner) {
                        fragment.mBinding?.topView?.updateApplyMic(operateMic.apply_count)
                    }
                }
            }
        }
    }
}
