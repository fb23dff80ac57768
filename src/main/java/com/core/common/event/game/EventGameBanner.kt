/*
 * Carries a nullable game id as its only data for a game banner.
 */
package com.core.common.event.game

import com.core.common.event.BaseEvent

class EventGameBanner(
    val gameId: String?
) : BaseEvent()
