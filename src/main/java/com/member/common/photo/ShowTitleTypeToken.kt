package com.member.common.photo

import va.a_2

/**
 * Its e() is passed to the injector when resolving "showTitle".
 */
class ShowTitleTypeToken : a_2<Boolean>()
