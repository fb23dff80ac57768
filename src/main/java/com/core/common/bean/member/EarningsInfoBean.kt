package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * 收益信息
 */
data class EarningsInfoBean(
        var today:Int?, // 今日收益
        var week:Int?, // 本周收益
        var video_cost: Int?, // 1v1收益
        var nation:String?, // 用户国家
        var last_week_unclose: Int?, // 上周未结算
        var last_week_money: String?, //上周结算
        var week_money: String?, // 本周流水
        var policy: EarningPolicy?, // 收益政策
        var anchor_level: String? = null, // 主播级别
        var old_anchor: Boolean = false,
        var anchor_rating_level: String = "",
        var video_costs: ArrayList<VideoCost>? = null,
        var earning_center_url: String? = null,
        var balance_url: String? = null) : BaseBean()
