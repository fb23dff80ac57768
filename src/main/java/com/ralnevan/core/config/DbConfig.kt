/*
 * Database collector settings: a minTime threshold defaulting to 20, plus database and table name
 * sets.
 */
package com.ralnevan.core.config

import androidx.annotation.Keep

@Keep
class DbConfig : BaseConfig() {
    //todo:默认收集方法耗时
    var minTime: Long = 20
    var databases = HashSet<String>()
    var tables = HashSet<String>()
}
