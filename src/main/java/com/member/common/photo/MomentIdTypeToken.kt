/*
 * Captures the Int type used to resolve the injected momentId value.
 */
package com.member.common.photo

import com.google.gson.reflect.TypeToken

class MomentIdTypeToken : TypeToken<Int>()
