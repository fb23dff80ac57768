package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * @Description 用户信息
 *
 */
class InformationBean(
    var type: Int = 0,
    var message: String = "",
    var sex: Int = 0,
    var birthday: String ?= null,
    var purpose_icon: String ?= null
) : BaseBean()
