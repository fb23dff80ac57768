/*
 * Mutable BaseBean of five nullable Strings: title, id, body, button and url, all defaulting to
 * null.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

data class EarningPolicy(
    var title: String? = null,
    var id: String? = null,
    var body: String? = null,
    var button: String? = null,
    var url: String? = null
) : BaseBean()
