package com.core.common.bean.live

import com.core.common.bean.BaseBean

/**
 * Whether the member is asked to evaluate a finished call ("on"), and the sides of the rating sheet
 * ([list]; each side's id is the star count it gives).
 */
class EvaluationReview(var switch: String? = null, var list: ArrayList<EvaluationTag>? = null) : BaseBean()
