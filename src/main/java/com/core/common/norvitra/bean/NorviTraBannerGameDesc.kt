/*
 * Carries display data for a banner entry: text, a nested operation banner, room, game and member
 * identifiers, images and an audience list. Every field is a nullable var starting at null, so
 * readers must handle null on any field. No field is checked against another.
 */
package com.core.common.norvitra.bean

import com.core.common.bean.BaseBean
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.member.Member
import java.util.ArrayList

class NorviTraBannerGameDesc : BaseBean() {
    var msg: String? = null
    /**
     * Nested OperationPositionBean.OperationBean type, not a flat value.
     */
    var banner: OperationPositionBean.OperationBean? = null
    var room_id: Int? = null
    var room_cover: String? = null
    var game_id: String? = null

    var live_id: Int? = null
    var room_name: String? = null
    var time_spent: Int? = null
    var join_directly: Int? = null
    /**
     * Member items are held in a mutable java.util.ArrayList.
     */
    var online_audience_list: ArrayList<Member>? = null
    var avatar_url: String? = null
    var nickname: String? = null
    var show_num: Int? = null
    var new_msg: String? = null

    var fish_icon: String? = null
    var item_type: String? = null
    var bg_url: String? = null
    var icon_url: String? = null
    var mode:Int?=null
    var member_id: String? =null
}
