/*
 * Captures the Member type used to resolve the injected member value.
 */
package com.member.common.photo

import com.core.common.bean.member.Member
import com.google.gson.reflect.TypeToken

class MemberTypeToken : TypeToken<Member>()
