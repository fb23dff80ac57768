/*
 * Gson type token for String, used for the "video_path" key into videoPath.
 */
package com.core.uikit.component

import com.google.gson.reflect.TypeToken

class VideoPathTypeToken : TypeToken<String>()
