package com.core.common.bean.member.response

import com.core.common.bean.BaseBean

/**
 * Data of /v1/relations/follow and /unfollow: type is the relation after the change (the follow
 * lists show it as the row's follow_type).
 */
class FollowBean : BaseBean() {
    var type: Int? = null
}
