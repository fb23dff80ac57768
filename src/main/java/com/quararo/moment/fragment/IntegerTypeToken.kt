/*
 * Subclassing Gson's TypeToken keeps Int as a runtime Type for injection lookups.
 */
package com.quararo.moment.fragment

import com.google.gson.reflect.TypeToken

class IntegerTypeToken : TypeToken<Int>()
