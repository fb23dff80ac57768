package com.member.ui.dialog

import types.TypeToken

/**
 * member_id注入类型
 */
class MemberIdType : TypeToken<String?>()
