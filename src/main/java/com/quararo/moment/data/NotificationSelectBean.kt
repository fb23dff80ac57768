package com.quararo.moment.data

import com.core.common.bean.BaseBean

/**
 * 类型选择列表展示对象
 */
data class NotificationSelectBean(
    var icon: Int,
    var showType: String,
    var notificationType: String,
    var isSelected: Boolean = false
) : BaseBean()
