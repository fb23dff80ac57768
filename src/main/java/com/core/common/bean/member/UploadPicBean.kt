/*
 * Carries one mutable, nullable path string that starts out null.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

data class UploadPicBean(var path: String? = null) : BaseBean()
