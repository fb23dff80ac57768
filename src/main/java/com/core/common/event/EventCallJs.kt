/*
 * Event that carries one method name string, which is set when it is built and cannot change.
 */
package com.core.common.event

class EventCallJs(val methodName: String):BaseEvent()
