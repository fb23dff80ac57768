/*
 * Wraps the room's auto-on-mic setting in one flag, which may be null.
 */
package com.zaldanor.evbero.data.bean

import com.core.common.bean.BaseBean

data class NorviTraSetAutoMicBean(
    var is_auto_on_mic: Boolean? = null
) : BaseBean()
