/*
 * Holds a greeting result: a nullable code and three flags that default to false.
 */
package com.core.common.bean.anchor

import com.core.common.bean.BaseBean

data class AnchorSayHiResult(
    var code: Int? = null,
    var auto: Boolean = false, //是否自动打招呼
    var success: Boolean = false, //是否不是自动打招呼
    var isShowTips: Boolean = false
) : BaseBean()
