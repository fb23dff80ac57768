/*
 * Data class with read-only content and chat_room_id, plus reassignable room_name and room_cover;
 * equality compares all four.
 */
package com.garsavo.bean

import com.core.common.bean.BaseBean

data class InviteFamilyBean (val content: String? = null,
                             val chat_room_id : Int? = null,
                             var room_name : String? = null,
                             var room_cover : String? = null,
): BaseBean()
