/*
 * One test publishes through MomentApi with a blocking Retrofit call and then loads the feed
 * through MomentRepository. The other likes an unknown id and expects failure.
 */
package moment

import com.quararo.moment.data.MomentLikeRequest
import com.quararo.moment.data.MomentListBean
import com.quararo.moment.data.MomentListItem
import network.RetrofitClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.signIn
import testing.waitFor

/**
 * Moments: a published moment shows in the feed with its author and counts; liking a moment that
 * does not exist reports failure.
 */
@RunWith(RobolectricTestRunner::class)
class MomentRepositoryTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun publishedMomentShowsInTheFeed() {
        signIn("moment-feed")
        // The moment is published directly through the API with execute(), so it exists on the
        // server before the feed loads.
        val published = RetrofitClient.create(MomentApi::class.java).publishMoment("first moment").execute()
        assertTrue(published.body()?.isSuccess() == true)

        var result: Pair<Boolean, MomentListBean?>? = null
        // All three arguments are null, and the callback's flag and bean are kept as one pair.
        MomentRepository.loadMomentList(null, null, null) { ok, bean -> result = ok to bean }
        waitFor { result != null }
        assertTrue(result!!.first)
        // The item is found by its text rather than taken first, so other moments on the shared
        // stub server do not matter.
        val item = result!!.second?.items?.firstOrNull { it.moment_content == "first moment" }
        // A just-published moment has no likes, so the count is 0.
        assertEquals(0, item?.liked_count)
        assertTrue(item?.member_info?.nickname != null)
    }

    @Test
    fun likingAMissingMomentFails() {
        signIn("moment-like-missing")
        var result: Pair<Boolean, MomentListItem?>? = null
        // 987654 is an id the stub server holds no moment for.
        MomentRepository.likeMoment(MomentLikeRequest(moment_id = 987654, is_like = true)) { ok, item -> result = ok to item }
        waitFor { result != null }
        assertFalse(result!!.first)
        // On failure the callback's item is null.
        assertNull(result!!.second)
    }
}
