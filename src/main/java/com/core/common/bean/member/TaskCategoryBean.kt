/*
 * Groups a task category's titles, reward total, task list and host level; every field starts null
 * except the default flag, false.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

class TaskCategoryBean : BaseBean() {

    val total_reward_num: Float? = null;

    val task_list: ArrayList<PartyUserTaskInfo>? = null;

    var item_type: String? = null;

    var task_category: String? = null;

    var task_category_title: String? = null;

    var task_category_desc_url: String? = null;

    var hostLevelBean: HostLevelBean? = null;

    var default: Boolean = false;

}
