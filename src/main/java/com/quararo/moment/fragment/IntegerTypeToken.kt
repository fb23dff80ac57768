package com.quararo.moment.fragment

import typetoken.TypeToken

/**
 * Supplies the Int type that resolve uses for the "moment_id" key.
 */
class IntegerTypeToken : TypeToken<Int>()
