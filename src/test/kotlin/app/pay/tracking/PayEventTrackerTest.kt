package app.pay.tracking

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.Router

/** Pay-scene tracking: a /pay/sensors_scene path (here the card tab's random match) sets the scene later pay orders carry. */
@RunWith(RobolectricTestRunner::class)
class PayEventTrackerTest {

    @Test
    fun aSceneRouteSetsTheSceneOfLaterPayments() {
        Router.navigate("/pay/sensors_scene/random_video") { withParam("title", "discover_card_page") }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("video", PayEventTracker.getPaySceneName())
        assertEquals("random_video", PayEventTracker.getReferEvent())
    }
}
