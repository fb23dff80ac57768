package com.member.common.photo

import va.a_2

/**
 * Its e() is passed to the injector when resolving "duration".
 */
class DurationTypeToken : a_2<Long>()
