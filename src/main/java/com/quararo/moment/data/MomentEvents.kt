package com.quararo.moment.data

import com.core.common.event.BaseEvent

/** A moment's comment count changed. */
class EventRefreshComment(val momentId: Int?, val commentCount: Int) : BaseEvent()

/** The feed should load again (after a publish or delete). */
class EventRefreshMoment : BaseEvent()

/** The moment tab should load again. */
class EventRefreshMomentTab : BaseEvent()
