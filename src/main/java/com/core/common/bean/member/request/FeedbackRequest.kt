/*
 * Carries feedback fields; feed_type must be given, while contact, content and images default to
 * null.
 */
package com.core.common.bean.member.request

import com.core.common.bean.BaseBean
import java.util.ArrayList

data class FeedbackRequest(
    val feed_type: Int,
    val contact: String? = null,
    val content: String? = null,
    val images: ArrayList<String>? = null,
) : BaseBean()
