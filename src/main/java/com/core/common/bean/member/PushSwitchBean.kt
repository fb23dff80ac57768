/*
 * Holds two nullable switches, friend_online and video_call, both null by default.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

data class PushSwitchBean(
    val friend_online: Boolean? = null,
    val video_call: Boolean? = null,
) : BaseBean()
