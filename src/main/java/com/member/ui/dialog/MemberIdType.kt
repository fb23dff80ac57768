package com.member.ui.dialog

import com.google.gson.reflect.TypeToken

/**
 * member_id注入类型
 */
class MemberIdType : TypeToken<String?>()
