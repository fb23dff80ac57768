/*
 * Call card payload with text, a countdown and an optional base message.
 */
package com.garsavo.bean

import com.core.common.bean.BaseBean
import com.garsavo.msg.bean.ControlAdditionalMsg

/**
 * countdown is a Long that defaults to 0.
 */
data class CallCardBean(
    var content: String? = null,
    var countdown: Long = 0,
    var base_message: ControlAdditionalMsg.BaseAdditionMsg? = null,
) : BaseBean()
