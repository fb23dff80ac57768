package com.garsavo.bean.net

import com.core.common.bean.BaseBean

/**
 * Answer of the call-record unread request; callers only pass it on as a whole.
 */
class CallRecordUnread : BaseBean()
