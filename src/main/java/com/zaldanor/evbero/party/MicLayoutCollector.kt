/*
 * Applies mic layout changes. Each non-null value logs the new layout id and copies the members
 * and layout id into the fragment's room info. It then refreshes the video view and the top view's
 * mic layout.
 */
package com.zaldanor.evbero.party

import com.zaldanor.evbero.data.bean.NorviTraRoomOperateMic
import kotlinx.coroutines.flow.FlowCollector
import app.party.room.EvbeRoHelper

internal class MicLayoutCollector(private val fragment: NorviTraFragment) : FlowCollector<NorviTraRoomOperateMic?> {
    override suspend fun emit(value: NorviTraRoomOperateMic?) = applyMicLayout(value)

    private fun applyMicLayout(value: NorviTraRoomOperateMic?) {
        value?.let { micData ->
            EvbeRoHelper.logger.i(
                NorviTraFragment.TAG,
                "changeMicLayoutData :: mic_layout_id = ${micData.live_room?.mic_layout_id}"
            )
            // If live_room is null, both fields are overwritten with null. Nothing is stored when
            // norviTraRoomInfoBean is null.
            fragment.norviTraRoomInfoBean?.live_members = micData.live_room?.live_members
            fragment.norviTraRoomInfoBean?.mic_layout_id = micData.live_room?.mic_layout_id
            fragment.setVideoView(false)
            fragment.mBinding?.topView?.setMicLayout()
            fragment.mBinding?.topView?.showMineMic()
        }
    }
}
