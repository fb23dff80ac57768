/*
 * Logout event flagging kick-out and sign-in origin, stamped with creation time by default;
 * toString omits isFromSignIn.
 */
package com.core.member.event

import com.core.common.event.BaseEvent

class LogoutEvent(
    /** 是否被踢下线 */
    val kickOut: Boolean = false,
    /** 时间戳 */
    val time: Long = System.currentTimeMillis(),
    /** 是否来自登录 */
    val isFromSignIn: Boolean = false): BaseEvent() {

    override fun toString(): String {
        return javaClass.simpleName + "(kickOut=$kickOut,time=$time)"
    }
}
