package com.core.common.bean.live

import com.core.common.bean.BaseBean

/**
 * Daily dialog state kept in storage: the last sign-in.
 */
class DailyDialogBean : BaseBean() {
    var sign: Sign? = null

    /**
     * A sign-in and when it happened (milliseconds since the epoch).
     */
    class Sign : BaseBean() {
        var date: Long = 0
    }
}
