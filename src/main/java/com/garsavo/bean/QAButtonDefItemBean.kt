package com.garsavo.bean

import com.core.common.bean.BaseBean

/**
 * One button of a customer-service message: its title, the action it runs and whether it was
 * used (status 1).
 */
class QAButtonDefItemBean : BaseBean() {
    var id: String? = null
    var title: String? = null
    var action: String? = null
    var status: Int? = null
}
