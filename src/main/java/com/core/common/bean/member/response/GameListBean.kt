/*
 * Models a game-list response. The outer bean carries app identifiers, keys and URLs that apply to
 * the whole response, plus a nullable list of nested game entries. The enum pairs provider
 * constants with the strings stored in each entry's game_provider field. Every property defaults
 * to null.
 */
package com.core.common.bean.member.response

import com.core.common.bean.BaseBean
import com.core.common.bean.commom.GameOperationBean

/**
 * Because item may be null, callers must check it before iterating.
 */
data class GameListBean(
    val item: List<GameBean>? = null,
    val app_id: Long? = null,
    val reslm_app_id: Long? = null,
    val app_channel: String? = null,
    val coin_url: String? = null,
    val code: String? = null,
    val sud_app_id: String? = null,
    val sud_app_key: String? = null,
    val yomi_merchant_id: String? = null,
    val yomi_platform: String? = null,
    val show_piggy_bank: Int? = null,
) : BaseBean() {
    /**
     * Only name, preview_url, game_provider and operation_bean are var, so those four can be
     * changed after parsing.
     */
    data class GameBean(
        val game_id: String? = null,
        var name: String? = null,
        val game_screen: Int? = null,
        var preview_url: String? = null,
        val game_version: String? = null,
        val download_url: String? = null,
        val game_url: String? = null,
        var game_provider: String? = null,
        val player: List<Int>? = null,
        val game_mode: List<Int>? = null,
        val game_orientation: Int? = null,
        val design_height: Int? = null,
        val keep_playing_after_close: Boolean? = null,
        val design_width: Int? = null,
        val safe_height: Int? = null,
        val venue_level: List<Int>? = null,
        var operation_bean: GameOperationBean? = null,
        val special_handling_game: Boolean? = null,
    ) : BaseBean()

    // 注：游戏提供商字段中存在自定义值：dice - 骰子游戏；operation - 推广横幅
    enum class GameProvider(val provider: String) {
        /**
         * To match an entry, compare its game_provider string with provider. For example, "dice"
         * corresponds to iWEE_DICE.
         */
        MESH("mesh"),
        RESLM("reslm"),
        YOMI("yomi"),
        iWEE_DICE("dice"),
        iWEE_BANNER("operation"),
    }
}
