/*
 * Describes the next reward box tier; both durations are in seconds, and every field stays null
 * until set.
 */
package com.core.common.bean.anchor

import com.core.common.bean.BaseBean

data class AnchorTimeBox(
    var reward_duration: Int? = null, //下一档目标时长(秒)
    var current_duration: Int? = null, //有效累计时长(秒)
    var reward_id: String? = null, //礼盒ID
    var reward_desc: String? = null, //礼盒说明
    var reward_type: Int? = null, //礼盒资源类型
    var reward_bean: String? = null, //礼盒资源
) : BaseBean()
