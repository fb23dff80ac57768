/*
 * Holds a hint message's two audience texts and its display styling, and picks which text a given
 * user sees.
 */
package com.garsavo.bean

import com.core.common.bean.BaseBean
import text.StringUtils

data class HintBean(
    //文本消息内容
    var member_content:String?=null,
    var target_content:String?=null,
    var show_type:Int=0,
    //列表消息内容预览
    var hint_preview:String?=null,
    //背景色
    var bg_color:String?=null,
    //文字颜色
    var text_color:String?=null,
    //icon地址
    var icon_url:String?=null,
    //跳转地址
    var link_url:String?=null,
    //按钮文字
    var link_content:String?=null,

    val action_type:String?=null,
    val android_action:String?=null,
    val extra:String?=null
):BaseBean(){



    /**
     * Returns an empty string when StringUtils.isEmpty flags userId; otherwise member_content if
     * userId equals memberId, else target_content, either of which may be null.
     */
    fun getHintContent( userId:String?,memberId:String):String?{
        if(StringUtils.isEmpty(userId)){
            return ""
        }
        return if(userId==memberId){
            member_content
        }else{
            target_content
        }
    }

}
