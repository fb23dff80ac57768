/*
 * Registers one subscriber twice, posts, unregisters, then posts again. Expecting exactly
 * ["messageTab"] shows two things: the duplicate registration does not deliver the event twice,
 * and nothing arrives after unregister.
 */
package eventbus

import com.core.common.event.EventChangeTab
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventBusHelperTest {

    class TabSubscriber {
        val tabs = mutableListOf<String>()

        /**
         * POSTING mode calls the subscriber on the posting thread during post, so the assertion
         * needs no wait.
         */
        @Subscribe(threadMode = ThreadMode.POSTING)
        fun onChangeTab(event: EventChangeTab) {
            tabs.add(event.tabTag)
        }
    }

    @Test
    fun deliversPostedEventsToRegisteredSubscribersOnly() {
        val subscriber = TabSubscriber()
        EventBusHelper.register(subscriber)
        EventBusHelper.register(subscriber)
        EventBusHelper.post(EventChangeTab("messageTab"))
        EventBusHelper.unregister(subscriber)
        EventBusHelper.post(EventChangeTab("mineTab"))

        assertEquals(listOf("messageTab"), subscriber.tabs)
    }
}
