package com.core.common.bean.live

import com.core.common.bean.BaseBean

/**
 * Whether the member is asked to evaluate a finished call ("on").
 */
class EvaluationReview(var switch: String? = null) : BaseBean()
