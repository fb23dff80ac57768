package com.zaldanor.home

import androidx.fragment.app.Fragment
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
 * query, an app route given as JSON with parameters, and an app scheme deep link (DeepLinkRouter).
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
        NavigationDelegate.popBack()
        waitFor { NavigationDelegate.getCurrentFragment() !is MemberDetailFragment }

        CommonUtils.handleUrlAction(activity, AppLinkType.APP_ROUTER_WITH_PARAMS.type,
            """{"path":"/member/detail","params":[{"key":"member_id","value":"100002"}]}""")
        assertEquals("100002", top<MemberDetailFragment>().memberId)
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
