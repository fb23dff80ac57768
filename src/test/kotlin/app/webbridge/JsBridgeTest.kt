package app.webbridge

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.core.common.event.live.EventOpenUserInfo
import com.core.common.utils.TopOnRewardAdManager
import eventbus.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowViewRootImpl
import stubs.server.StubServer
import testing.openHome
import testing.signIn
import testing.waitFor

/**
 * H5 -> native: a page's openUserInfo call (type 2) opens the member's card through an event;
 * content that is not JSON opens nothing; a page's openAdPage (type turntable) has the rewarded ad manager show the
 * server's turntable placement, which no ad network fills; a page's web_openurl link opens only browsable activities.
 */
@RunWith(RobolectricTestRunner::class)
class JsBridgeTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    private val opened = ArrayList<String>()

    @Subscribe
    fun onOpen(event: EventOpenUserInfo) {
        opened.add(event.memberId)
    }

    @Before
    fun listen() = EventBusHelper.register(this)

    @After
    fun stop() = EventBusHelper.unregister(this)

    @Test
    fun openUserInfoPostsTheMember() {
        JsBridge(null, null).openUserInfo("""{"type":2,"member_id":"m42"}""")
        assertEquals(listOf("m42"), opened)
    }

    @Test
    fun malformedContentOpensNothing() {
        JsBridge(null, null).openUserInfo("not json")
        assertTrue(opened.isEmpty())
    }

    @Test
    fun openUrlStartsABrowsableView() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = Fragment()
        activity.supportFragmentManager.beginTransaction().add(page, "page").commitNow()
        JsBridge(page, null).web_openurl("https://example.invalid/news")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("https://example.invalid/news", intent.dataString)
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE))
    }

    @Test
    fun openAdPageLoadsTheRewardedAd() {
        signIn("js-open-ad")
        val home = openHome()
        // The home has the window's focus, as the foreground activity has on a device.
        Shadow.extract<ShadowViewRootImpl>(home.window.decorView.viewRootImpl).callWindowFocusChanged(true)
        JsBridge(null, null).openAdPage()
        // Unfilled, the manager's first retry is counted (then waits 2 s for it).
        waitFor { TopOnRewardAdManager.getOrCreateInstance(home, "turntable_reward_video").retryAttempt == 1 }
    }
}
