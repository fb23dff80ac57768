package reward

import ua.c_2

/**
 * 道具类型
 */
enum class RewardType(val value: String) {

    //货币
    @c_2("Coin")
    RewardTypeCoin("Coin"),

    //豆豆
    @c_2("Bean")
    RewardTypeBean("Bean"),

    //消息卡
    @c_2("MessageCard")
    RewardTypeMessageCard("MessageCard"),
    //1v1私聊卡
    @c_2("PrivateCall1v1Card")
    RewardTypePrivateCall1v1Card("PrivateCall1v1Card"),
    //头像框
    @c_2("AvatarFrame")
    RewardTypeAvatarFrame("AvatarFrame"),
    //进场特效
    @c_2("EnterEffect")
    RewardTypeEnterEffect("EnterEffect"),

    //贵族坐骑
    @c_2("EnterCar")
    RewardTypeEnterCar("EnterCar"),

    //聊天气泡
    @c_2("ChatBubble")
    RewardTypeChatBubble("ChatBubble"),
    //房间聊天气泡
    @c_2("RoomChatBubble")
    RewardTypeRoomChatBubble("RoomChatBubble"),
    //语聊麦位动效
    @c_2("MicAnimation")
    RewardTypeMicAnimation("MicAnimation"),
    //红包封面
    @c_2("RedEnvelope")
    RewardTypeRedEnvelope("RedEnvelope"),

    //个人资料页特效
    @c_2("ProfilePageEffect")
    RewardTypeProfilePageEffect("ProfilePageEffect"),

    //卡片美化
    @c_2("CardSkin")
    RewardTypeCardSkin("CardSkin"),
    /**
     * As with every constant here, the c_2 name and the value carry the same string, so change
     * both together.
     */
    @c_2("Gift")
    RewardTypeGift("Gift"),

    /// 靓号
    @c_2("BeautifulNumber")
    RewardTypeBeautifulNumber("BeautifulNumber"),
    /**
     * GardenPromotion and GardenSecurity keep the same pairing of annotation name and value.
     */
    @c_2("GardenPromotion")
    RewardTypeGardenPromotion("GardenPromotion"),
    /// 金币
    @c_2("GardenGold")
    RewardTypeGardenGold("GardenGold"),
    /**
     * The semicolon ends the constant list, so new constants go before it.
     */
    @c_2("GardenSecurity")
    RewardTypeGardenSecurity("GardenSecurity");

}
