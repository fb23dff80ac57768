package com.garsavo.bean

import com.core.common.bean.BaseBean

/**
 * The extra JSON of a team card message: the activity it advertises.
 */
class MsgExtraBean(val activity_name: String? = null) : BaseBean()
