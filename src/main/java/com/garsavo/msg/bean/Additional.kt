/*
 * Holds optional text, icon and image URLs, plus integer status codes for award, risk check,
 * button, icon and coin; coin_status takes the CoinStatus values.
 */
package com.garsavo.msg.bean

import com.core.common.bean.BaseBean

data class Additional(
    val text: String? = null,
    val icon_url: String? = null,
    val image_url: String? = null,
    val award_status: Int = 0,
    val risk_check_type: Int = 0,
    val button_status: Int = 0,
    val icon_type: Int = 0,
    val coin_status: Int = 0 //取值见 CoinStatus
) : BaseBean(){
    /**
     * The field stores the plain Int, so compare it against status rather than against the enum
     * itself.
     */
    enum class CoinStatus (val status: Int){
        COIN_DEFAULT (0),
        COIN_SUCCESS (1),
        COIN_FAIL (2),
        COIN_OVERDUE (3),
        COIN_STRIPPED (4)
    }
}
