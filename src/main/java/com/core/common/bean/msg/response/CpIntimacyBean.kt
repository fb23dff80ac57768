/*
 * Mutable response holding an intimacy value, a current message count with its limit, an action
 * type, an activity id and a page URL; every field defaults to null.
 */
package com.core.common.bean.msg.response

import com.core.common.bean.BaseBean

data class CpIntimacyBean(
    var status: Int? = null,
    var intimacy_val: Int? = null,
    var current_msg_num: Int? = null,
    var limit_msg_num: Int? = null,
    var action_type: String? = null,
    var activity_id: Int? = null,
    var h5_url: String? = null,
) : BaseBean()
