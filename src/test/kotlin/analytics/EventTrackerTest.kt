package analytics

import com.zaldanor.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import testing.waitFor

/** Analytics: the login guide's page view reaches the analytics SDK (the GrowingIO stand-in records it). */
@RunWith(RobolectricTestRunner::class)
class EventTrackerTest {

    @Test
    fun loginPageViewIsTracked() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor {
            ShadowLog.getLogsForTag("GrowingAutotracker")
                .any { it.msg.startsWith("trackCustomEvent page_view") && it.msg.contains("\$title=login_page") }
        }
    }
}
