package com.core.im.common.bean

import com.core.common.bean.BaseBean

/**
 * Chat-room extension carried by an IM message.
 */
class ImChatRoomMessageExtension : BaseBean()
