package com.core.im.common.bean

import com.core.common.bean.BaseBean

/**
 * Sending options of an IM message.
 */
class ImCustomMessageConfig : BaseBean()
