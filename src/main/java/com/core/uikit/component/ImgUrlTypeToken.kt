package com.core.uikit.component

import va.TypeToken

/**
 * Carries String as the type used to read "imgurl".
 */
class ImgUrlTypeToken : TypeToken<String>()
