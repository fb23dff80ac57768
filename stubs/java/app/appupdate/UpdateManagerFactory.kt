// Stand-in for the store's in-app update service (Google Play's app-update service on a device). This host has
// no Play Store, so the update manager is the Play library's own FakeAppUpdateManager, one for the process: it
// reports no update until an update is made available on it (FakeAppUpdateManager.setUpdateAvailable), as a test
// does. Members as app.update.AppUpdateChecker calls them.
package app.appupdate

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager

object UpdateManagerFactory {
    private var store: FakeAppUpdateManager? = null

    @JvmStatic
    @Synchronized
    fun create(context: Context): AppUpdateManager =
        store ?: FakeAppUpdateManager(context.applicationContext).also { store = it }
}
