package com.core.common.event

/**
 * Posted by the web bridge's web_3bdffc7aecbf510f call; carries nothing.
 */
class Event3bdffc7aecbf510f : BaseEvent()
