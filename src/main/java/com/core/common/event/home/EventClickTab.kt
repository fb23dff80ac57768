/*
 * Carries one non-null tab name string, with no default, so every sender must supply it.
 */
package com.core.common.event.home

import com.core.common.event.BaseEvent

class EventClickTab(val tabName: String) : BaseEvent()
