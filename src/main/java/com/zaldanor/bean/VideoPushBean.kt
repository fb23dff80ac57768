package com.zaldanor.bean

import com.garsavo.bean.InviteMember

/**
 * The extend_data of a VideoCall push: the call's status (0 while ringing) and the caller.
 */
class VideoPushBean {
    var status: Int? = null
    var member_info: InviteMember? = null
}
