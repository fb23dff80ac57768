/*
 * Carries the server's task list for a new anchor; each TaskItem holds one task's name, award text
 * and progress counters, all nullable.
 */
package com.core.common.bean.live

import com.core.common.bean.BaseBean

/**
 * The new anchor's guide tasks (members/v1/anchor/task_monitor).
 */
class AnchorNewTask : BaseBean() {
    var task_list: List<TaskItem?>? = null

    class TaskItem : BaseBean() {
        var task_name: String? = null
        var award_bean: String? = null
        var progress: Int? = null
        var complete_progress: Int? = null
        var extra_progress: Int? = null
    }
}
