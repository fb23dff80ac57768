/*
 * Holds hint text, color strings and two optional string-to-string maps, with every field
 * defaulting to null.
 */
package com.core.common.bean.family

import com.core.common.bean.BaseBean

data class FamilyHintBean(
    var content: String? = null,
    var text_color: String? = null,
    var bg_color: String? = null,

    var trans_map: HashMap<String, String>? = null,
    var icon_url_map: HashMap<String, String>? = null,
) : BaseBean()
