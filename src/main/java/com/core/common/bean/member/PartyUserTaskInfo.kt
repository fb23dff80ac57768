/*
 * Mutable holder for one task's award, progress, display, member, gift and reward-level fields,
 * each null until assigned.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean
import com.core.common.bean.gift.Gift

import java.util.ArrayList

class PartyUserTaskInfo : BaseBean() {

    var award_id: String? = null
    var award_name: String? = null
    var award_count: Int? = null
    var task_desc: String? = null

    var id: Int? = null
    var icon_url: String? = null
    var task_name: String? = null
    var award_type: String? = null

    var jump_url: String? = null
    var task_type: String? = null

    /**
     * complete_progress, progress, completion_rate and progress_text are separate fields, and
     * nothing here keeps them consistent with each other.
     */
    var complete_progress: Int? = null
    var progress: Int? = null
    var banner_img: String? = null
    var fan_members: ArrayList<Member>? = null
    var award_sku_type: String? = null
    var progress_text: String? = null

    var completion_rate: Int? = null
    var award_status: Int? = null
    /**
     * is_finished is a nullable Boolean, so callers must treat null apart from false.
     */
    var is_finished: Boolean? = null
    var task_short_name: String? = null
    var showType: String? = null
    var timestamp: Long? = null
    var task_detail_list: ArrayList<TaskDetailBean>? = null
    var task_icon: String? = null
    var task_cycle: String? = null
    var fan_gifts: ArrayList<Gift>? = null
    var next_level: RewardLevel? = null
    /**
     * Both the list and its entries may be null.
     */
    var reward_levels: ArrayList<RewardLevel?>? = null
}
