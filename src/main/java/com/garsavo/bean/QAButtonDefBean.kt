package com.garsavo.bean

import com.core.common.bean.BaseBean

/**
 * A customer-service message offering buttons; status becomes 1 once a button was used.
 */
class QAButtonDefBean : BaseBean() {
    var status: Int? = null
    var content_top: String? = null
    var items: ArrayList<QAButtonDefItemBean>? = null
}
