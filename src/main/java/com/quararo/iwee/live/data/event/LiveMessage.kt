package com.quararo.iwee.live.data.event

import com.core.common.bean.BaseBean
import com.core.common.bean.gift.Gift

/**
 * @description：直播实时消息
 */
class LiveMessage(
    val remoteLang: String? = null, //实时语言
    val localLang: String? = null, //本地语言
    val remoteMsg: String? = null, //实时信息
    val localMsg: String? = null, //本地信息
    val isTranslation: Boolean = false, //是否翻译
    val avatar: String? = null, //用户头像
    val type: Int = 0, //消息类型
    val gift: Gift? = null, //礼物
    val textColor: String? = null, //颜色
    val textSize: Int? = null, //大小
    val textStyle: Int? = null, //样式
    val strokeColor: String? = null //描边颜色

) : BaseBean()
