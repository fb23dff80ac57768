/*
 * Carries one member's intimacy-level data: the level and intimacy count, feature permission
 * flags, the minimum level for each feature, diamond progress toward the next level, and display
 * links and icons. showIntimacy derives display visibility from intimacy_value and
 * interaction_days.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean
import text.StringUtils

/**
 * Every field has a default, so an instance can be built with no arguments; intimacy and
 * is_new_intimacy are var, and changing them changes the data class's equals and hashCode.
 */
data class LevelIntimacy(
        val level:Int = 0,
        var intimacy:Long = 0L,
        val next_level_intimacys:Int = 0,
        val intimacy_tips:Int = 0,
        val can_send_pic_msg:Boolean = false,
        val can_send_private_pic_msg:Boolean = false,
        val can_audio_call:Boolean = false,
        val can_call:Boolean = false,
        val limit_1v1_video:Boolean = false,
        val can_send_gift:Boolean = false,
        val can_set_remark:Boolean = false,

        val audio_call_intimacy_level: Int? = null,//语音通话亲密度等级限制

        val call_1v1_intimacy_level: Int? = null,//视频通话亲密度等级限制

        val send_pic_msg_intimacy_level: Int? = null,//原图最低等级限制

        val send_private_pic_msg_intimacy_level: Int? = null,//私照最低等级限制

        val set_remark_intimacy_level: Int? = null,////昵称备注最低等级限制

        val consume_diamonds: Int? = null,//当前等级总消耗钻石数

        val next_level_diamonds: Int? = null,//下一等级的钻石门槛

        val next_level: Int? = null,//下一等级

        val level_icon: String? = null,//当前等级icon

        val level_h5: String? = null,//当前等级h5

        val show_whatsapp:Boolean = false,
        val intimacy_value:String?= null,
        val interaction_days:Int? = null,// 超过0表示展示

        val badge_icon_url:String? = null, // 徽章icon url
        val interaction_status:Int? = null,
        val link_url:String? = null, // 跳转连接

        var is_new_intimacy:Int? = null
) : BaseBean() {

        /**
         * Returns true whenever StringUtils.isEmpty does not report intimacy_value as empty;
         * otherwise the result depends only on interaction_days.
         */
        fun showIntimacy():Boolean{
                if (StringUtils.isEmpty(intimacy_value)){
                        // A null interaction_days counts as 0, so null or 0 gives false and 3
                        // gives true.
                        return if ((interaction_days?:0)>0){
                                true
                        }else{
                                false
                        }
                }
                return true
        }

}
