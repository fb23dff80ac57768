/*
 * Holds a video hint's per-audience texts and sources, extra data and bubble, and builds the text
 * one user sees by adding that audience's source on a new line.
 */
package com.garsavo.bean

import com.core.common.bean.BaseBean
import text.StringUtils
import com.garsavo.msg.bean.Additional
import com.garsavo.msg.bean.BubbleBean

data class HintVideoBean(
    var member_content:String?=null,
    var target_content:String?=null,
    var member_source:String?=null,
    var target_source:String?=null,
    var additional: Additional?=null,
    val chat_bubble:BubbleBean?=null,
    val mode:Int?=0
):BaseBean(){

    fun getHintContent(userId:String?,memberId:String):String?{
        if(StringUtils.isEmpty(userId)){
            return ""
        }

        // With userId "a", memberId "a", member_content "Hi" and member_source "x", the result is
        // "Hi\nx"; the string templates render a null content as "null".
        return if(userId==memberId){
            if (StringUtils.isEmpty(member_source)){
                member_content
            }else{
                "$member_content"+"\n"+"$member_source"
            }
        }else{
            if (StringUtils.isEmpty(target_source)){
                target_content
            }else{
                "$target_content"+"\n"+"$target_source"
            }

        }

    }
}
