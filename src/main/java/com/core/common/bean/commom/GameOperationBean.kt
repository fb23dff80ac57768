package com.core.common.bean.commom

import com.core.common.bean.BaseBean

/**
 * 自定义游戏操作項目
 */
data class GameOperationBean(
        val custom_game_id: Int? = null,// 自定义游戏id
        val game_name: String? = null,// 资源名称
        val preview_url: String? = null,// 预览图片地址
        val jump_url: String? = null,// 跳转资源
        val jump_type: String? = null,// 跳转类型 h5页面or外部浏览器（h5|外链）
        val half_or_full: String? = null,// 半屏，全屏(只有h5有)（half_size|full_size）
        var is_show: Boolean? = null//是否显示
) : BaseBean()
