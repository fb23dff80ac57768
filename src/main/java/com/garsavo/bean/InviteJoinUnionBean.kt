/*
 * Data class pairing read-only content and invite_code with a reassignable base_message; equals
 * and copy cover all three.
 */
package com.garsavo.bean

import com.core.common.bean.BaseBean
import com.garsavo.msg.bean.ControlAdditionalMsg

data class InviteJoinUnionBean(val content: String? = null,
                               val invite_code : Int? = null,
                               var base_message: ControlAdditionalMsg.BaseAdditionMsg? = null,
                               ): BaseBean()
