/*
 * Immutable BaseBean with two nullable strings, zh_lang and local_lang, defaulting to null.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

data class ChildrenBean(
    val zh_lang: String? = null,
    val local_lang: String? = null
) : BaseBean()
