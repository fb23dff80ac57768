package com.core.rtc.config

import androidx.annotation.Keep

/**
 * 视频与音频编码参数
 */
@Keep
data class VideoEncoderConfig(
    /**
     * 码率
     */
    var bitrate: Int = 0,
    /**
     * 帧率
     */
    var frame_rate: Int = 0,

    /**
     * 分辨率：宽
     */
    var width: Int = 0,
    /**
     * 分辨率：高
     */
    var height: Int = 0,
    /**
     * 图片编码使用的宽度
     */
    var pictureWidth: Int = 640,
    /**
     * 图片编码使用的高度
     */
    var pictureHeight: Int = 480,

    /**
     * 上下行限制
     */
    var net_limit: Int = 0,

    /**
     * 减音频
     */
    var reduce_audio: Int = 0,
    /**
     * 自适应分辨率
     */
    var auto_resolution: Int = 0,

    var promote_first_frame: Int = 0,
    /**
     * 启用H265
     */
    var enable_h265: Int = 0,
    /**
     * 上传日志
     */
    var upload_log: Int = 0,

    var enable_pvc: Int = 0,
    /**
     * 是否启用超分，默认关闭
     */
    var enable_sr: Int = 0,
    /**
     * rtc sdk使用
     */
    var agora_config: ArrayList<String>? = null,
    /**
     * 是否使用自带回声消除
     */
    var sw_echo_cancel: Int = 0,
    /**
     * 音频场景
     */
    var audio_scenario: Int = 0,
    var prefer_software: Boolean = false,

    var enable_capture: Int = 0,

    /**
     * 镜像模式
     */
    var mirrorMode: Int = 0
)
