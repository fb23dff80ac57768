/*
 * Holds a host's level data: member info, gift income, current and next-week level with icons and
 * salaries, currency symbol and guide status. A nested level configuration holds two permission
 * counts and a list of rows, each pairing an income with a level and salary. Every field defaults
 * to null, so an instance can be built from any subset of values.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean
import java.util.ArrayList

/**
 * @Description 主播等级信息
 */
data class HostLevelBean(
    val member_info: Member? = null,    // 用户信息
    val voice_room_gift_income: Long? = null,   // 语音房礼物收入
    val host_level: String? = null, // 当前等级
    val next_week_host_level: String? = null,   // 下周等级
    val host_level_icon: String? = null,   // 当前等级图标
    val next_week_host_level_icon: String? = null,   // 下周等级图标
    val today_salary: String? = null,   // 今日收益
    val next_week_salary: String? = null,   // 下周收益
    val host_level_config: HostLevelConfig? = null,   // 主播等级配置
    val currency_symbol: String? = null,   // 货币标志
    val host_level_guide_status: String? = null   // 主播等级引导状态，为 open 时展示引导
) : BaseBean() {

    /**
     * True only when the status equals "open" exactly; null, other casing or any other value gives
     * false, so the guide stays hidden.
     */
    fun showHostLevelGuide() = host_level_guide_status == "open"

    /**
     * 配置
     */
    data class Config(
        val voice_room_gift_income: Int? = null,   // 语音房礼物收入
        val host_level: String? = null,   // 主播等级
        val next_week_salary: String? = null   // 主播等级下所能获得的收益
    ) : BaseBean()

    /**
     * 等级配置
     */
    data class HostLevelConfig(
        val no_permisson_total_count: Int? = null,
        val no_permission_cur_count: Int? = null,
        val config_list: ArrayList<Config>? = null  // 主播等级配置列表
    ) : BaseBean()
}
