package app.push

import com.core.member.event.LoginEvent
import com.core.member.event.LogoutEvent
import eventbus.EventBusHelper
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import push.fcm.FcmMessagingService
import stubs.server.StubServer

/**
 * Push follows the session: after a login the FCM token is registered at /base/push/register; a logout sends the
 * empty token for the signed-in member, which drops it.
 */
@RunWith(RobolectricTestRunner::class)
class PushRegisterTest {

    companion object {
        // Before the app starts: the push reports go through http.HttpClient, whose base URL is read at start.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    private fun registrations() = StubServer.dump().getAsJsonArray("events").map { it.asJsonObject }
        .filter { it.get("path").asString.endsWith("base/push/register") }

    @Test
    fun tokenIsRegisteredOnLoginAndDroppedOnLogout() {
        val member = testing.signIn("push-register")
        EventBusHelper.post(LoginEvent(null))
        // FCM hands the app its token through the messaging service.
        Robolectric.buildService(FcmMessagingService::class.java).create().get().onNewToken("fcm-token-1")
        testing.waitFor {
            registrations().any { it.getAsJsonObject("detail").get("device_token").asString == "fcm-token-1" }
        }

        EventBusHelper.post(LogoutEvent())
        testing.waitFor {
            registrations().any {
                it.get("member_id")?.asString == member && it.getAsJsonObject("detail").get("device_token").asString == ""
            }
        }
    }
}
