/*
 * Holds a reward total and task list, both nullable, defaulting to null.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

class TaskLeadBean(

        /**
         * 累计奖励金额
         */
        val total_reward_num: Float? = null,

        val task_list: ArrayList<PartyUserTaskInfo>? = null

) : BaseBean()
