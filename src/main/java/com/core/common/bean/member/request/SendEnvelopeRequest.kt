/*
 * Holds the parameters for sending an envelope as a data class.
 */
package com.core.common.bean.member.request

import com.core.common.bean.BaseBean

/**
 * Fields are var, so they can change after construction, and only fan_level must be non-null.
 */
data class SendEnvelopeRequest(
    var live_id: Int?, // 房间ID
    var room_id: Int?,
    var diamonds: Int?, // 钻石
    var gift_id: Int?, // 礼物ID
    var gift_count: Int?, // 礼物数量
    var quantity: Int?, // 总包数
    var opening_time: Int?, // 开启时间
    var fan_level: Int
) : BaseBean()
