/*
 * Data holder for a nullable Category list.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

import java.util.ArrayList

data class PayFeedbackConfigBean(
    val categories: ArrayList<Category>? = null
) : BaseBean()
