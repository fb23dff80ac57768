package app.log4

import android.content.ComponentName
import android.content.Intent
import androidx.room.MultiInstanceInvalidationService
import app.log2.LogFacade
import app.log2.LogManager
import com.base.log.db.LogDb
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.waitFor
import java.util.concurrent.Executors

/**
 * Log store: with the database switched on, a persisted log line is written to app_log.
 * Room's multi-instance invalidation binds its own service; Robolectric answers a bind with no
 * binder unless one is given, so this test hands it the service's own.
 */
@RunWith(RobolectricTestRunner::class)
class LogDatabaseTest {

    @Test
    fun persistedLineLandsInAppLog() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, MultiInstanceInvalidationService::class.java)
        val service = Robolectric.buildService(MultiInstanceInvalidationService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, MultiInstanceInvalidationService::class.java), service.onBind(intent))

        LogManager.initialize(app) { it.writeToDb = true }
        LogFacade.errorWithPersist("LogDatabaseTest", "written to the log store", true)

        // Room refuses queries on the main thread.
        val reader = Executors.newSingleThreadExecutor()
        waitFor { reader.submit<String?> { LogDb.getOrCreateInstance()?.logDao?.getFirst()?.msg }.get()?.contains("written to the log store") == true }
    }
}
