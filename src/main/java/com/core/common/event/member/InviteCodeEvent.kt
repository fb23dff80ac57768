/*
 * Holds three mutable nullable strings; type defaults to "0" and the other two to null.
 */
package com.core.common.event.member

import com.core.common.event.BaseEvent

class InviteCodeEvent(
    var code: String? = null,
    var type: String? = "0",
    var invite_type: String? = null
) : BaseEvent()
