/*
 * Wraps a nullable banner list; each OperationBean turns its string switches and category into
 * booleans through helper methods.
 */
package com.core.common.bean.commom

import com.core.common.bean.BaseBean

data class OperationPositionBean(
    val banner_list: List<OperationBean>? = null //横幅列表
) : BaseBean() {

    /**
     * Only banner_id has a non-null default, 0; other missing fields stay null.
     */
    data class OperationBean(
        val banner_id: Int = 0, //横幅id
        val custom_game_id: Int? = null, //自定义游戏id
        val banner_name: String? = null, //资源名称
        val preview_url: String? = null, //预览图片地址
        val jump_url: String? = null, //跳转资源
        val jump_type: String? = null, //跳转类型 h5页面or外部浏览器（h5|外链）
        val half_or_full: String? = null, //半屏，全屏(只有h5有)（half_size|full_size）
        val category: String? = null, //资源类型 充值|游戏|普通应用 (pay|game|normal)
        val preview_category: String? = null, //预览页类型 iframe, dialog, full_screen
        val preview_h5: String? = null, //预览图（含有h5链接）
        val is_auto_open: String? = null, //滚动栏配置 - 自动打開
        val can_close: String? = null, //滚动栏配置 - 是否可關闭
        val game_id: String? = null, //遊戲類型id
    ) : BaseBean() {
        fun autoOpen(): Boolean {
            // Exact match on "on": null, "off" or "ON" all give false.
            return is_auto_open == "on"
        }

        fun canClose(): Boolean {
            // Same test, so a null can_close means not closable.
            return can_close == "on"
        }

        fun checkRecharge(): Boolean {
            // Both "pay" and "pay_activity" count as recharge; null gives false.
            return (category == "pay" || category == "pay_activity")
        }
    }
}
