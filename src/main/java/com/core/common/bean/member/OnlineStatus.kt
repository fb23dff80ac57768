/*
 * Pairs a numeric member status code with display text, and maps the code to a status name through
 * the companion's fixed table.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

class OnlineStatus : BaseBean() {

    companion object StatusFormatter {
        const val OFFLINE = "offline"
        const val ONLINE = "online"
        const val BUSY = "busy"
        const val ACTIVE = "active"
        const val UNKNOWN = ""

        /**
         * Only codes 0, 1, 4 and 5 have names; for example 2, 3 or -1 all give UNKNOWN.
         */
        fun codeToValue(code: Int):String =
                when (code) {
                    0 -> OFFLINE
                    1 -> ONLINE
                    4 -> BUSY
                    5 -> ACTIVE
                    else -> UNKNOWN
                }
    }

    @JvmField
    var status: Int = 0
    @JvmField
    var text: String? = null

    fun getStatusValue() =
            codeToValue(status)
}
