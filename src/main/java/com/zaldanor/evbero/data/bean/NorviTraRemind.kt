package com.zaldanor.evbero.data.bean

import com.core.common.bean.BaseBean

/**
 * A game guide pushed into a room: title, icon and button texts, and the guide's body lines.
 */
class NorviTraRemind : BaseBean() {
    var title: String? = null
    var icon: String? = null
    var button: String? = null
    var confirm: String? = null
    var good_tips: String? = null
    var body: ArrayList<String>? = null
}
