/*
 * Carries a text message's content, translate_content, hint and chat bubble, plus attached
 * metadata; Gson reads the JSON key id into text_id, and every field defaults to null.
 */
package com.garsavo.bean

import com.core.common.bean.BaseBean
import com.garsavo.msg.bean.Additional
import com.garsavo.msg.bean.BubbleBean
import com.garsavo.msg.bean.ControlAdditionalMsg
import com.google.gson.annotations.SerializedName

data class TextBean(
    @SerializedName(value = "id") public val text_id: String? = null,
    public val content: String? = null,
    public val translate_content: String? = null,
    public val hint: String? = null,
    public var additional: Additional? = null,
    public var base_message: ControlAdditionalMsg.BaseAdditionMsg? = null,
    public val chat_bubble: BubbleBean? = null
) : BaseBean()
