package com.core.common.event

/**
 * A purchase succeeded; isGoogle tells a Google Play purchase from another payment.
 */
class EventBillingSuccess(val isGoogle: Boolean) : BaseEvent()
