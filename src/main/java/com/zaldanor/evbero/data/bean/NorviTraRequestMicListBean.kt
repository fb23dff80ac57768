package com.zaldanor.evbero.data.bean

import com.core.common.bean.BaseBean
import com.core.common.bean.member.Member

/**
 * Members listed by the receive_gift_list call.
 */
class NorviTraRequestMicListBean : BaseBean() {
    var data_list: ArrayList<Member>? = null
}
