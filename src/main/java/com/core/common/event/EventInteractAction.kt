/*
 * Event that carries an action string, which cannot change after it is built.
 */
package com.core.common.event

class EventInteractAction(val action: String): BaseEvent() {
}
