package app.config4

/**
 * All fields default to empty and are set through configureMemberConstant.
 */
data class MemberConstant(
    var memberDeleteH5: String = "", // 注销账户
    var memberCommunityGuide: String = "", // 社区指南
    var memberLuckyGiftRecord: String = "", // 幸运礼物中奖记录
    var memberLuckyGiftType: String = "", // 幸运礼物说明
    var memberCoupleSpace: String = "", // 情侣空间
    var memberTimeBox: String = "", // 时光盒子
    var memberRoomLevel: String = "", // 房间等级
    var memberRoomRankDesc: String = ""// 房间排行榜介绍
)
