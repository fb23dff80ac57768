/*
 * Gson type token for a String list, used for the "imgList" key.
 */
package com.core.uikit.component

import com.google.gson.reflect.TypeToken

class ImgListTypeToken :
    TypeToken<List<String>>()
