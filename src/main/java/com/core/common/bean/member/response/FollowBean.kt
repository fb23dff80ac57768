package com.core.common.bean.member.response

import com.core.common.bean.BaseBean

/**
 * Data of /v1/relations/follow and /unfollow; callers read only the success of the call.
 */
class FollowBean : BaseBean()
