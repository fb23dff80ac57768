package com.core.common.bean.live

import com.core.common.bean.BaseBean

/**
 * One side of the after-call evaluation (liked / disliked, by [name] and its Chinese text [zh_lang])
 * with the [tags] that can be picked under it; a picked tag has [checked] set.
 */
data class EvaluationTag(
    val id: Int? = null,
    val name: String? = null,
    val zh_lang: String? = null,
    var checked: Boolean = false,
    val tags: ArrayList<EvaluationTag> = ArrayList()
) : BaseBean()
