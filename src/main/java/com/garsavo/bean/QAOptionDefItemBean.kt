package com.garsavo.bean

import com.core.common.bean.BaseBean

/**
 * One question of a customer-service option list; its id is sent back when it is picked.
 */
class QAOptionDefItemBean : BaseBean() {
    var id: String? = null
    var question: String? = null
}
