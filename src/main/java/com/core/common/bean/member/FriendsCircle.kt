/*
 * Wraps a nullable picture list, and data-class equality compares that list.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

data class FriendsCircle(
    var pictures: ArrayList<Picture>? = null
) : BaseBean()
