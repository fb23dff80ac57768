package com.core.uikit.component

import va.TypeToken

/**
 * Carries String as the type used to read "images".
 */
class ImagesTypeToken : TypeToken<String>()
