package com.quararo.moment.data

import com.core.common.event.BaseEvent

/** A moment's comment count changed. */
class EventRefreshComment(val momentId: Int?, val commentCount: Int) : BaseEvent()

/**
 * The feed should load again (after a publish): the member's own list, and, as a kind of
 * [EventRefreshMomentTab], the moment tab's visible list too.
 */
class EventRefreshMoment : EventRefreshMomentTab()

/** The moment tab should load again. */
open class EventRefreshMomentTab : BaseEvent()
