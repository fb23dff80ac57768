package com.garsavo.bean

import com.core.common.bean.BaseBean

/**
 * A customer-service message listing questions between a top and a bottom text.
 */
class QAOptionDefBean : BaseBean() {
    var content_top: String? = null
    var content_bottom: String? = null
    var items: List<QAOptionDefItemBean>? = null
}
