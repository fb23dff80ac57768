package com.core.common.bean.live

import com.core.common.bean.BaseBean

/**
 * Texts of the dialog shown when an anchor has reached a work limit; a null text falls back to
 * the app's own string.
 */
class AnchorLimitTips(
    var title: String? = null,
    var body: String? = null,
    var cancel: String? = null,
    var confirm: String? = null
) : BaseBean()
