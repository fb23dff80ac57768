package com.zaldanor.evbero.data.bean

import com.core.common.bean.BaseBean

/**
 * A mic layout (or room background) the owner can pick: its id, seat count and preview image.
 * isSelected is the list's selection state, not server data.
 */
class PartyConfigBean : BaseBean() {
    var id: Int? = null
    var mic_count: Int? = null
    var image_url: String? = null
    var isSelected: Boolean = false
}
