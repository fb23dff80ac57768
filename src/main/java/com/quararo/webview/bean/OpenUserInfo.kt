package com.quararo.webview.bean

import androidx.annotation.Keep

/**
 * 跳转页面
 */
@Keep
data class OpenUserInfo(
  val type: Int? = null,
  val member_id: String? = null,
)
