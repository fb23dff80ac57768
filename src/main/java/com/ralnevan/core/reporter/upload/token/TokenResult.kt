package com.ralnevan.core.reporter.upload.token

import androidx.annotation.Keep

/**
 * The STS answer of the token server; expiration is in seconds.
 */
@Keep
data class TokenResult(
    val access_key_id: String = "",
    val access_key_secret: String = "",
    val access_token: String = "",
    val expiration: Long = 0L,
)
