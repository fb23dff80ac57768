/*
 * Wraps one nullable pledge string, held by a Member through its love field.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

data class Love(var pledge: String? = null) : BaseBean()
