/*
 * Builds a key for a pair of members that stays the same whichever order the two ids are given in.
 */
package com.core.common.utils

import text.StringUtils
import app.util.MemberUidConverter

object MemberPairKeys {
    /**
     * 根据两个用户的ID生成唯一的配对关系键。
     * 保证无论ID参数的顺序如何，生成的键都是唯一的。
     *
     * @param memberId1 用户1的ID
     * @param memberId2 用户2的ID
     * @return 返回格式为 "较小ID_较大ID" 的字符串，如果任一ID为空则返回null。
     */
    fun buildPairKey(memberId1: String?, memberId2: String?): String? {
        // Either id null or empty gives null; otherwise both are parsed as member ids and the
        // smaller parsed value goes first, so parsed ids 20 and 7 give "7_20" in either argument
        // order.
        if (StringUtils.isEmpty(memberId1) || StringUtils.isEmpty(memberId2)) return null

        val id1 = if (!StringUtils.isEmpty(memberId1)) {
            MemberUidConverter.parseId(memberId1, MemberUidConverter.UidType.MEMBER)
        } else {
            0
        }
        val id2 = if (!StringUtils.isEmpty(memberId2)) {
            MemberUidConverter.parseId(memberId2, MemberUidConverter.UidType.MEMBER)
        } else {
            0
        }

        return if (id1 > id2) "${id2}_$id1" else "${id1}_$id2"
    }
}
