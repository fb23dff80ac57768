package live

import com.core.common.bean.member.RtcServerBean
import com.core.rtc.config.VideoEncoderConfig

/**
 * Builds the RTC video encoder settings from the room's RTC server entry of this member. A width of
 * 0 (none sent) leaves the size to the caller.
 */
object VideoEncoderFactory {

    fun create(server: RtcServerBean): VideoEncoderConfig = VideoEncoderConfig(
        bitrate = server.bitrate,
        frame_rate = server.frame_rate,
        width = server.width,
        height = server.height,
        net_limit = server.net_limit,
        reduce_audio = server.reduce_audio,
        auto_resolution = server.auto_resolution,
        promote_first_frame = server.promote_first_frame,
        enable_h265 = server.enable_h265 ?: 0,
        upload_log = server.upload_log ?: 0,
        enable_pvc = server.enable_pvc ?: 0,
        enable_sr = server.enable_sr ?: 0,
        agora_config = server.agora_config,
        audio_scenario = server.audio_scenario ?: 0,
        prefer_software = server.prefer_software ?: false,
        enable_capture = server.enable_capture ?: 0
    )
}
