/*
 * Holds visitor summary data: text, unread count and avatars.
 */
package com.garsavo.bean.net

import com.core.common.bean.BaseBean

data class VisitorsBean(
    val content: String? = null,
    val default_avatar: String? = null,
    val visitor_unread_count: Int = 0,
    val visitor_avatar_list: List<String>? = null
) : BaseBean() {

    /**
     * Falls back in order: the list, then default_avatar alone, then empty; a null list with
     * default_avatar "a" gives ["a"].
     */
    val avatarList: List<String>
        get() = visitor_avatar_list ?: default_avatar?.let { listOf(it) } ?: emptyList()
}
