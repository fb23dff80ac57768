package com.core.common.event.member

import com.core.common.event.BaseEvent

/**
 * Closes the report dialog.
 */
class ReportCloseDialogEvent : BaseEvent()
