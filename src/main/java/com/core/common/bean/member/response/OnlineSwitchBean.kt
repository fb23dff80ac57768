package com.core.common.bean.member.response

import com.core.common.bean.BaseBean

//响应存在勿扰模式，1显示，0不显示
data class OnlineSwitchBean(
    val switch: String? = null,//0:关 1:开
    val remind_content: String? = null,
) : BaseBean()
