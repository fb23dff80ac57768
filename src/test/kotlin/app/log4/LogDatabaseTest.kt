package app.log4

import com.base.log.db.LogDb
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.waitFor
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * Log store: the app starts its logger with the database on, so a line the start persists (the push observer
 * that AppBootstrapper registers) is written to app_log. Room's multi-instance invalidation binds its service
 * from the manifest.
 */
@RunWith(RobolectricTestRunner::class)
class LogDatabaseTest {

    @Test
    fun startupLineLandsInAppLog() {
        // Room refuses queries on the main thread.
        val reader = Executors.newSingleThreadExecutor()
        val persisted = Callable {
            LogDb.getOrCreateInstance()?.query("SELECT COUNT(*) FROM app_log WHERE msg LIKE ?", arrayOf("registerObserver :: observer%"))
                ?.use { it.moveToFirst() && it.getInt(0) > 0 } == true
        }
        waitFor { reader.submit(persisted).get() }
    }
}
