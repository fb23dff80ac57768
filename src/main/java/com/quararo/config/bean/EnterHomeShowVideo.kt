package com.quararo.config.bean

import com.core.common.bean.BaseBean

/**进入首页弹窗配置*/
data class EnterHomeShowVideo(
    val is_enter_app_show_video: Boolean? = null, // 进入app是否自动打招呼
    val show_exposure_dialog_time: Int? = null, // 进入app 多久后 才弹出自动打招呼
): BaseBean()
