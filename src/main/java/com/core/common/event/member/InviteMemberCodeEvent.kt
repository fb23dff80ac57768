/*
 * Holds one mutable nullable invite id, which is null when built without arguments.
 */
package com.core.common.event.member

import com.core.common.event.BaseEvent

class InviteMemberCodeEvent(var inviteId: String? = null) : BaseEvent()
