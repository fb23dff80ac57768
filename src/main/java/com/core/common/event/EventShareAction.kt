/*
 * Event that carries a non-null shareAction string, which can be changed after it is built.
 */
package com.core.common.event

class EventShareAction(var shareAction: String) : BaseEvent()
