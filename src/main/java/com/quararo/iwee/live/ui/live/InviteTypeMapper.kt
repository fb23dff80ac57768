/*
 * Turns an integer invite type into a label; null or any other number yields female_pop.
 */
package com.quararo.iwee.live.ui.live

object InviteTypeMapper {
    fun mapInviteType(type: Int?): String {
        return when (type) {
            0 -> "msg_invite"
            1 -> "personal_invite"
            2 -> "random_match"
            else -> "female_pop"
        }
    }
}
