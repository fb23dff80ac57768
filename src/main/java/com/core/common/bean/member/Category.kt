/*
 * Immutable BaseBean holding a title, numeric id, toast and next_step, all nullable.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

data class Category(
    val title: String? = null,
    val id: Int? = null,
    val toast: String? = null,
    val next_step: String? = null
) : BaseBean()
