package com.base.network.legacy.bean

/**
 * The server's response envelope: business code (0 = success), error text, payload, and the token
 * some auth responses carry at the top level.
 */
class ResponseWrapper<T> {
    var code: Int = 0
    var error: String? = null
    var data: T? = null
    var token: String? = null

    override fun toString(): String = "ResponseWrapper(code=$code, error=$error, data=$data)"
}
