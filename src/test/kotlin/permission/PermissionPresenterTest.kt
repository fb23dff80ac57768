/*
 * Exercises PermissionPresenter with a fake screen and a fake callback that only record what they
 * receive. In the first case the permission is granted beforehand, so the presenter reports it
 * granted and closes without asking. In the second case the permission is not granted, so the
 * presenter shows its description and asks, and the test then feeds back a denial as the system
 * would. Each test builds its own presenter from the permission group info.
 */
package permission

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import common.CommonModule
import app.permission.callback.PermissionCallback
import app.permission.util.PermissionHelper
import app.permission2.PermissionConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionPresenterTest {

    /** CommonUtils reads the context CommonModule holds; the app's start sets it. */
    @Before
    fun holdContext() {
        CommonModule.init(ApplicationProvider.getApplicationContext())
    }

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Records the close, the descriptions shown and the permissions asked;
     * shouldShowRequestPermissionRationaleCompat always returns false here.
     */
    private class ScreenRecord : PermissionView {
        var closed = false
        var shown: List<PermissionConfig?>? = null
        var asked: List<String>? = null
        override fun close() { closed = true }
        override fun showDesc(desc: List<PermissionConfig?>?) { shown = desc }
        override fun requestPermissionsCompat(permissions: Array<String>) { asked = permissions.toList() }
        override fun shouldShowRequestPermissionRationaleCompat(permission: String?) = false
    }

    private class Outcome : PermissionCallback {
        var granted: List<String>? = null
        var denied: List<String>? = null
        override fun onGranted(permissions: List<String>) { granted = permissions }
        override fun onDenied(permissions: List<String>) { denied = permissions }
    }

    @Test
    fun grantedPermissionIsReportedWithoutAsking() {
        // The Robolectric shadow grants the camera permission to the application, so the check
        // sees it as already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val screen = ScreenRecord()
        val outcome = Outcome()

        PermissionPresenter(screen, PermissionHelper.getPermissionGroupInfo())
            .requestPermissions(arrayOf(Manifest.permission.CAMERA), outcome)

        assertEquals(listOf(Manifest.permission.CAMERA), outcome.granted)
        // Null means requestPermissionsCompat was never called.
        assertEquals(null, screen.asked)
        assertTrue(screen.closed)
    }

    @Test
    fun deniedPermissionIsAskedWithItsDescriptionThenReportedDenied() {
        val screen = ScreenRecord()
        val outcome = Outcome()
        val presenter = PermissionPresenter(screen, PermissionHelper.getPermissionGroupInfo())

        presenter.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), outcome)
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), screen.asked)
        assertEquals(listOf(PermissionConfig.recordAudioConfig), screen.shown)

        // Passes the presenter the result the system would return after the prompt, here
        // PERMISSION_DENIED for the one permission asked.
        presenter.onRequestPermissionsResult(arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), outcome.denied)
        assertTrue(screen.closed)
    }
}
