package com.core.common.event

/**
 * Posted by the web bridge's web_960711a0d164a626 call; carries nothing.
 */
class Event960711a0d164a626 : BaseEvent()
