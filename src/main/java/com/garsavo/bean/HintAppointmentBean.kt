/*
 * Appointment hint state: free-tag and appointment flags plus a countdown.
 */
package com.garsavo.bean

import com.core.common.bean.BaseBean

data class HintAppointmentBean(
    var showFreeTag:Boolean=false,
    var hasAppoint:Boolean=false,
    var countdown:Int=0
):BaseBean()
