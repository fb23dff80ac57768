/*
 * Pairs the box image just earned with the next AnchorTimeBox tier, which may be null.
 */
package com.core.common.bean.anchor

import com.core.common.bean.BaseBean

data class AnchorTimeBoxReward(
    var reward_img: String? = null, //本次获得宝箱图
    var next_reward: AnchorTimeBox? = null, //下一档礼盒奖励
) : BaseBean()
