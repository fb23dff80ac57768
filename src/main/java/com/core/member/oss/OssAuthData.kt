/*
 * Holds OSS access key id and secret, token, expiration and endpoint; every field is nullable and
 * defaults to null.
 */
package com.core.member.oss

import com.core.common.bean.BaseBean

class OssAuthData(
    /** 授权key */
    var access_key_id: String? = null,
    /** 授权secret */
    var access_key_secret: String? = null,
    /** 令牌 */
    var access_token: String? = null,
    /** 有效时间 */
    var expiration: Long? = null,
    /** OSS 地址 */
    var endpoint: String? = null
) : BaseBean()
