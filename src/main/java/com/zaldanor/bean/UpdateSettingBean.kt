package com.zaldanor.bean

import com.core.common.bean.BaseBean

/**
 * App-update setting: whether an update is rolled out to this member (update_rate) and its
 * level.
 */
class UpdateSettingBean(
    var update_level: Int? = null,
    var update_rate: Boolean? = null
) : BaseBean()
