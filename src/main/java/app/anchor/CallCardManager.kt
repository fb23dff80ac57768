/*
 * Decides whether the user may start a call with an anchor, using a cached CoinCount and, when
 * needed, the anchor's status from MemberRepository. Both check methods read the count through
 * fetchCoinCount(true), so they contact the server only while nothing is cached. They answer
 * through the callback with 0 (not allowed), 1 (allowed by a 1v1 card or a free anchor) or 2
 * (intimacy card for this anchor). The setters patch the cached count and record whether the video
 * card count has dropped.
 */
package app.anchor

import app.member2.MemberRepository
import text.StringUtils
import com.core.common.bean.live.LiveAnchorStatus
import com.core.common.bean.member.CoinCount

object CallCardManager {
    private var coinCount: CoinCount? = null
    private var videoCardDecreased = false

    /**
     * The LiveAnchorStatus argument is non-null only when the status query succeeded and returned
     * at least one entry.
     */
    fun checkCallAvailability(
        anchorUserId: String?,
        nickname: String? = null,
        cb: (Int, LiveAnchorStatus?) -> Unit
    ) {
        // fetch coin count first, then inspect cards & free status
        fetchCoinCount(true) { count ->
            val count1vCard = if (StringUtils.isEmpty(count?.private_call_1v1_card)) 0 else count?.private_call_1v1_card?.let { Integer.parseInt(it) } ?: 0

            // An empty or missing card field counts as 0, e.g. "" gives 0 and "3" gives 3, so any
            // positive 1v1 card count allows the call at once.
            if (count1vCard > 0) {
                cb(1, null)
            } else {
                val expCard = if (StringUtils.isEmpty(count?.private_call_exp_card)) 0 else count?.private_call_exp_card?.let { Integer.parseInt(it) } ?: 0
                // A non-null nickname triggers the status query even with no experience card, so
                // the anchor's free flag alone can allow the call.
                if (expCard > 0 || nickname != null) {
                    if (anchorUserId != null) {
                        MemberRepository.queryAnchorStatus(listOf(anchorUserId), nickname) { success, list ->
                            if (success) {
                                // A missing list, entry or free value folds to 0, so only free ==
                                // 1 yields 1.
                                val free = (list?.firstOrNull()?.free ?: 0) == 1
                                cb(if (free) 1 else 0, list?.firstOrNull())
                            } else {
                                cb(0, null)
                            }
                        }
                    } else {
                        cb(0, null)
                    }
                } else {
                    cb(0, null)
                }
            }
        }
    }

    /**
     * Same flow as checkCallAvailability, but it first returns 2 when anchorUserId appears in the
     * comma-separated intimacy_call_card list, e.g. "a1,a2" with anchorUserId "a2".
     */
    fun checkIntimacyCallAvailability(
        anchorUserId: String?,
        nickname: String? = null,
        cb: (Int, LiveAnchorStatus?) -> Unit
    ) {
        fetchCoinCount(true) { count ->
            // first check intimacy_call_card
            if (!StringUtils.isEmpty(count?.intimacy_call_card)) {
                val intimacy = count?.intimacy_call_card
                val arr = intimacy?.let { it.split(",") }
                // Matching is exact per element, so a null anchorUserId never matches, and " a2"
                // from "a1, a2" does not match "a2".
                if (arr != null && arr.contains(anchorUserId)) {
                    cb(2, null)
                    // Returning here skips the card and free-status checks.
                    return@fetchCoinCount
                }
            }

            val count1vCard = if (StringUtils.isEmpty(count?.private_call_1v1_card)) 0 else count?.private_call_1v1_card?.let { Integer.parseInt(it) } ?: 0

            if (count1vCard > 0) {
                cb(1, null)
            } else {
                val expCard = if (StringUtils.isEmpty(count?.private_call_exp_card)) 0 else count?.private_call_exp_card?.let { Integer.parseInt(it) } ?: 0
                if (expCard > 0 || nickname != null) {
                    if (anchorUserId != null) {
                        MemberRepository.queryAnchorStatus(listOf(anchorUserId), nickname) { success, list ->
                            if (success) {
                                val free = (list?.firstOrNull()?.free ?: 0) == 1
                                cb(if (free) 1 else 0, list?.firstOrNull())
                            } else {
                                cb(0, null)
                            }
                        }
                    } else {
                        cb(0, null)
                    }
                } else {
                    cb(0, null)
                }
            }
        }
    }

    /**
     * With useCache true, a cached count is returned without a network call. A failed fetch keeps
     * the old cache and passes null to the callback.
     */
    fun fetchCoinCount(useCache: Boolean = true, callback: ((CoinCount?) -> Unit)? = null) {
        if (!useCache || coinCount == null) {
            MemberRepository.getCoinCount { success, count ->
                if (success) {
                    coinCount = count
                    callback?.invoke(count)
                } else {
                    callback?.invoke(null)
                }
            }
        } else {
            callback?.invoke(coinCount)
        }
    }

    fun isVideoCardDecreased(): Boolean = videoCardDecreased

    /**
     * This setter and the ones below edit the cached CoinCount in place and do nothing while no
     * count has been fetched or set.
     */
    fun setPrivateCall1v1Card(micCardCount: String) {
        coinCount?.private_call_1v1_card = micCardCount
    }

    fun setCoinCount(count: CoinCount?) {
        coinCount = count
    }

    fun setPrivateCallExpCard(expCardCount: String) {
        coinCount?.private_call_exp_card = expCardCount
    }

    fun setRandomMatchCard(matchCardCount: String) {
        coinCount?.random_match_card = matchCardCount
    }

    /**
     * Compares the new count with the cached one before storing it, e.g. cached "5" and new "3"
     * sets videoCardDecreased; no member here resets the flag to false.
     */
    fun setVideoCardCount(videoCardCount: String) {
        val oldCount = if (StringUtils.isEmpty(coinCount?.video_card_count)) 0 else coinCount?.video_card_count?.let { Integer.parseInt(it) } ?: 0
        if (!StringUtils.isEmpty(videoCardCount) && Integer.parseInt(videoCardCount) < oldCount) {
            videoCardDecreased = true
        }
        coinCount?.video_card_count = videoCardCount
    }
}
