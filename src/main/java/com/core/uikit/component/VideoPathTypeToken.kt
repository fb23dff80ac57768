package com.core.uikit.component

import va.TypeToken

/**
 * Carries String as the type used to read "video_path".
 */
class VideoPathTypeToken : TypeToken<String>()
