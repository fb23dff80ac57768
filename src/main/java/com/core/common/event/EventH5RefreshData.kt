package com.core.common.event

/**
 * Asks the open H5 page to reload its data.
 */
class EventH5RefreshData : BaseEvent()
