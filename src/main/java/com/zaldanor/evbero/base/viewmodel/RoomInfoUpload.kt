/*
 * Emits the bean's live_room to roomFlow, or null when bean is null.
 */
package com.zaldanor.evbero.base.viewmodel

import com.zaldanor.evbero.data.bean.NorviTraRoomBean

suspend fun roomInfoUpload(model :LiveBaseViewModel, bean: NorviTraRoomBean?) {
    model.roomFlow.emit(bean?.live_room)
}
