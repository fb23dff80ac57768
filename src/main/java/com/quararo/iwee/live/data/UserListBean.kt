package com.quararo.iwee.live.data

import com.core.common.bean.BaseBean

/**
 * The anchor side's list of paying users (live/v1/love_room/user_list_new).
 */
class UserListBean : BaseBean() {
    var member_list: ArrayList<UserListItemBean>? = null
    /** 1 shows the say-hi notice dialog. */
    var get_say_hi_notice: Int? = null
    /** 1 shows the button that starts a live. */
    var can_open_show: Int? = null
}
