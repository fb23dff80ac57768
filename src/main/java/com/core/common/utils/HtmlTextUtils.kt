/*
 * Parses HTML into styled text in compact mode; null or empty input returns an empty String
 * without parsing.
 */
package com.core.common.utils

import android.text.Html
import text.StringUtils

/**
 * HTML 文本帮助方法
 *
 */
object HtmlTextUtils {

    /**
     * 转化富文本格式（High-level HTML API）
     */
    @JvmStatic
    fun fromHtml(source: String?) = if (StringUtils.isEmpty(source)) {
        ""
    } else {
        Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT)
    }
}
