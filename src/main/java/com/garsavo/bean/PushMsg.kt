/*
 * Holds one push notification's fields as nullable strings, plus a numeric notification id parsed
 * from notify_id.
 */
package com.garsavo.bean

import com.core.common.bean.BaseBean

import text.StringUtils

class PushMsg : BaseBean() {

    var language: String? = null
    var push_type_id: String? = null
    var landing_tab: String? = null
    var notify_id: String? = null // 通知id
    var extend_data: String? = null
    var push_content: String? = null  // 消息内容
    var content_type: String? = null
    var sound: String? = null
    var vibration: String? = null
    var push_inventory_id: String? = null
    var desc: String? = null
    var title: String? = null
    var logourl: String? = null
    var push_title: String? = null
    var push_config_info: String? = null
    /**
     * Recomputed on every read; for example "42" gives 42, while null, empty or non-numeric text
     * falls back to the current milliseconds modulo 1000, a value from 0 to 999.
     */
    val notifyIdWithId
        get() = toInt(
            notify_id,
            (System.currentTimeMillis() % 1000).toInt()
        )

    /**
     * Empty or null input returns default directly; otherwise toIntOrNull yields null for
     * non-numeric text, and the elvis operator then returns default.
     */
    fun toInt(str: String?, default: Int = 0): Int {
        return if (StringUtils.isEmpty(str)) default else str?.let {
            try {
                it.toIntOrNull()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                default
            }
        } ?: default
    }
}
