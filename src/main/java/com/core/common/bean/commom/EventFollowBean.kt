/*
 * Carries an id together with its follow state; the id may be null.
 */
package com.core.common.bean.commom

import androidx.annotation.Keep
import com.core.common.bean.BaseBean

@Keep
data class EventFollowBean(val id: String?, val isFollow: Boolean) : BaseBean()
