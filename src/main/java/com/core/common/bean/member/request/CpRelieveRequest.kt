/*
 * Request body with a single optional ID field, which is null by default.
 */
package com.core.common.bean.member.request

import com.core.common.bean.BaseBean

data class CpRelieveRequest (
    val member_couple_id: Int? = null,//情侣关系ID
):BaseBean()
