package com.core.uikit.component

import va.TypeToken

/**
 * Carries Int as the type used to read "from".
 */
class FromTypeToken : TypeToken<Int>()
