/*
 * The nullable operateType has no default, so callers must pass a value, even if that value is
 * null.
 */
package com.core.common.event

class EventOperateType(val operateType: String?): BaseEvent()
