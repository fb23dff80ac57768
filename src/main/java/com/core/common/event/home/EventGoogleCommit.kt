/*
 * Wraps one non-null MsgContent; @Keep keeps this class from being removed by code shrinking.
 */
package com.core.common.event.home

import androidx.annotation.Keep
import com.core.common.bean.msg.MsgContent
import com.core.common.event.BaseEvent

@Keep
class EventGoogleCommit(
    val msgContent: MsgContent
) : BaseEvent()
