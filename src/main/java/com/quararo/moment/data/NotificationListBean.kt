package com.quararo.moment.data

import com.core.common.bean.BaseBean
import java.util.ArrayList

/**
 * 通知列表返回对象
 *
 * @param is_over 是否没有数据
 * @param items 通知数据列表
 */
data class NotificationListBean(
    val is_over: Boolean? = false,
    val items: ArrayList<NotificationListItem>? = null,
    val last_id: String? = null
) : BaseBean()
