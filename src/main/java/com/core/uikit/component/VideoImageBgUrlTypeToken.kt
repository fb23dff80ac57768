package com.core.uikit.component

import va.TypeToken

/**
 * Carries String as the type used to read "videoImageBgUrl".
 */
class VideoImageBgUrlTypeToken : TypeToken<String>()
