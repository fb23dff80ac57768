/*
 * Wraps a nullable list of PartyFootPrint entries with a title, total count, content and
 * completion flag.
 */
package com.core.common.norvitra.bean

import com.core.common.bean.BaseBean
import java.util.ArrayList

class PartyFootPrintList : BaseBean() {
    var is_over: Boolean? = null
    var title: String? = null
    var total_num: Int? = null
    var friends: ArrayList<PartyFootPrint>? = null
    var content :String?=null
}
