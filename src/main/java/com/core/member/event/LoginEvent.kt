package com.core.member.event

import com.core.common.bean.member.Member
import com.core.common.event.BaseEvent

/**
 * Posted once a login has stored the member and token; the shell opens home on it.
 */
class LoginEvent(val member: Member?) : BaseEvent() {
    override fun toString(): String {
        return javaClass.simpleName + "(member=${member?.member_id})"
    }
}
