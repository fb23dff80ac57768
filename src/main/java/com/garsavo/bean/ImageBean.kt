/*
 * Bundles a read-only text content with optional additional data, a base message and two image
 * links.
 */
package com.garsavo.bean

import com.core.common.bean.BaseBean
import com.garsavo.msg.bean.Additional
import com.garsavo.msg.bean.ControlAdditionalMsg

class ImageBean(
    val content: String? = null,
    var additional: Additional? = null,
    var base_message: ControlAdditionalMsg.BaseAdditionMsg? = null,
    var emoji_url: String? = null,
    var image_url: String? = null
): BaseBean()
