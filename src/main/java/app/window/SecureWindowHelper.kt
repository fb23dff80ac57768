/*
 * Decides when an activity window should carry FLAG_SECURE, which on Android hides window content
 * from screenshots and non-secure displays. One check reads a cached setting, and another matches
 * the current fragment's tag against a fixed set of screens. setSecureFlag applies or removes the
 * flag, and callers combine the two checks.
 */
package app.window

import android.app.Activity
import android.view.WindowManager
import app.storage.StorageInitializer
import dialog.NavigationDelegate

object SecureWindowHelper {

    fun isSecureFlagEnabled(): Boolean {
        // Reads the "flag_secure" entry from the storage cache and treats a missing entry as
        // false.
        val flagSecure = StorageInitializer.getCache().getBoolean(
            "flag_secure",
            false
        )
        return flagSecure
    }

    /**
     * Matches by substring of the current fragment's tag, so any tag that contains one of the
     * listed class names counts. A null fragment or null tag returns false.
     */
    fun isSecureFragmentShown(): Boolean {
        val currentFragment = NavigationDelegate.getCurrentFragment()
        val tag = if (currentFragment == null) {
            null
        } else {
            currentFragment.tag
        }
        val isWebviewShow =
            tag != null && tag.contains("com.quararo.webview.ui.WebViewFragment")
        val isMemberDetailShow =
            tag != null && tag.contains("com.member.detail.MemberDetailFragment")
        val isBaseInfoShow =
            tag != null && tag.contains("com.member.ui.baseinfo.BaseInfoFragment")
        val isBackPackShow =
            tag != null && tag.contains("com.member.ui.normaluser.BackPackFragment")
        val isNewBackPackShow =
            tag != null && tag.contains("com.member.ui.normaluser.BackPackNewFragment")
        val isFullGameShow =
            tag != null && tag.contains("com.zaldanor.evbero.game.FullGameWebDialogFragment")
        val isVideoShow =
            tag != null && tag.contains("com.zaldanor.evbero.party.NorviTraFragment")
        val isSettingShow =
            tag != null && tag.contains("com.member.setting.MemberSettingFragment")
        val result =
            isWebviewShow || isMemberDetailShow || isBaseInfoShow || isBackPackShow || isNewBackPackShow || isFullGameShow || isVideoShow || isSettingShow
        return result
    }

    /**
     * When clear is true, the flag is removed, and otherwise it is added. A null activity or
     * window makes either branch do nothing.
     */
    fun setSecureFlag(activity: Activity?, clear: Boolean) {
        if (clear) {
            if (activity != null && activity.window != null) {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        } else if (activity != null && activity.window != null) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
