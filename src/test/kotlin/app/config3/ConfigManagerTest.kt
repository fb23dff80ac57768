/*
 * Signs in through ConfigManager.login against the stub server, polls the long-lived store until
 * the configuration key holds a non-empty string, then checks that getConfiguration reads it back
 * as a non-null value.
 */
package app.config3

import app.storage.StorageInitializer
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ConfigManagerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun loginLoadsTheFullConfigAndCachesIt() {
        val key = "pref_key_config_v3_configuration"
        ConfigManager.login()
        // login returns before the fetch and the write finish, so the test must poll; the assert
        // below repeats the same condition.
        waitFor { !StorageInitializer.notClearCache.getString(key).isNullOrEmpty() }

        // members/v1/getcfg's answer, stored as JSON in the long-lived store and read back by get().
        assertTrue(!StorageInitializer.notClearCache.getString(key).isNullOrEmpty())
        assertNotNull(ConfigManager.getConfiguration().get())
    }
}
