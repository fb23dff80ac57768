package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * Newbie marker of a member; label is "newbie" for a new member.
 */
class NewbieInfoBean(var label: String? = null) : BaseBean()
