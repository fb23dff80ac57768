package com.core.common.event

/**
 * Closes a party-room panel; type names which one.
 */
class NorviTraAcceptCloseEvent(val type: Int) : BaseEvent()
