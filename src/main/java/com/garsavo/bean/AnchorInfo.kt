/*
 * Immutable holder pairing an optional video and an optional picture, both defaulting to null.
 */
package com.garsavo.bean

import com.core.common.bean.BaseBean
import com.core.common.bean.member.Picture
import com.core.common.bean.member.Video

data class AnchorInfo(val video: Video? = null,val picture: Picture? = null):BaseBean() {
}
