/*
 * Holds the invite-guide payload: invite and share links, plus a nested guide with counts, a
 * withdraw amount and a list of typed rewards.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean
import reward.AssetType
import com.google.gson.annotations.SerializedName

data class GardenInviteGuideBean(
    val invite_guide: InviteGuideBean? = null,
    val invite_link:String?=null,
    val share_link:String?=null

):BaseBean() {
    data class InviteGuideBean(
        val should_show:Int?=null,
        val withdraw_amount: String?=null,
        val reward_bean:Int?=null,
        val invite_count: Int?=null,
        val reward_list:List<InviteRewardBean>?=null
    ):BaseBean(){
        /**
         * reward_count is non-null and defaults to 0, while every other field here defaults to
         * null.
         */
        data class InviteRewardBean(
            @SerializedName("reward_type")
            val reward_type: AssetType? = null,
            val reward_count: Long = 0,
            val icon_url: String? = null
        ):BaseBean()
    }
}
