/*
 * Holds the member module's logger and opens the email or phone entry fragments through
 * NavigationDelegate. The logger is created once, when the object is first used, and getModule,
 * getInstance and module all return that same instance.
 */
package app.log

import app.log2.LogFacade
import app.log2.Logger
import route.Route
import com.member.ui.collect.MemberEnterEmailFragment
import com.member.ui.collect.MemberEnterPhoneFragment
import dialog.NavigationDelegate

object MemberRouter {
    private val memberModule: Logger = LogFacade.createLogger("feature-iwee:member:member")

    fun getModule(): Logger {
        return memberModule
    }

    val instance: MemberRouter get() = this

    /** The module logger under the name the member dialogs call. */
    fun getInstance(): Logger = memberModule

    /**
     * JvmName gives Java callers module() here, since the default getter name getModule would
     * clash with the function above.
     */
    val module: Logger @JvmName("module") get() = memberModule

    /**
     * 通过email录入
     * @param route Route
     */
    fun navigateToEmailEntry(route: Route) {
        NavigationDelegate.navigate(
            MemberEnterEmailFragment.newInstance()
        )
    }

    /**
     * 通过手机录入
     */
    fun navigateToPhoneEntry(route: Route) {
        NavigationDelegate.navigate(
            MemberEnterPhoneFragment.newInstance()
        )
    }
}
