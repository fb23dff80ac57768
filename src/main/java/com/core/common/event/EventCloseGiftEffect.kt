package com.core.common.event

/**
 * Closes the gift effect that is playing.
 */
class EventCloseGiftEffect : BaseEvent()
