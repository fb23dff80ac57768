package reward

import com.google.gson.annotations.SerializedName

/**
 * 道具类型
 */
enum class RewardType(val value: String) {

    //货币
    @SerializedName("Coin")
    RewardTypeCoin("Coin"),

    //豆豆
    @SerializedName("Bean")
    RewardTypeBean("Bean"),

    //消息卡
    @SerializedName("MessageCard")
    RewardTypeMessageCard("MessageCard"),
    //1v1私聊卡
    @SerializedName("PrivateCall1v1Card")
    RewardTypePrivateCall1v1Card("PrivateCall1v1Card"),
    //头像框
    @SerializedName("AvatarFrame")
    RewardTypeAvatarFrame("AvatarFrame"),
    //进场特效
    @SerializedName("EnterEffect")
    RewardTypeEnterEffect("EnterEffect"),

    //贵族坐骑
    @SerializedName("EnterCar")
    RewardTypeEnterCar("EnterCar"),

    //聊天气泡
    @SerializedName("ChatBubble")
    RewardTypeChatBubble("ChatBubble"),
    //房间聊天气泡
    @SerializedName("RoomChatBubble")
    RewardTypeRoomChatBubble("RoomChatBubble"),
    //语聊麦位动效
    @SerializedName("MicAnimation")
    RewardTypeMicAnimation("MicAnimation"),
    //红包封面
    @SerializedName("RedEnvelope")
    RewardTypeRedEnvelope("RedEnvelope"),

    //个人资料页特效
    @SerializedName("ProfilePageEffect")
    RewardTypeProfilePageEffect("ProfilePageEffect"),

    //卡片美化
    @SerializedName("CardSkin")
    RewardTypeCardSkin("CardSkin"),
    /**
     * As with every constant here, the @SerializedName name and the value carry the same string, so change
     * both together.
     */
    @SerializedName("Gift")
    RewardTypeGift("Gift"),

    /// 靓号
    @SerializedName("BeautifulNumber")
    RewardTypeBeautifulNumber("BeautifulNumber"),
    /**
     * GardenPromotion and GardenSecurity keep the same pairing of annotation name and value.
     */
    @SerializedName("GardenPromotion")
    RewardTypeGardenPromotion("GardenPromotion"),
    /// 金币
    @SerializedName("GardenGold")
    RewardTypeGardenGold("GardenGold"),
    /**
     * The semicolon ends the constant list, so new constants go before it.
     */
    @SerializedName("GardenSecurity")
    RewardTypeGardenSecurity("GardenSecurity");

}
