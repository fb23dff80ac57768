package app.update

import android.widget.TextView
import app.appupdate.UpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.member.setting.MemberSettingFragment
import com.zaldanor.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import router.Router
import stubs.server.StubServer
import testing.signIn
import testing.waitFor
import testing.allFragments

/**
 * App update from the settings page's version row: with an update in the store the store's update
 * flow starts; with none the member is told the app is up to date.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateCheckerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /** Opens the settings page with the store holding an update or not, taps the version row; answers the store. */
    private fun tapVersion(updateAvailable: Boolean): FakeAppUpdateManager {
        signIn("app-update")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val store = UpdateManagerFactory.create(activity) as FakeAppUpdateManager
        if (updateAvailable) store.setUpdateAvailable(1000) else store.setUpdateNotAvailable()
        Router.navigate("/member/setting")
        var page: MemberSettingFragment? = null
        waitFor { page = allFragments(activity.supportFragmentManager).filterIsInstance<MemberSettingFragment>().firstOrNull(); page?.getMBinding() != null }
        page!!.getMBinding()!!.itemInfo4.performClick()
        return store
    }

    @Test
    fun availableUpdateStartsTheStoreFlow() {
        val store = tapVersion(true)
        waitFor { store.isConfirmationDialogVisible }
    }

    @Test
    fun noUpdateSaysUpToDate() {
        val store = tapVersion(false)
        waitFor {
            Thread.sleep(20)
            ShadowToast.getLatestToast() != null
        }
        val text = ShadowToast.getLatestToast()!!.view!!.findViewById<TextView>(common.R.id.toast_text).text.toString()
        assertEquals("You already have the latest version", text)
        assertFalse(store.isConfirmationDialogVisible)
    }
}
