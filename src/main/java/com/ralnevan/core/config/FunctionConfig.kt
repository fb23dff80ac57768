/*
 * BaseConfig plus minBlockMills, which defaults to 100 here.
 */
package com.ralnevan.core.config

import androidx.annotation.Keep

@Keep
class FunctionConfig : BaseConfig() {
    var minBlockMills: Long = 100L
}
