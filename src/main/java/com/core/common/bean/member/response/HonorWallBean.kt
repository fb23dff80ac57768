/*
 * Groups honor-wall medals into gift, car and badge lists, each optional and null by default, plus
 * badge_h5_url.
 */
package com.core.common.bean.member.response

import com.core.common.bean.BaseBean
import com.core.common.bean.gift.Gift

import java.util.ArrayList

data class HonorWallBean(
    val gift_medals: ArrayList<Gift>? = null,
    val car_medals: ArrayList<Gift>? = null,
    val badge_medals: ArrayList<MemberPropsBean>? = null,
    val badge_h5_url: String? = null
) : BaseBean()
