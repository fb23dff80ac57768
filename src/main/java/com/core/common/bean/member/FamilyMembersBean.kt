/*
 * Holds a nullable list of family members plus an over flag, false by default.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

data class FamilyMembersBean(
        var member_list: ArrayList<Member>? = null,
        var over: Boolean = false) : BaseBean()
