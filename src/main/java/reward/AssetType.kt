package reward

import ua.c_2

enum class AssetType(val value: String) {

    @c_2("Coin")
    Coin("Coin"),
    @c_2("Bean")
    Bean("Bean"),
    /**
     * GardenCoin maps to lowercase "coin", so it differs from Coin only by case.
     */
    @c_2("coin")
    GardenCoin("coin"),
    @c_2("GardenGold")
    GardenGold("GardenGold"),
    @c_2("MessageCard")
    MessageCard("MessageCard"),
    /// 接受1对1视频邀请卡
    @c_2("PrivateCall1v1Card")
    PrivateCall1v1Card("PrivateCall1v1Card");

}
