/*
 * Carries a gift's id, price, name, icon and text; every field defaults to null.
 */
package com.garsavo.bean

import com.core.common.bean.BaseBean

class ExclusiveGiftMsgBean(
    val gift_id:Int?=null,
    val gift_price:Int?=null,
    val gift_name:String?=null,
    val gift_icon:String?=null,
    val content :String?=null
):BaseBean()
