/*
 * Holds one nullable avatar value, defaulting to null when absent.
 */
package com.core.common.norvitra.bean

import com.core.common.bean.BaseBean

data class MemberAvatarsBean(
    val avatar: String? = null
): BaseBean()
