package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * Data of members/v1/feedback/submit: the id of the stored feedback.
 */
class SubmitFeedbackBean : BaseBean() {
    var feedback_id: Int? = null
}
