/*
 * Carries a device's id, install timestamp, nonce, and channel and brand strings.
 */
package com.core.common.bean.login.request

import com.core.common.bean.BaseBean

/**
 * is_auto is a non-null Int that defaults to 0, unlike the nullable fields.
 */
data class DeviceAuthRequest(
    val device_id: String? = null,
    val install_ts: Long? = null,
    val nonce: String? = null,
    val channel_info: String? = null,
    val brand_info: String? = null,
    val is_auto: Int = 0
): BaseBean()
