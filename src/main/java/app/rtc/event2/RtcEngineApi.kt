package app.rtc.event2

import rtc.AgoraRole
import rtcmodel.ChannelOptions
import android.view.TextureView
import com.core.rtc.config.VideoEncoderConfig

/**
 * Engine operations the app calls. Methods returning Int hand back a status code, while those
 * returning Unit give the caller no result to check.
 */
interface RtcEngineApi {


    /**
     * 获取sdk版本
     *
     */
    fun getSdkVersion2(): Int


    /**
     * 视频编码配置
     * @param config 配置
     */
    fun setVideoEncoderConfig(config: VideoEncoderConfig?): Int

    /**
     * 获取麦克风音量最大值
     */
    fun getMaxVolume(): Int

    /**
     * 开启关闭人脸检测
     * @param enable true开启，false关闭
     */
    fun enableFaceDetection(enable: Boolean)


    /**
     * 切换听筒扬声器
     * @param enabled true扬声器 false听筒
     */
    fun setSpeakerphoneEnabled(enabled: Boolean): Int


    /**
     * 当前是否为扬声器
     */
    fun isSpeakerphoneEnabled(): Boolean


    /**
     * 输出日志等级
     */
    fun setLogLevel(level: Int)


    /**
     * 配置视频分辨率
     */
    fun configureVideoProfile(width: Int, height: Int, landscape: Boolean): Int

    /**
     * 打开关闭音频
     */
    fun enableLocalAudio(mute: Boolean): Int


    /**
     * 打开关闭静音
     * true 为静音，false 不为静音。
     */
    fun muteLocalAudioStream(mute: Boolean): Int


    /**
     * 屏蔽/取消屏蔽本地视频流
     */
    fun muteLocalVideoStream(mute: Boolean): Int

    /**
     * 对摄像头前后摄像头的切换
     */
    fun switchCamera()

    /**
     * This returns nothing, so the caller cannot tell from this call whether publishing changed.
     */
    fun updatePublishCameraTrack(publish: Boolean)


    /**
     * This returns nothing, and this interface gives no status for it.
     */
    fun skipFaceUnity(skip: Boolean)


    /**
     * 音频模式
     */
    fun setAudioProfileScenario(profile: Int, scenario: Int, recordingQuality: Int)


    /**
     * 音频高音质
     * @param hifi true 高音质，false普通
     */
    fun setHighQualityAudio(hifi:Boolean)


    /**
     * 打开录屏
     * @param filePath 录屏文件路径+名称 String。
     */
    fun startRecordingService(filePath: String?): Int


    /**
     * 更改音频路由
     */
    fun setAudioRoute(route: Int)


    /**
     * 更改角色
     */
    fun updateClientRoleType(roleType: AgoraRole)

    /**
     * 获取当前链接状态
     */
    fun getConnectionState(): Int


    /**
     * 远端用户发布流不再接收
     * @param uid 远端
     * @param muted true 拒收，false 留收
     */
    fun muteRemoteAudioStream(uid: Int, muted: Boolean): Int


    /**
     * 启动本地视频
     * @param view
     * @param channelId
     * @param rtcUid
     */
    fun setupLocalVideo(
        view: TextureView,
        channelId: String?,
        rtcUid: Int
    ): Int

    /**
     * 设置本地视图
     * 启动本地视频
     * @param view
     * @param channelId
     * @param rtcUid
     */
    fun setupLocalVideoView(view: TextureView, channelId: String?, rtcUid: Int): Int


    /**
     * 启动远端视频视图
     * @param view
     * @param channelId
     * @param uid
     */
    fun setupRemoteVideo(
        view: TextureView,
        channelId: String?,
        uid: Int,
        rtcUid: Int
    ): Int


    /**
     * 加入频道回调
     */
    fun joinChannelWithCallback(
        channelId: String?,
        accessToken: String?,
        uid: Int,
        options: ChannelOptions
    )

    /**
     * 加入语聊
     * @param token 必传
     * @param uid 必传
     */
    fun joinChannelEx(token: String?, channelId: String?, uid: Int)


    /**
     * 离开语聊
     * @param channelId 必传
     * @param uid 必传
     */
    fun leaveChannelEx(channelId: String?, uid: Int)

    /**
     * 启动本地视频预览。
     */
    fun startPreview(): Int

    /**
     * 停止本地视频预览。
     */
    fun stopPreview(): Int


    /**
     * 加入语聊
     * @param token 必传
     */
    fun joinChannel(token: String?): Int


    /***
     * 设置mic音量
     */
    fun adjustRecordingSignalVolume(level: Int): Int


    /**
     * 设置播放音量
     */
    fun adjustPlaybackSignalVolume(level: Int): Int


    /**
     * 离开语聊
     */
    fun leaveChannel(): Int


    /**
     * 启用语聊视频
     */
    fun enableVideo(enabled: Boolean): Int


    /**
     * 关闭视频
     */
    fun disableVideo()

    /**
     * 设置音乐播放音量
     */
    fun setAudioMixingVolume(volume: Int): Int

    /**
     * 调整音乐播放音量
     */
    fun adjustAudioMixingVolume(volume: Int)


    /**
     * 开启双流模式
     */
    fun enableDualStream()

    /**
     * 恢复audio播放
     */
    fun resumeAudioMixing()


    /**
     * 播放声音
     * @param soundId
     * @param filePath
     * @param loopCount
     * @param pitch
     */
    fun playEffect(soundId: Int,
                   filePath: String?,
                   loopCount: Int,
                   pitch: Double,
                   pan: Double,
                   gain: Double,
                   isPublishBoolean: Boolean): Int


    /**
     * 暂停audio播放
     */
    fun pauseAudioMixing()


    /**
     * 调用 startAudioMixing 开始播放后，即调用 stopAudioMixing 停止播放。
     */
    fun stopAudioMixing()


    /**
     * 开启音乐播放
     * @param filePath
     */
    fun startAudioMixing(
        filePath: String,
        loopback: Boolean,
        replace: Int,
        cycle: Int
    ): Int


    /**
     * 销毁 Rtc
     */
    fun destroy()

}
