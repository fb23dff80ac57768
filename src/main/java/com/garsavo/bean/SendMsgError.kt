/*
 * Describes a failed message send with a type code from the companion constants and text to show.
 */
package com.garsavo.bean

import com.core.common.bean.BaseBean

class SendMsgError(
    var errorType: Int? = SEND_MSG_ERROR_TYPE_DEFAULT,
    var errorText: String? = ""
): BaseBean()
{
    companion object
    {
        const val SEND_MSG_ERROR_TYPE_DEFAULT = 0
        const val SEND_MSG_ERROR_TYPE_HARASSMENT = 1
    }
}
