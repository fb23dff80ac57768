/*
 * Carries profile-editing option lists, quizzes, tags, video size and duration limits and a
 * gender-change flag, each nullable and null by default.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean
import com.core.common.bean.login.DeviceAuthSwitchBean

/**
 * Option lists use DeviceAuthSwitchBean's nested PurposeBean, not this package's own PurposeBean.
 */
data class ProfessionTags(
    val educations: ArrayList<DeviceAuthSwitchBean.PurposeBean>? = null,
    val professions: ArrayList<DeviceAuthSwitchBean.PurposeBean>? = null,
    val fun_quiz: ArrayList<Quiz>? = null,
    val interests: ArrayList<DeviceAuthSwitchBean.PurposeBean>? = null,
    val purpose_option: ArrayList<DeviceAuthSwitchBean.PurposeBean>? = null,
    val tags: List<ChildrenBean>? = null,
    val video_max_size: Int? = null,
    val video_max_duration: Int? = null,
    val video_max_tips: String? = null,
    val can_modify_gender: Boolean? = null,
) : BaseBean()
