/*
 * Subclassing Gson's TypeToken keeps String as a runtime Type for the tagType lookup.
 */
package com.quararo.moment.fragment

import com.google.gson.reflect.TypeToken

class TagTypeToken : TypeToken<String>()
