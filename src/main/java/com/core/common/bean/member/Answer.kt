package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * One answer of a quiz.
 */
class Answer : BaseBean()
