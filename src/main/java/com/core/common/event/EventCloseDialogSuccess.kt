/*
 * Event with an optional type string, which stays null when the event is built with no arguments.
 */
package com.core.common.event

class EventCloseDialogSuccess(var type: String? = null): BaseEvent() {
}
