/*
 * Data class describing a single picture.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * Changing isChecked changes equals and hashCode.
 */
data class Picture(val id: Int, val path: String = "", var isChecked: Boolean = false,var category:String="") : BaseBean()
