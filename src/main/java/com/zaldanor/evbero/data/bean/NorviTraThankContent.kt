/*
 * Pairs a thank-you text with its numeric content id; either may be null.
 */
package com.zaldanor.evbero.data.bean

import com.core.common.bean.BaseBean

data class NorviTraThankContent(
    var content_id: Int? = null,
    var content: String? = null,
) : BaseBean()
