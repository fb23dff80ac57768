package com.core.common.event.member

import com.core.common.event.BaseEvent

/**
 * The not-enough-coins dialog was closed.
 */
class NoCoinDialogCloseEvent : BaseEvent()
