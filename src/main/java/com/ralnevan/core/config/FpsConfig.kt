/*
 * Plain BaseConfig subclass with no fields, protected from shrinking.
 */
package com.ralnevan.core.config

import androidx.annotation.Keep

@Keep
class FpsConfig : BaseConfig()
