package com.core.common.event

/**
 * Dismisses the dialog that is showing.
 */
class EventDismissDialog : BaseEvent()
