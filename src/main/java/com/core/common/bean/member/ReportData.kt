/*
 * Forms a tree of report reasons, where each node has a title, an id and optional child nodes.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * isChecked is a val, so changing a selection means making a new node, for example with copy().
 */
data class ReportData(
    val title: String? = null,
    val cid: String? = null,
    val subs: ArrayList<ReportData>? = null,
    val isChecked: Boolean = false
):BaseBean()
