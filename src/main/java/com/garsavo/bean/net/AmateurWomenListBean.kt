/*
 * Wraps a list of member status items with an is_over flag; both are nullable and mutable.
 */
package com.garsavo.bean.net

import com.core.common.bean.BaseBean

data class AmateurWomenListBean(
    var items: List<MemberExtendBean.MemberStatusBean>? = null,
    var is_over: Boolean? = null
) : BaseBean()
