package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * One page of /v1/relations/blocks: each entry wraps the blocked member.
 */
class BlackListBean : BaseBean() {
    var member_list: List<BlockItem>? = null

    class BlockItem : BaseBean() {
        var member: BlockMember? = null
    }
}
