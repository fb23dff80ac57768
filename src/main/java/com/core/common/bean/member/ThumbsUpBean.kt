/*
 * Holds a count and status, nullable Ints that default to zero.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

class ThumbsUpBean(var count: Int? = 0, var status: Int? = 0) : BaseBean()
