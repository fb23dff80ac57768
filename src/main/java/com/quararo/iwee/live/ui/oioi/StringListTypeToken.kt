package com.quararo.iwee.live.ui.oioi

import va.a_2

/** 捕获 `List<String>` 的泛型类型。 */
class StringListTypeToken : a_2<List<String>>()
