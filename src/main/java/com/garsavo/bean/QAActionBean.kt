package com.garsavo.bean

import com.core.common.bean.BaseBean

/**
 * A tap in a customer-service message: its type ("QAOptionDef" or "QAButtonDef"), the message,
 * the tapped position and the tapped item (an option item or the whole button definition).
 */
class QAActionBean : BaseBean() {
    var type: String? = null
    var msgId: String? = null
    var position: Int? = null
    var params: Any? = null
}
