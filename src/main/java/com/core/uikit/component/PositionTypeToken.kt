package com.core.uikit.component

import va.TypeToken

/**
 * Carries Int as the type used to read "position".
 */
class PositionTypeToken : TypeToken<Int>()
