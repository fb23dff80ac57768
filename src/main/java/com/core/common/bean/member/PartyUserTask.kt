/*
 * Response model for a party user's tasks, with task lists, categories, daily sign awards, a voice
 * room task and room info, all nullable.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

import java.util.ArrayList

/**
 * showHostLevelGuide is true only when host_level_guide_status equals "open" exactly; null or any
 * other value gives false.
 */
class PartyUserTask(
    val task_list: ArrayList<PartyUserTaskInfo>? = null,
    var sign_status: Int? = null,
    val daily_sign_awards: ArrayList<SignDataItem>? = null,
    val task_categories: ArrayList<TaskCategoryBean>? = null,
    val voice_room_task: PartyUserTaskInfo? = null,
    val have_host_task: Boolean? = null,
    val host_level_guide_status: String? = null, // 房主等级引导
    val my_room_info: RecommendRoomBean.RoomBean? = null
) : BaseBean() {

    /**
     * 是否显示房主等级引导
     */
    fun showHostLevelGuide(): Boolean = host_level_guide_status == "open"

}
