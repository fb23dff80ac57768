package com.quararo.moment.data

import android.net.Uri
import com.core.common.bean.BaseBean

/**
 * 内容对象字段
 *
 * @param file_type 内容类型
 */
data class MomentMediaBean(
    var file_type: Int=0,
    var file_path: String?=null,
    var uri: Uri?=null,
    var pic_url: String?=null,
    var video_url: String?=null,
    var hasUpload: Boolean=false,
    var isSelected: Boolean=false,
    val width: Int?=null,
    val height: Int?=null
): BaseBean()
