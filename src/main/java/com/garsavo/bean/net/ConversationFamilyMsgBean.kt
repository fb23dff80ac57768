/*
 * Holds a nullable list of family messages plus an is_over flag that defaults to false.
 */
package com.garsavo.bean.net

import com.core.common.bean.BaseBean
import com.core.common.bean.family.FamilyMsgBean

data class ConversationFamilyMsgBean(
    var is_over: Boolean? = false,
    var msg_list: MutableList<FamilyMsgBean>? = null
) : BaseBean()
