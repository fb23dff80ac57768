package com.core.common.bean.member.response

import com.core.common.bean.BaseBean

/**
 * 收益和消耗 配置
 * @param video_income_max 视频会话最大收益
 * @param video_income_min 视频会话最小收益
 * @param video_cost 视频会话消耗
 * @param audio_income_max 音频会话最大收益
 * @param audio_income_min 音频会话最小收益
 * @param audio_cost 音频会话消耗
 */
data class IncomeAndCostBean(
    val video_cost: Int? = null,
    var audio_cost: Int? = null,
    val audio_income_min: Int? = null,
    val audio_income_max: Int? = null,
    val video_income_min: Int? = null,
    val video_income_max: Int? = null
) : BaseBean()
