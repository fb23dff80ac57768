package com.core.common.event

/**
 * Starts a Google Play purchase of the product given as JSON.
 */
class EventGooglePlayPay(val data: String?, val skuName: String? = null) : BaseEvent()
