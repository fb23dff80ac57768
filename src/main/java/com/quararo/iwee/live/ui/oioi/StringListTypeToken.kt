package com.quararo.iwee.live.ui.oioi

import com.google.gson.reflect.TypeToken

/** 捕获 `List<String>` 的泛型类型。 */
class StringListTypeToken : TypeToken<List<String>>()
