/*
 * The data argument is required but may be null, while skuName defaults to null.
 */
package com.core.common.event

class EventSkuData(val data: String?, val skuName: String? = null) : BaseEvent()
