/*
 * Reacts to mic-operation messages for a live room by branching on their integer op code and
 * updating the fragment's top view, the view model's member state, event-bus listeners and
 * tracking. micFlowSuspend feeds each flow value to emit, which hands it to onMicOperate. The
 * 0..5, 6 and 107 branches first compare the message's room id with the fragment's current room
 * bean, and the 0..5 and 107 branches log a "different_live_id" monitor event on a mismatch
 * instead of acting. Op 107 walks an ordered chain of checks that ends in a room-operate request
 * with a fixed code, a monitor event, a mic-up dialog or nothing. All state is read and written
 * through the fragment, its binding and view model, and EvbeRoHelper globals.
 */
package com.zaldanor.evbero.cp

import app.live.LiveRoomHelper
import app.party.room.EvbeRoHelper
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import app.fragment2.FragmentPopHelper
import com.core.common.event.EventCallJs
import com.core.common.event.party.EventOperationApplyMic
import com.zaldanor.evbero.data.bean.NorviTraRoomOperateMic
import com.zaldanor.evbero.dialog.NorviTraMicUpDialog
import dialog.NavigationDelegate

import app.party.room.EvbeRoHelper.logger
import app.party.room.EvbeRoHelper.norviTraSensors
import app.party.room.EvbeRoHelper.trackMonitor
import app.party.room.EvbeRoHelper.trackPopupExpose
import eventbus.EventBusHelper
import user.UserManager
import kotlinx.coroutines.flow.FlowCollector
import java.util.HashMap

/**
 * Keeps only the fragment, so each message is judged against the fragment's room bean as it stands
 * when the message arrives, not when the collector was built.
 */
class MicOperateCollector(private val fragment: CpLiveFragment) : FlowCollector<NorviTraRoomOperateMic?> {
    override suspend fun emit(value: NorviTraRoomOperateMic?) {
        onMicOperate(value)
    }

    private fun onMicOperate(mic: NorviTraRoomOperateMic?) {
        // Null messages are dropped without any tracking.
        if(mic == null) return
        val op = mic.op
        // A null op fails every comparison and the range test, and matches no case in the final
        // when, so it does nothing.
        if(op == 20001) {
            fragment.mBinding?.topView?.addTopView(mic.member, mic.total_audience)
        } else if(op == 20002) {
            fragment.mBinding?.topView?.removeTopView(mic.member, mic.total_audience)
            // The room closes only when is_force_room is exactly true and the removed member is
            // the current user; a null is_force_room counts as false.
            if(mic.is_force_room == true && mic.member?.id == UserManager.getInstance().getCurrentMember().id) {
                fragment.closeEvbeRo(true, 1, null)
                trackPopupExpose("hacked_and_kicked_out_pop", fragment.liveId, fragment.roomId.toString(), userId = fragment.norviTraRoomInfoBean?.owner_member?.id, memberId = fragment.norviTraRoomInfoBean?.owner_member?.member_id)
            }
            // The member update runs for every 20002 message with a member, after the close call
            // if one happened.
            op?.let { op -> mic.member?.let { member -> fragment.roomViewModel?.updateMember(fragment.norviTraRoomInfoBean, member, op) } }
        } else if(op in 0..5) {
            // When both room ids are null they compare equal, so the message is still handled.
            if (mic.member != null && mic.live_room?.room_id == fragment.norviTraRoomInfoBean?.room_id) {
                // Op 0 notifies apply-mic listeners only while a game is loaded.
                if (op == 0 && EvbeRoHelper.gameLoaded) {
                    EventBusHelper.post(EventOperationApplyMic(mic.member))
                }
                // Only the owner of a room whose wheat_duration_reward is set forwards ops 0 and 1
                // to JS as "micChange".
                if (fragment.isOwner && fragment.norviTraRoomInfoBean?.wheat_duration_reward != null) {
                    if (op == 0 || op == 1) {
                        EventBusHelper.post(EventCallJs("micChange"))
                    }
                }
                op?.let { op -> mic.member?.let { member -> fragment.roomViewModel?.updateMember(fragment.norviTraRoomInfoBean, member, op) } }
            } else {
                // For example, op 3 in another room is logged with params type="3".
                val map = HashMap<String, String>()
                map["type"] = "${mic.op}"
                trackMonitor("party_operate_error", fragment.liveId.toString(), reason = "different_live_id", mode = fragment.mode, params = map)
            }
        } else {
            when(op) {
                6 -> {
                    // The refetch uses the fragment's own room and live ids, not the ids carried
                    // by the message.
                    if (mic.live_room?.room_id == fragment.norviTraRoomInfoBean?.room_id) {
                        fragment.roomViewModel?.fetchRoomInfoOnJoin(
                            fragment.norviTraRoomInfoBean?.room_id,
                            fragment.norviTraRoomInfoBean?.live_id
                        )
                    }
                }
                107 -> {
                    if(mic.live_room?.room_id == fragment.norviTraRoomInfoBean?.room_id) {
                        // The first check that passes wins. For example, a user already on a seat
                        // sends operate code 4, and no dialog is shown.
                        if(EvbeRoHelper.isUserOnSeat(fragment.norviTraRoomInfoBean)) {
                            logger.info(CpLiveFragment.TAG, "APPLY_MIC_UP :: mic")
                            fragment.roomViewModel?.requestRoomOperate(fragment.norviTraRoomInfoBean?.room_id, fragment.norviTraRoomInfoBean?.live_id, 4, 0, 0)
                        } else if(EvbeRoHelper.isGameDialogAvailable()) {
                            logger.info(CpLiveFragment.TAG, "APPLY_MIC_UP :: game")
                            fragment.roomViewModel?.requestRoomOperate(fragment.norviTraRoomInfoBean?.room_id, fragment.norviTraRoomInfoBean?.live_id, 3, 0, 0)
                        } else if(fragment.roomViewModel?.isRoomJoined() == false) {
                            trackMonitor("apply_mic_up_error", fragment.liveId.toString(), reason = "agora_not_connected", mode = fragment.mode)
                            fragment.roomViewModel?.requestRoomOperate(fragment.norviTraRoomInfoBean?.room_id, fragment.norviTraRoomInfoBean?.live_id, 7, 0, 0)
                        } else if(NavigationDelegate.currentFragment?.tag?.startsWith(CpLiveFragment::class.java.name) == true) {
                            if(fragment.isPartRoomExistDialog()) {
                                trackMonitor("apply_mic_up_error", fragment.liveId.toString(), reason = "exist_dialog", mode = fragment.mode)
                                fragment.roomViewModel?.requestRoomOperate(fragment.norviTraRoomInfoBean?.room_id, fragment.norviTraRoomInfoBean?.live_id, 8, 0, 0)
                            } else if(!EvbeRoHelper.micMuted) {
                                // If the fragment is not added or not in an operational state, the
                                // message is ignored silently.
                                if(fragment.isAdded && FragmentPopHelper.isOperationalState(fragment)) {
                                    NavigationDelegate.showDialog(NorviTraMicUpDialog.newInstance(
                                        fragment.roomId,
                                        fragment.liveId,
                                        mic.member,
                                        fragment.norviTraRoomInfoBean?.self_member?.cam_status,
                                        fragment.norviTraRoomInfoBean?.mode
                                    ) { dismissDialog: Boolean, selectedState: Int ->
                                        if(dismissDialog) {
                                            norviTraSensors("agree", "同意", fragment.liveId, fragment.roomId.toString(), mode = fragment.mode)
                                            // Operate code 1, carrying the dialog's selectedState
                                            // and the message's mode, is sent only when the
                                            // permission callback's boolean is true; otherwise no
                                            // request is made.
                                            PermissionHelper.requestPermissions(LiveRoomHelper.getActivity(), PermissionGroups.audioPermissions) { shouldShowRequestPermissionRationale: Boolean, _obj: Any? ->
                                                if(shouldShowRequestPermissionRationale) {
                                                    fragment.roomViewModel?.requestRoomOperate(fragment.norviTraRoomInfoBean?.room_id, fragment.norviTraRoomInfoBean?.live_id, 1, 1, selectedState, mic.mode)
                                                }
                                            }
                                        } else {
                                            norviTraSensors("close", "关闭", fragment.liveId, fragment.roomId.toString(), mode = fragment.mode)
                                            // Any close of the dialog without acceptance answers
                                            // with operate code 2.
                                            fragment.roomViewModel?.requestRoomOperate(fragment.norviTraRoomInfoBean?.room_id, fragment.norviTraRoomInfoBean?.live_id, 2, 0, 0)
                                        }
                                    })
                                }
                            }
                        } else {
                            // Outside the party page only a monitor event is recorded, and no
                            // operate request is sent.
                            trackMonitor("apply_mic_up_error", fragment.liveId.toString(), reason = "not_in_page_party", mode = fragment.mode)
                        }
                    } else {
                        val map = HashMap<String, String>()
                        map["type"] = "${mic.op}"
                        trackMonitor("party_operate_error", fragment.liveId.toString(), reason = "different_live_id", mode = fragment.mode, params = map)
                    }
                }
                108 -> {
                    // The bean keeps a null flag as null, while the global flag turns null into
                    // false.
                    fragment.norviTraRoomInfoBean?.is_auto_on_mic = mic.is_auto_on_mic
                    EvbeRoHelper.autoOnMic = mic.is_auto_on_mic == true
                }
                110, 111, 112 -> {
                    // Listeners are always notified without a member; the apply count in the top
                    // view is refreshed only for the owner while no game is loaded.
                    EventBusHelper.post(EventOperationApplyMic())
                    if(!EvbeRoHelper.gameLoaded && fragment.isOwner) {
                        fragment.mBinding?.topView?.updateApplyMic(mic.apply_count)
                    }
                }
            }
        }

    }
}
