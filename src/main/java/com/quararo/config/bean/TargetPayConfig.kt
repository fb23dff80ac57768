package com.quararo.config.bean

import com.core.common.bean.BaseBean

/**
 * 充值按钮跳转配置
 *
 * @param custom_url         H5跳转地址
 * @param jump_type          跳转类型
 * @param half_or_full       展示样式（半屏或全屏）
 */
data class TargetPayConfig(
    val custom_url: String? = null,   //           H5跳转地址
    val jump_type: String? = null,  //            跳转类型
    val half_or_full: String? = null,  //         展示样式
):BaseBean()
