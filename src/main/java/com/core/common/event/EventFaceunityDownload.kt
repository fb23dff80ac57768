package com.core.common.event

/**
 * Asks for the beauty-filter resources to be downloaded.
 */
class EventFaceunityDownload : BaseEvent()
