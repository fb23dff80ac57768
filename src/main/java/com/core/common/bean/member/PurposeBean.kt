/*
 * Has the same fields as Purpose, but each is read-only and nullable, defaulting to null instead
 * of an empty string.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

data class PurposeBean(
    val purpose_origin: String? = null,
    val purpose_icon: String? = null,
    val purpose_translated: String? = null,
    val purpose_desc_origin: String? = null,
    val purpose_desc_translated: String? = null,
) : BaseBean()
