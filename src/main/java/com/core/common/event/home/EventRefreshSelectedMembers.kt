/*
 * Carries a nullable list of Member objects, so null and an empty list stay distinct.
 */
package com.core.common.event.home

import com.core.common.bean.member.Member
import com.core.common.event.BaseEvent

class EventRefreshSelectedMembers(
    val memberList: List<Member>?
) : BaseEvent()
