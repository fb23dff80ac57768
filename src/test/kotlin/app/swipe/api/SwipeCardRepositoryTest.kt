/*
 * Each case signs in a new member on the stub server and drives SwipeCardRepository's callback
 * API. Each answer goes into a nullable local that waitFor polls. The list helper fetches page 1
 * of the "all" list. The like case takes that list's first card, likes it, then fetches again to
 * check the card has left.
 */
package app.swipe.api

import com.core.common.bean.member.response.SwipeListBean
import com.core.common.bean.member.response.SwipeResultBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.signIn
import testing.waitFor

/**
 * Swipe cards: the card list holds other members; liking a card is recorded and takes the card out
 * of the next list; liking a member who does not exist fails.
 */
@RunWith(RobolectricTestRunner::class)
class SwipeCardRepositoryTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * Blocks the test thread until the callback fires, then returns its ok flag with the bean,
     * which may be null.
     */
    private fun list(): Pair<Boolean, SwipeListBean?> {
        var result: Pair<Boolean, SwipeListBean?>? = null
        SwipeCardRepository.fetchSwipeList(1, "all") { ok, bean -> result = ok to bean }
        waitFor { result != null }
        return result!!
    }

    @Test
    fun likedCardLeavesTheList() {
        val me = signIn("swipe-like")
        val first = list()
        assertTrue(first.first)
        val card = first.second?.user_list?.firstOrNull()?.member_id
        // The list must hold at least one card that is not the signed-in member, or the like below
        // has no valid target.
        assertTrue(card != null && card != me)

        var liked: Pair<Boolean, SwipeResultBean?>? = null
        SwipeCardRepository.likeUser(card!!, "1", "like") { ok, bean -> liked = ok to bean }
        waitFor { liked != null }
        assertTrue(liked!!.first)
        assertEquals("like", liked!!.second?.result)
        // A fresh fetch after the like; the liked member must be absent, and a null list also
        // fails this check.
        assertTrue(list().second?.user_list?.none { it.member_id == card } == true)
    }

    @Test
    fun likingAnUnknownMemberFails() {
        signIn("swipe-unknown")
        var liked: Pair<Boolean, SwipeResultBean?>? = null
        SwipeCardRepository.likeUser("no-such-member", "1", "like") { ok, bean -> liked = ok to bean }
        waitFor { liked != null }
        // Only the ok flag is checked; the bean of a failed like is not read.
        assertFalse(liked!!.first)
    }
}
