/*
 * BaseBean holding coin and bean totals, two links and several card counts; every field except
 * bean_link and exchange_link is a var.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * coin and bean default to 0 and the rest to null; card fields are Strings, while bestie_coins and
 * game_ticket_count are Ints.
 */
data class CoinCount(
    var coin: Long? = 0,
    var bean: Long? = 0,
    val bean_link: String? = null,
    val exchange_link: String? = null,
    var private_call_1v1_card: String? = null,
    var private_call_exp_card: String? = null,
    var random_match_card: String? = null,
    var video_card_count: String? = null,
    var intimacy_call_card: String? = null,
    var message_card_count: String? = null,
    var bestie_coins: Int? = null,
    var game_ticket_count: Int? = null,
) : BaseBean()
