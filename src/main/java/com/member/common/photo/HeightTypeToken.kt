package com.member.common.photo

import va.a_2

/**
 * Its e() is passed to the injector when resolving "height".
 */
class HeightTypeToken : a_2<Int>()
