/*
 * Collects the values for one report: who is reported, where the report came from, and the
 * first-level and optional second-level reason.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * Only the second-level title and id have defaults, so the other five values must be passed, even
 * when null.
 */
data class ReportParams(
    var targetId: String?, //被举报人id
    var reportSource: String?, //"举报来源"
    var reportSourceId: String?, //"举报来源id"
    var typeFirstTitle: String?, //"举报原因一级标题"
    var typeFirstId: String?, //"举报原因一级id"
    var typeSecondTitle: String? = null, //"举报原因二级标题"
    var typeSecondId: String? = null //"举报原因二级id"
):BaseBean()
