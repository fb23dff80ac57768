/*
 * Data holder for auth status, a picture string list, a support flag, tips and avatar, all
 * nullable and mutable.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

import java.util.ArrayList

data class PersonAuthBean(
    var auth_status: Int? = null,
    var auth_picture_list: ArrayList<String>? = null,
    var is_support_auth: Boolean? = null,
    var auth_tips: String? = null,
    var avatar: String? = null
) : BaseBean()
