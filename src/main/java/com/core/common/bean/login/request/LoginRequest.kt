/*
 * Bundles an id_token, an action string and a nonce, each optional.
 */
package com.core.common.bean.login.request

import com.core.common.bean.BaseBean

data class LoginRequest(
    val id_token: String? = null,
    val action: String? = null,
    val nonce: String? = null
): BaseBean()
