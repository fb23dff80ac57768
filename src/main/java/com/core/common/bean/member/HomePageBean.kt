/*
 * Holds home-page settings: nested beans for moment reminders, match-introduction timing, icon
 * change and a girls-entry flag, plus a push background URL; all top-level fields default to null.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

data class HomePageBean(
    val send_moment_remind: MomentRemindBean? = null,
    val match_introduction: matchInviteBean? = null,  //在线匹配功能介绍模块的播放时间进度
    val change_icon: ChangeIconBean? = null,
    val conversation_list: ShowGirlsEntryBean? = null,
    val push_bg_url: String? = null,
) : BaseBean() {

    /**
     * The fields here are non-null and default to 30, 3, false and an empty string.
     */
    data class MomentRemindBean(
        val time_interval: Int = 30,      // 扫描停留:首页停留单位时间
        val time_of_duration: Int = 3,  // 扫描停留: 查询次数
        val is_remind: Boolean = false,
        val desc:String=""
    ) : BaseBean()

    data class ChangeIconBean(
        val support_change: String = "",
    ) : BaseBean()

    data class ShowGirlsEntryBean(
        val show_girls_entry: Boolean? = null,
    ) : BaseBean()

    data class matchInviteBean(
        val time_of_duration: Int? = null,
    ) : BaseBean()
}
