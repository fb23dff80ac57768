package com.business.gift.panel.bean

import com.core.common.bean.BaseBean
import com.core.common.bean.gift.Gift

/**
 * Both lists stay null when the response omits them, so callers must null-check first.
 */
class GiftResponse : BaseBean() {
    var boxes: MutableList<Box>? = null
    var package_gifts: MutableList<Gift>? = null

    /**
     * 礼物盒
     * @property id String?
     * @property name String?
     * @property gifts List<Gift>?
     * @property box_type Int?
     */
    data class Box(
        var id: String? = null,
        var name: String? = null,
        var gifts: MutableList<Gift>? = null,
        var box_type: Int? = null,
    ) : BaseBean()
}
