package com.zaldanor.bean

import com.core.common.bean.BaseBean

/**
 * Body of a push-event report.
 */
class PushEventRequest : BaseBean()
