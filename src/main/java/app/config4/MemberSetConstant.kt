package app.config4

/**
 * Mutable fields let configureMemberSetConstant assign them inside its lambda. Every field starts
 * empty.
 */
data class MemberSetConstant(
    var inviteFriendH5: String = "", // 邀请好友
    var getGoldH5: String = "", // 赚金币
    var walletH5: String = "", // 我的钱包
    var signInH5: String = "", // 每日签到
    var helpH5: String = "", // 帮助中心
    var helpFeedbackH5: String = "", // 帮助与反馈
    var redPacketH5: String = "", // 我的红包
    var goldRule: String = "", // 星钻兑换规则
    var safeGuide: String = "", // 账户与安全
    var bannerAntiFraud: String = "", // 反诈宣传片
    var earningReport: String = "", // 收益申报
    var guildManager: String = "", // 代理
    var newAnchorTask: String = "", // 新人任务
    var userTask: String = "", // 新手任务
    var trafficRank: String = "", // 流量指数排行
    var level: String = "", // CP等级
    var intimacy: String = "", // CP头像框
    var wealthLevel: String = "", // 财富等级

)
