/*
 * One member entry with avatar, uid, nickname and nation flag, all optional.
 */
package com.quararo.common.data.bean

import com.core.common.bean.BaseBean

class AvatarListItem(
    val avatar: String? = null,
    val member_uid: String? = null,
    val nickname: String? = null,
    val nation_flag: String? = null
): BaseBean()
