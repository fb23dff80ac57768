package com.core.common.bean.commom

import com.core.common.bean.BaseBean

/**
 * 绑定账号奖励bean
 */
class BindAccountRewardBean : BaseBean() {
    // 奖励数量
    var count: Int? = null

    // 奖励icon
    var icon_url: String? = null
}
