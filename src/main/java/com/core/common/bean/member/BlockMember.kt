package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * A blocked member as a row of the blacklist shows it.
 */
class BlockMember : BaseBean() {
    var id: String? = null
    var nickname: String? = null
    var avatar_url: String? = null
}
