package com.obrovan.base.push.bean

/**
 * One received push: content is the payload as the vendor delivered it (FCM: its data as JSON).
 */
data class PushData(
    val content: String?,
    val messageId: String? = null,
)
