package com.zaldanor.evbero.data.bean

import com.core.common.bean.BaseBean
import com.core.common.bean.gift.Gift
import com.core.common.bean.member.Member

/**
 * The room owner's wish: a gift wanted wish_num times, received_num so far, until wish_end_time
 * (seconds).
 */
class NorviTraWishInfoBean : BaseBean() {
    var gift: Gift? = null
    var wish_num: Int = 0
    var received_num: Int = 0
    var today_wish_done_num: Int? = null
    var wish_end_time: Long = 0
    var wish_patrons: ArrayList<Member>? = null
    var wish_answers: ArrayList<WishAnswers>? = null

    class WishAnswers : BaseBean() {
        var question: String? = null
        var answer: String? = null
    }
}
