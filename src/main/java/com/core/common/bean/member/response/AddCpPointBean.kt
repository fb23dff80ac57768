package com.core.common.bean.member.response

import com.core.common.bean.BaseBean

/**
 * Where a couple offer was made (room page title, mode, live id and room id), handed to the
 * become-playmate dialog for its tracking.
 */
class AddCpPointBean(
    var title: String? = null,
    var cnTitle: String? = null,
    var mode: Int? = null,
    var room_live_id: Int? = null,
    var room_owner_id: Int? = null
) : BaseBean()
