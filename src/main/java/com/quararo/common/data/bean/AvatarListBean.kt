/*
 * Holds one page of members and a flag for whether the list is over.
 */
package com.quararo.common.data.bean

import com.core.common.bean.BaseBean
import java.util.ArrayList

data class AvatarListBean(
    val is_over: Boolean? = null,
    val member_list: ArrayList<AvatarListItem>? = null
): BaseBean()
