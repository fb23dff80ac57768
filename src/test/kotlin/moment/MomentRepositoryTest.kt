package moment

import android.os.Looper
import app.storage.StorageInitializer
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import stubs.server.StubServer
import testing.deviceAuth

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

    private fun login(device: String) {
        val data = deviceAuth(device)
        StorageInitializer.cache.putString("pre_local_user_id", data.get("member_id").asString)
        StorageInitializer.cache.putString("pre_local_user_token", data.get("token").asString)
        // The refresh interval has passed since start, so the first 401 may fetch the API token.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
    }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun publishedMomentShowsInTheFeed() {
        login("moment-feed")
        val published = RetrofitClient.create(MomentApi::class.java).publishMoment("first moment").execute()
        assertTrue(published.body()?.isSuccess() == true)

        var result: Pair<Boolean, MomentListBean?>? = null
        MomentRepository.loadMomentList(null, null, null) { ok, bean -> result = ok to bean }
        waitFor { result != null }
        assertTrue(result!!.first)
        val item = result!!.second?.items?.firstOrNull { it.moment_content == "first moment" }
        assertEquals(0, item?.liked_count)
        assertTrue(item?.member_info?.nickname != null)
    }

    @Test
    fun likingAMissingMomentFails() {
        login("moment-like-missing")
        var result: Pair<Boolean, MomentListItem?>? = null
        MomentRepository.likeMoment(MomentLikeRequest(moment_id = 987654, is_like = true)) { ok, item -> result = ok to item }
        waitFor { result != null }
        assertFalse(result!!.first)
        assertNull(result!!.second)
    }
}
