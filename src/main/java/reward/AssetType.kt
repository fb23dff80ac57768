/*
 * Names asset kinds, and Gson reads the same strings that the values hold.
 */
package reward

import com.google.gson.annotations.SerializedName

enum class AssetType(val value: String) {

    @SerializedName("Coin")
    Coin("Coin"),
    @SerializedName("Bean")
    Bean("Bean"),
    /**
     * Lowercase coin is a separate Gson name from Coin, because name matching is case-sensitive.
     */
    @SerializedName("coin")
    GardenCoin("coin"),
    @SerializedName("GardenGold")
    GardenGold("GardenGold"),
    @SerializedName("MessageCard")
    MessageCard("MessageCard"),
    /// 接受1对1视频邀请卡
    @SerializedName("PrivateCall1v1Card")
    PrivateCall1v1Card("PrivateCall1v1Card");

}
