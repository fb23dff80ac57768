/*
 * Holds a union name and whatsapp value, both nullable and without defaults.
 */
package com.core.common.bean.member.request

import com.core.common.bean.BaseBean

data class SetUnionRequest(
    val union_name: String?,
    val whatsapp: String?,
) : BaseBean()
