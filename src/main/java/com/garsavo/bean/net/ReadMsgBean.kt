package com.garsavo.bean.net

import com.core.common.bean.BaseBean

/**
 * Answer of marking a conversation read: the target's rank and when the target last read it.
 */
data class ReadMsgBean(
    var rank: Int = 0,
    var target_read_at: String? = null
) : BaseBean()
