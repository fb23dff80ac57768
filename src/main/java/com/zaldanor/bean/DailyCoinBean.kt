/*
 * Response bean with a coin count, a list of member props and a sku type, all null by default.
 */
package com.zaldanor.bean

import com.core.common.bean.BaseBean
import com.core.common.bean.member.response.MemberPropsBean

data class DailyCoinBean(
    val coin_count: Int? = null,
    val asset_list: ArrayList<MemberPropsBean>? = null,
    val sku_type: Int? = null
):BaseBean()
