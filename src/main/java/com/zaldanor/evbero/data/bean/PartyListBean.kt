package com.zaldanor.evbero.data.bean

import com.core.common.bean.BaseBean

/**
 * One page of the party room list; is_over is true on the last page.
 */
class PartyListBean : BaseBean() {
    var room_list: ArrayList<NorviTraRoomInfoBean>? = null
    var is_over: Boolean? = null
}
