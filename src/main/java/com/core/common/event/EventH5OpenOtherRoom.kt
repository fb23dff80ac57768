/*
 * Data class, so its equality, hashCode and toString come from partyInfo, which defaults to null.
 */
package com.core.common.event

import com.core.common.bean.member.PartyInfo

data class EventH5OpenOtherRoom(val partyInfo: PartyInfo? = null): BaseEvent()
