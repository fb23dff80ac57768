/*
 * Mutable voice-message holder: Gson fills audio_id from the JSON key "id", and duration defaults
 * to 0.
 */
package com.garsavo.bean

import com.core.common.bean.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * @description 语音消息实体
 */
class AudioBean:BaseBean() {
    var content:String? = null
    /** 音频id*/
    @SerializedName("id")
    var audio_id:String? = null
    /** 时长*/
    var duration = 0
    /** 提示*/
    var hint:String? = null
}
