/*
 * Holds read-only display fields plus a mutable is_point flag, all nullable.
 */
package com.garsavo.bean

import com.core.common.bean.BaseBean

class TeamBean (
    val title: String? = null,
    val image_url: String? = null,
    val button_desc: String? = null,
    val extra: String? = null,
    var is_point: Boolean? = null
): BaseBean()
