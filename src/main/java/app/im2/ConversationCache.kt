/*
 * Keeps per-conversation member statuses and rewards in memory. They are filled in bulk from lists
 * and read back by conversation id, and clearAll empties all four maps.
 */
package app.im2

import com.garsavo.bean.net.MemberExtendBean
import com.garsavo.bean.net.RewardBean
import java.util.HashMap

object ConversationCache {
    // 成员状态缓存
    private val memberStatusMap = HashMap<String, MemberExtendBean.MemberStatusBean>()

    // 计数缓存
    private val counts = HashMap<String, Int>()

    // 奖励信息
    private val rewardMap = HashMap<String, RewardBean>()

    // 标志位
    private val flagMap = HashMap<String, Boolean>()

    /**
     * A null id finds nothing, because records with a null id are stored under the empty string.
     */
    fun getMemberStatus(conversationId: String?): MemberExtendBean.MemberStatusBean? = memberStatusMap[conversationId]

    fun getReward(conversationId: String): RewardBean? = rewardMap[conversationId]

    fun clearAll() {
        memberStatusMap.clear()
        counts.clear()
        rewardMap.clear()
        flagMap.clear()
    }

    fun cacheMemberStatuses(records: List<MemberExtendBean.MemberStatusBean>) {
        for (item in records) {
            // A record with a null id is stored under the empty-string key, so each later null-id
            // record replaces the one before.
            memberStatusMap[item.id ?: ""] = item
        }
    }

    fun cacheRewards(records: List<RewardBean>) {
        for (item in records) {
            rewardMap[item.con_id ?: ""] = item
        }
    }
}
