package com.core.common.event.live

import com.core.common.event.BaseEvent

/**
 * Plays the named sound effect in the room.
 */
class EventPlayAudio(val fileName: String?) : BaseEvent()
