package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * A member's recorded voice signature.
 */
class AudioSign(var url: String? = null) : BaseBean()
