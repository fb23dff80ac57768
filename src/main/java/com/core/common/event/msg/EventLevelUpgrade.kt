/*
 * Subclass of BaseEvent holding old and new level and intimacy values, member ids and a
 * MsgContent, all nullable and defaulting to null.
 */
package com.core.common.event.msg

import com.core.common.bean.msg.MsgContent
import com.core.common.event.BaseEvent

class EventLevelUpgrade(
    var new_level: String? = null,
    var old_level: String? = null,
    var new_intimacy: Long? = null,
    var old_intimacy: Long? = null,
    var member_ids: MutableList<String>? = null,
    var msg: MsgContent? = null
) : BaseEvent()
