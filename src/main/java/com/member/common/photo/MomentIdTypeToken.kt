package com.member.common.photo

import va.a_2

/**
 * Its e() is passed to the injector when resolving "momentId".
 */
class MomentIdTypeToken : a_2<Int>()
