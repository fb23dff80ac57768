/*
 * Payload of an additional-update control command, carrying a message id, one Additional, and
 * lists of sent and received additionals.
 */
package com.garsavo.msg.bean

import com.core.common.bean.BaseBean

data class ControlAdditionalMsg(
    val msgId: String? = null,
    val additional: Additional? = null,
    val base_message: BaseAdditionMsg? = null
) : BaseBean(){
    data class BaseAdditionMsg (
        val additionals: MutableList<Additional>? = null,
        val recv_additionals: MutableList<Additional>? = null,
    ): BaseBean()
}
