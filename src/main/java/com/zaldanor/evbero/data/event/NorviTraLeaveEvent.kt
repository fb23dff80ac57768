/*
 * Event carrying an Int type and an optional member-and-video-room pair, which may be null.
 */
package com.zaldanor.evbero.data.event

import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.Member
import com.core.common.event.BaseEvent

class NorviTraLeaveEvent(
    val type: Int,
    val pair: Pair<Member, VideoRoom>?
) : BaseEvent()
