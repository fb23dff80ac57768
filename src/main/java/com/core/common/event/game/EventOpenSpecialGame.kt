/*
 * Carries a nullable game id and a nullable room id; either may be absent.
 */
package com.core.common.event.game

import com.core.common.event.BaseEvent

class EventOpenSpecialGame(
    val gameId: String?,
    val roomId: Int?
) : BaseEvent()
