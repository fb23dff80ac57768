/*
 * Avatar defaults to null but the Int type is required, so callers must name type when they leave
 * avatar out.
 */
package com.core.common.event

class EventRefreshFloatView(var avatar: String? = null,var type: Int): BaseEvent() {
}
