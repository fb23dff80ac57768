/*
 * Wraps an optional list of nested CustomAction entries.
 */
package com.garsavo.bean

import com.core.common.bean.BaseBean

data class CustomActionBean(
    val items: List<CustomAction>? = null
) : BaseBean() {
    /**
     * Every field is an optional string that defaults to null.
     */
    data class CustomAction(
        val content: String? = null,
        val action_type: String? = null,
        val android_action: String? = null,
        val extra: String? = null,
        val h5_url: String? = null
    ) : BaseBean()
}
