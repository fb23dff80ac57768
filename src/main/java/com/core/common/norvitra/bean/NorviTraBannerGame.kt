package com.core.common.norvitra.bean

import com.core.common.bean.BaseBean

/**
 * The reward banners shown in a party room's game banner, in display order.
 */
class NorviTraBannerGame : BaseBean() {
    var items: ArrayList<NorviTraBannerGameDesc>? = null
}
