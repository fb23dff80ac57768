/*
 * Bean with one nullable status flag that defaults to false.
 */
package com.zaldanor.bean

import com.core.common.bean.BaseBean

data class FlagSecure(
    val status: Boolean? = false
):BaseBean()
