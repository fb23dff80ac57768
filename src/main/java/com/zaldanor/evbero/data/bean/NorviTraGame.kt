/*
 * Describes one game: its identifiers, URL, names, icon and provider stay mutable, while the
 * guide-dialog settings, the close-behaviour flag, show_time and fish_icon are read-only once
 * constructed.
 */
package com.zaldanor.evbero.data.bean

import com.core.common.bean.BaseBean

/**
 * Every property defaults to null, so an instance can be built with no arguments.
 */
data class NorviTraGame(
    var game_id: String? = null,
    var game_url: String? = null,
    var half_or_full: String? = null,
    var game_name: String? = null,
    var game_name_zh: String? = null,
    var icon_url: String? = null,
    var game_provider: String? = null,
    //关闭后是否保持游戏后台运行
    val keep_playing_after_close: Boolean? = null,
    val is_open_game_guide: Boolean? = null,
    val game_guide_desc: String? = null,
    val game_guide_show_time: Int? = null,
    val game_guide_cancel_desc: String? = null,
    val game_guide_confirm_desc: String? = null,
    val game_open_is_other_dialog: Boolean? = null,
    val show_time:Int? = null,
    val fish_icon:String? = null
) : BaseBean()
