/*
 * Carries a single nullable chat_room_im_config string, null until assigned.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

class FamilyMessageBean : BaseBean() {
    var chat_room_im_config:String? = null
}
