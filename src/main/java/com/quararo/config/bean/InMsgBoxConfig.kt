package com.quararo.config.bean

import com.core.common.bean.BaseBean

/**
 * 消息配置
 *
 * @property chat_depth 聊天深度阈值
 * @property intimacy_value 亲密度阈值
 * @property last_msg_active_time 最后一条消息活跃时间
 */
data class InMsgBoxConfig(
    val chat_depth:Int = 5,         //聊天深度
    val intimacy_value:Int = 10,    //亲密度
    val last_msg_active_time:Int = 24,//最后一条消息活跃时间
):BaseBean()
