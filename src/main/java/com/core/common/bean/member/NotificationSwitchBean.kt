/*
 * Holds a member's notification switches as nullable strings, left null when absent; the follow
 * switch also carries a description string.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

data class NotificationSwitchBean(
        val private_message: String? = null,
        val like_notification: String? = null,
        val comment_notification: String? = null,
        val follow_notification: String? = null,
        val follow_notification_desc: String? = null,
        val visitor_notification: String? = null,
        val sign_in_notification: String? = null,
        val task_notification: String? = null
) : BaseBean()
