/*
 * Holds the account, token and app key for IM login; toString prints all three fields.
 */
package com.core.im.common.bean

import com.core.common.bean.BaseBean

class ImLoginBean(var account: String?=null, var token: String?=null, var appKey: String?=null): BaseBean() {

    override fun toString(): String {
        return "{account: $account, token: $token, appKey: $appKey}"
    }
}
