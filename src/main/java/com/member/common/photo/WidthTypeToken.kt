package com.member.common.photo

import com.google.gson.reflect.TypeToken

/**
 * Captures the Int type used to resolve the injected width value.
 */
class WidthTypeToken : TypeToken<Int>()
