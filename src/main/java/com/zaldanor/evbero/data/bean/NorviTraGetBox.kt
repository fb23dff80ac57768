/*
 * Pairs two nullable integer asset amounts with an optional nested NorviTraGame.
 */
package com.zaldanor.evbero.data.bean

import com.core.common.bean.BaseBean

data class NorviTraGetBox(
   var asset_bean:Int? = null,
    var asset_coin:Int? = null,
    var game: NorviTraGame? = null
):BaseBean()
