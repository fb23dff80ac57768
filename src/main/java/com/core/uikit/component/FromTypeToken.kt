/*
 * Gson type token for Int, used when injecting the "from" field.
 */
package com.core.uikit.component

import com.google.gson.reflect.TypeToken

class FromTypeToken : TypeToken<Int>()
