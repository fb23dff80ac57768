/*
 * Gson type token for a Uri list, used for the "imgUriList" key.
 */
package com.core.uikit.component

import android.net.Uri
import com.google.gson.reflect.TypeToken

class ImgUriListTypeToken :
    TypeToken<List<Uri>>()
