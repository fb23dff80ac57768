/*
 * Event that carries one Int state, which is set when it is built and cannot change.
 */
package com.core.common.event

class EventScrollState(val state: Int): BaseEvent() {
}
