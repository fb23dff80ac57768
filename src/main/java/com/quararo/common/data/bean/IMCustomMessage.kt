/*
 * Wraps an optional message content object in a base bean.
 */
package com.quararo.common.data.bean

import com.core.common.bean.BaseBean
import com.core.common.bean.msg.MsgContent

class IMCustomMessage(
    var msg_content: MsgContent? = null
) : BaseBean()
