package com.member.common.photo

import com.core.common.bean.member.Member
import va.a_2

/**
 * Its e() is passed to the injector when resolving "member".
 */
class MemberTypeToken : a_2<Member>()
