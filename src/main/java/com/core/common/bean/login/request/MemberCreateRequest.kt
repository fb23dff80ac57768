/*
 * Collects optional profile fields for a new member, keyed by auth_id, plus phone, purpose and SIM
 * country.
 */
package com.core.common.bean.login.request

import com.core.common.bean.BaseBean

data class MemberCreateRequest(
    val auth_id: String? = null,
    val sex: Int? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val age: Int? = null,
    val birthday: String? = null,
    val phone: String? = null,
    val purpose: String? = null,
    val sim_country_iso: String? = null
): BaseBean()
