package app.pay3

import com.quararo.config.bean.TargetPayConfig
import network.ServerConfig
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.signIn
import testing.waitFor

/** Target pay: the launcher hands on the pay page the server sets for the scene (what the chat's "get coins" opens). */
@RunWith(RobolectricTestRunner::class)
class TargetPayLauncherTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun theServersPayPageIsHandedOn() {
        signIn("target-pay")
        var config: TargetPayConfig? = null
        TargetPayLauncher.launchPay("iweeTeam", true, null) { config = it }
        waitFor { config != null }
        assertEquals(ServerConfig.get().urls().baseUrl() + "pay/target", config!!.custom_url)
        assertEquals("appurl", config!!.jump_type)
    }
}
