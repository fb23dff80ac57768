/*
 * Carries a video message's content, m3u8_url and pre_content along with two reassignable metadata
 * fields; every field defaults to null.
 */
package com.garsavo.bean

import com.core.common.bean.BaseBean
import com.garsavo.msg.bean.Additional
import com.garsavo.msg.bean.ControlAdditionalMsg

data class VideoBean(
    public val content: String? = null,
    public val m3u8_url: String? = null,
    public val pre_content: String? = null,
    public var additional: Additional? = null,
    public var base_message: ControlAdditionalMsg.BaseAdditionMsg? = null
) : BaseBean()
