/*
 * Request body carrying one optional app name, which is null by default.
 */
package com.core.common.bean.member.request

import com.core.common.bean.BaseBean

data class ChangeIconRequest(val app_name: String? = null) : BaseBean()
