/*
 * Holds a page of visitor Member entries plus an is_over flag, both nullable.
 */
package com.core.common.bean.member.response

import com.core.common.bean.BaseBean
import com.core.common.bean.member.Member

data class VisitorListBean(
    val visitor_list:List<Member>? = null,
    val is_over:Boolean? = null,
) : BaseBean()
