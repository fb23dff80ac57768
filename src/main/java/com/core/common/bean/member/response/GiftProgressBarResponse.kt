/*
 * Holds a gift's progress-bar state: whether it shows, which gift it belongs to, and nested bar
 * details that GiftSendResponse reuses.
 */
package com.core.common.bean.member.response

import com.core.common.bean.BaseBean

class GiftProgressBarResponse : BaseBean() {
    var show: Boolean? = null
    var gift_id: Int? = null
    /**
     * All fields default to null; send_num counts toward target_num, for example 3 of 9 in the
     * sample payload.
     */
    var progress_bar_info: ProgressBarInfo? = null

    //    {"gift_id":25,"show":true,"progress_bar_info":{"record_id":123902310104179,"last_seconds":20,"target_num":9,"send_num":3,"is_new_bar":true}}
    data class ProgressBarInfo(
        var record_id: Long? = null,
        var last_seconds: Long? = null,
        var target_num: Int? = null,
        var send_num: Int? = null,
        var is_new_bar: Boolean? = null,
    ) : BaseBean()

}
