package app.resources

import app.config3.ConfigManager
import app.log2.Logger
import logging.LoggerFactory
import dialog.NavigationDelegate
import router.Router

/**
 * Profile screens' helper. Holds the logger its callers write through.
 */
object ProfileRouter {
    val logger: Logger = LoggerFactory.create("profile")

    /** Live id of the party room the member is in (null outside a room). */
    var liveId: Int? = null

    /** Opens a member's profile (/member/detail); [source] is its jump_type, [isEdit] opens one's own profile for editing. */
    fun openProfile(memberId: String?, privateChat: Boolean = false, source: String? = null, isEdit: Boolean = false) {
        Router.navigate(
            "/member/detail",
            "member_id" to memberId,
            "private_chat" to privateChat,
            "jump_type" to source,
            "is_edit" to isEdit
        )
    }

    /** True while a reward popup (new-user exposure) is shown. */
    private var dialogShowing = false

    fun setDialogShowing(showing: Boolean) {
        dialogShowing = showing
    }

    fun isDialogShowing(): Boolean = dialogShowing

    /** The fan-level page a member label's fan badge opens (the party web page, where fan levels live). */
    fun url(): String = ConfigManager.requireConfigStore().partyWebUrl

    /** True while a member's profile is open over the current screen. */
    fun isRestricted(): Boolean = NavigationDelegate.containsTag("com.member.detail.MemberDetailFragment")
}
