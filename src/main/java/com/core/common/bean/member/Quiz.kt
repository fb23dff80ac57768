/*
 * Holds one quiz item with its question, answer fields, icon URL and list of answer options.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * The answers list defaults to null rather than to an empty list.
 */
data class Quiz(val quiz_id: Int = 0,
                var question: String = "",
                var answer: String = "",
                var answer_id: Int = 0,
                var icon_url: String = "",
                var answers: ArrayList<Answer>? = null):BaseBean()
