package com.core.common.event

/**
 * Closes the open web-view dialog.
 */
class EventWebViewDialogClose : BaseEvent()
