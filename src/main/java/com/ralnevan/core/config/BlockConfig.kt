/*
 * BaseConfig plus minBlockMills, which defaults to 5000.
 */
package com.ralnevan.core.config

import androidx.annotation.Keep

@Keep
class BlockConfig : BaseConfig() {
    var minBlockMills: Long = 5000L
}
