/*
 * Holds a page of synced conversations; is_over defaults to false and list may be null.
 */
package com.garsavo.bean.net

import com.core.common.bean.BaseBean
import com.garsavo.database.bean.ConversationBean

data class SyncConversationBean(
    var is_over: Boolean = false,
    var list: List<ConversationBean>? = null
) : BaseBean()
