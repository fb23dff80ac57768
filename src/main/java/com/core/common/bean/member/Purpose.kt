/*
 * Holds purpose text, its translations and an icon, defaulting to empty strings; every field
 * except purpose_origin is mutable.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

data class Purpose(
    val purpose_origin: String = "",
    var purpose_icon: String = "",
    var purpose_translated: String = "",
    var purpose_desc_origin: String = "",
    var purpose_desc_translated: String = "",
) : BaseBean()
