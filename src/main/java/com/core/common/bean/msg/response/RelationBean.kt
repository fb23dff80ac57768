/*
 * Carries two integer relation codes with another user, type for friend and block state and
 * follow_type for follow state, checked against the companion constants.
 */
package com.core.common.bean.msg.response

import com.core.common.bean.BaseBean

data class RelationBean(
        var type: Int? = null,
        var follow_type: Int? = null,
        var create_time: String? = null
) : BaseBean() {
    companion object {
        const val RELATION_TYPE_DEFAULT = 0 //我和对方没有关系
        const val RELATION_TYPE_BE_FOLLOW = 2 //对方关注了我
        const val RELATION_TYPE_FRIEND = 3 //朋友
        const val RELATION_TYPE_BLACK = 4 //对方被我拉黑
        const val RELATION_TYPE_BE_BLACK = 5 //我被对方拉黑
        const val RELATION_TYPE_ACTIVE_FRIEND = 6 //我主动的朋友关系
        const val RELATION_TYPE_PASSIVE_FRIEND = 7 //被动的朋友关系
        const val RELATION_TYPE_BLACK_AND_BE_BLACK = 8 //既被我拉黑，也拉我黑名单

        const val RELATION_TYPE_FOLLOW = 1 //我关注了对方
        const val RELATION_TOGETHER_FOLLOW = 9 //我和对方相互关注
    }

    fun isBlack(): Boolean {
        return type == RELATION_TYPE_BLACK || type == RELATION_TYPE_BLACK_AND_BE_BLACK
    }

    fun isFollow(): Boolean {
        // Reads follow_type, not type, so 1 or 9 counts as following.
        return follow_type == RELATION_TYPE_FOLLOW || follow_type == RELATION_TOGETHER_FOLLOW
    }
}
