/*
 * Holds one member's task progress alongside their nickname, avatar and conversation id; every
 * field defaults to null.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

data class TaskDetailBean(
        val progress: Float? = null,//任务进度
        val complete_progress: Float? = null,//总任务
        val member_uid: String? = null,
        val nickname: String? = null,
        val avatar: String? = null,
        val conversation_id: String? = null
) : BaseBean()
