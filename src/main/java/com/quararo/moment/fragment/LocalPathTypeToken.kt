/*
 * Subclassing Gson's TypeToken keeps String as a runtime Type for the localPath lookup.
 */
package com.quararo.moment.fragment

import com.google.gson.reflect.TypeToken

class LocalPathTypeToken : TypeToken<String>()
