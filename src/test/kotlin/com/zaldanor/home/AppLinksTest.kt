package com.zaldanor.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.appupdate.UpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.member.ui.dialog.OperationActivityDialog
import app.navigation.AppLinkType
import com.core.common.utils.CommonUtils
import com.member.detail.MemberDetailFragment
import com.zaldanor.MainActivity
import com.zaldanor.evbero.dialog.NorviTraWeeklyDialog
import dialog.NavigationDelegate
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.openHome
import testing.signIn
import testing.waitFor

/**
 * Links from the server (CommonUtils.handleUrlAction) reach their routes with their parameters: an app route with a
 * query, an app route given as JSON with parameters, and an app scheme deep link (DeepLinkRouter). The home shows
 * the server's operation pop, whose tapped poster opens its link, and starts the store's update for a rolled-out update.
 */
@RunWith(RobolectricTestRunner::class)
class AppLinksTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    private fun home(): MainActivity {
        signIn("app-links")
        return openHome()
    }

    private inline fun <reified T : Fragment> top(): T {
        waitFor { NavigationDelegate.getCurrentFragment() is T && NavigationDelegate.getCurrentFragment()!!.isResumed }
        return NavigationDelegate.getCurrentFragment() as T
    }

    @Test
    fun appRouteLinksOpenTheirScreenWithTheirParameters() {
        val activity = home()
        CommonUtils.handleUrlAction(activity, AppLinkType.APP_ROUTER.type, "/member/detail?member_id=100001")
        assertEquals("100001", top<MemberDetailFragment>().memberId)

        // The second profile opens over the first (a home pop that arrives meanwhile may lie between them).
        CommonUtils.handleUrlAction(activity, AppLinkType.APP_ROUTER_WITH_PARAMS.type,
            """{"path":"/member/detail","params":[{"key":"member_id","value":"100002"}]}""")
        waitFor { (NavigationDelegate.getCurrentFragment() as? MemberDetailFragment)?.memberId == "100002" }
    }

    @Test
    fun homeShowsTheOperationPopAndTheUpdatePrompt() {
        val store = UpdateManagerFactory.create(ApplicationProvider.getApplicationContext()) as FakeAppUpdateManager
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        val activity = home()
        var pop: OperationActivityDialog? = null
        waitFor { pop = activity.supportFragmentManager.fragments.filterIsInstance<OperationActivityDialog>().firstOrNull(); pop?.dialog?.isShowing == true }
        waitFor { store.isConfirmationDialogVisible }
        pop!!.requireView().findViewById<View>(com.zaldanor.R.id.card_image).performClick()
        assertEquals("100001", top<MemberDetailFragment>().memberId)
    }

    @Test
    fun schemeLinkOpensItsDeepLinkRoute() {
        val activity = home()
        CommonUtils.handleUrlAction(activity, AppLinkType.APP_SCHEME.type, "iweetalk://gameweeklyrank?room_id=77")
        var dialog: NorviTraWeeklyDialog? = null
        waitFor { dialog = activity.supportFragmentManager.fragments.filterIsInstance<NorviTraWeeklyDialog>().firstOrNull(); dialog?.dialog?.isShowing == true }
        assertEquals("77", dialog!!.roomId)
    }
}
