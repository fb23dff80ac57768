/*
 * Data class of nullable fields describing a shared party room: cover, name, content lines, ids,
 * mode, audience total and live members, compared by value.
 */
package com.garsavo.bean

import com.core.common.bean.BaseBean
import com.core.common.bean.member.Member

data class SharePartyBean(
    var room_cover: String? = null,
    var room_name: String? = null,
    var content: String? = null,
    var content_bottom: String? = null,
    var mode: Int? = null,
    var room_id: Int?=null,
    var live_id: Int?=null,
    var operate_type : String? = null,
    var icon_url : String? = null,
    var content_type : String? = null,
    var total_audience : String? = null,
    var live_members :  ArrayList<Member>? = null
    ): BaseBean()
{

}
