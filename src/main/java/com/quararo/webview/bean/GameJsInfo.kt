package com.quararo.webview.bean

import androidx.annotation.Keep

/**
 * js调用游戏接口
 */
@Keep
data class GameJsInfo(
  val type: Int? = null,
  val params: GameNetWorkInfo? = null,
  val receive: String? = null,
  val jsCallback: String? = null,
  val content: String? = null,
) {

  /**
   * game 参数回显
   */
  @Keep
  data class GameNetWorkInfo(
    //连接状态
    val status: Int = 0,
    //延时
    val latency: Int = 0,
    //帧率
    val fps: Int = 0,
  )

}
