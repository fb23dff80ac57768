package app.webbridge

import com.core.common.event.live.EventOpenUserInfo
import eventbus.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * H5 -> native: a page's openUserInfo call (type 2) opens the member's card through an event;
 * content that is not JSON opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class JsBridgeTest {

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
}
