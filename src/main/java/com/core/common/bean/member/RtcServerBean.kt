package com.core.common.bean.member

import androidx.annotation.Keep
import com.core.common.bean.BaseBean

/**
 * RTC服务器配置参数
 */
@Keep
class RtcServerBean : BaseBean() {
    var which: String? = null // 分组标识
    var channel_id: String? = null // 频道id
    var access_token: String? = null // 服务器验证token
    var width: Int = 0
    var height: Int = 0
    var pull_url: String? = null // 观看拉流地址
    var push_url: String? = null // 主播推流地址
    var bitrate = 0
    var frame_rate = 0
    var video_options: ArrayList<VideoOption>? = null // 视频大小质量可选项列表
    /**
     * Defaults to 1 when the field is unset.
     */
    var rtc_type: Int = 1 // 声网1 or 即构2
    var agora_config: ArrayList<String>? = null // 声网配置列表

    // state
    var auto_resolution = 0 // 开启自动分辨率
    var promote_first_frame = 0 // 加快出第一帧
    var reduce_audio = 0 // 降噪
    var net_limit = 0 // 网络受限
    /**
     * Nullable, unlike the state flags above, so null stays distinct from a zero score.
     */
    var device_score_norm: Int? = null // 本地设备评分
    var net_quality_norm: Float? = null // 网络峰值标准化

    // 房间配置信息
    var hd_switch: Int? = 0 // 1可以切换视频流 0不可切
    var enable_h265: Int? = 0 // 1开启硬解 0关闭
    var upload_log: Int? = 0 // 1实时上传日志 0不传
    var enable_pvc: Int? = 0 // 1开启视频降噪 0关闭
    var enable_sr: Int? = 0 // 1开启视频超分 0关闭
    var audio_scenario: Int? = 0 // 0默认 1语音场景 声网专用
    var prefer_software: Boolean? = false // 是否优先软解 true 优先软解
    var enable_capture: Int? = 0 // 强制上报播放质量
    var preview_optimize: Int? = 0 // 预览解码优化开关
}
