/*
 * Holds a tab response: an optional list of sub-tabs plus room settings (video and voice flags,
 * last room mode, camera state, refresh interval), with nested types for one tab and one category
 * option.
 */
package com.zaldanor.evbero.data.bean

import com.core.common.bean.BaseBean

/**
 * Callers must pass can_open_video, can_open_voice, last_room_mode and refresh_seconds, even as
 * null, because they have no defaults.
 */
data class PartyTabBean(
    val sub_tabs: MutableList<TabBean>? = null,
    val party_anchor_level: String? = null,
    val can_open_video: Int?,
    val can_open_voice: Int?,
    var last_room_mode: Int?,
    var enable_cam: Int = 1,//1=启用摄像头 0=关闭摄像头
    var refresh_seconds: Int?,
) : BaseBean() {
    data class TabBean(
        val tab_name: String? = null,
        val tab_type: Int = 0,
        var tab_mark: String? = null,
        var tab_mark_cn: String? = null,
        val tab_game_source: String? = null,
        var enter_room_type: Int? = null,
    ) : BaseBean()

    /**
     * The default flag starts false and is mutable, so a caller can mark one option as
     * preselected.
     */
    data class CategoryBean(
        val origin: String? = null,
        val translate: String? = null,
        var default: Boolean = false,
    ) : BaseBean()
}
