package com.obrovan.base.miim.im.bean

/** The IM auth answer: whether IM is on, the long-link config (JSON) and the IM token. */
class ZyIMTokenConfig {
    var zy_im_open: Boolean? = null
    var zy_im_config: String? = null
    var zy_token: String? = null
}
