/*
 * Wraps a single nullable Member under union_master, defaulting to null.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

data class UnionMasterBean(
        val union_master: Member? = null
) : BaseBean()
