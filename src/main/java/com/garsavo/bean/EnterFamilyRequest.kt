/*
 * Request body holding a room id that defaults to 0 but may be null.
 */
package com.garsavo.bean

import com.core.common.bean.BaseBean

data class EnterFamilyRequest(
        val room_id: Int? = 0
) : BaseBean()
