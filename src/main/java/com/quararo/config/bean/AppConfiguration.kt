package com.quararo.config.bean

import androidx.annotation.Keep

/**
 * @describe 配置
 **/
@Keep
class AppConfiguration(
    var iwee_internationalization: LinkedHashMap<String, String>? = null, // IWEE国际化名称
    /**
     * 注册页已解绑账号弹窗开关
     */
    var iwee_show_unbind_register: String? = null,
    var video_match_interval_time: Int? = null,  //视频间隔时间
    var video_recommend_anchor_setting: VideoRecommendAnchorConfig? = null,  //视频推荐模型配置
    var face_bundle_config: FaceBundleConfig? = null,  //每个人人脸id对应的道具zip包
    var face_processor_config: FaceBundleConfig? = null,  //美颜道具资源
    var check_anchor_face_limit: Int? = null,  //能否使用视频
    var app_login_verify: Int? = null,  //帐号密码有效性校验
    var check_anchor_operation_limit: Int? = 30, //设置开播间隔
    var anchor_status_confirm_time: Int? = null, //主播前后台切换上报周期
    var enter_home_show_video: EnterHomeShowVideo? = null,  //进入app是否自动打招呼
    var video_pop_page_limit: List<String>? = null,  //视频弹窗的页面过滤
    var video_pop_config: VideoPopConfig? = null,  //视频弹窗配置
    var faceunity_bundle_config: FaceBundleConfig? = null, //faceunity
    var online_status_config: OnlineStatusConfig? = null, //在线提示
    var cdnlist: List<CheckCdnConfig>? = null,
    var party_living_page: List<String>? = null, //开启全互动AI小弹窗开关
    var event_report_config: EventReportConfig? = null,   //event上报的采样率
    var msg_intimacy_show_level: Int = 1,  //消息详情亲密度展示等级
    var filter_brand: List<String>? = null,  //需要过滤的品牌
    var insufficient_balance_introduce: Int? = null,    //余额不足拦截
    var in_msg_box_setting: InMsgBoxConfig? = null,  //私信时间漏斗
    var zy_im_apm: Int? = null, //IM超时、掉线监控，监控模块埋点
    var google_server_client_id: String? = null,
    var gift_panel_style_test: List<Int>? = null  //礼物面板竖版分流的uid尾号
)
