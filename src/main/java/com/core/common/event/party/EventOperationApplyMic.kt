package com.core.common.event.party

import com.core.common.bean.member.Member
import com.core.common.event.BaseEvent

// 操作麦位
class EventOperationApplyMic(val member: Member? = null) : BaseEvent()
