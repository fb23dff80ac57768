package com.core.common.event

import java.io.Serializable

/**
 * Base of the app's EventBus events; subscribers match on the concrete class.
 */
open class BaseEvent : Serializable
