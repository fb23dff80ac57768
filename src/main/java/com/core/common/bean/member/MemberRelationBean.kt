package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * The viewer's relation to a member; types 4 and 8 mean the member is blocked.
 */
class MemberRelationBean(var type: Int? = null) : BaseBean()
