package deleteaccount

import app.account.AccountManager
import app.task.MainThread
import com.core.common.utils.ToastUtils

/**
 * Sets the login password or requests the account's deletion through AccountManager; a success
 * goes to the view (on the main thread: AccountManager answers on the network thread), a refusal
 * shows the server's text.
 */
class DeleteAccountPresenter(
    private val accountManager: AccountManager,
    private val view: DeleteAccountView
) {
    fun setPassword(oldPassword: String?, newPassword: String?) {
        accountManager.setPassword(oldPassword, newPassword) { success, errorMsg ->
            if (success) MainThread.runOnMain { view.onSetPassword() } else showError(errorMsg)
        }
    }

    fun unRegisterMember() {
        accountManager.unregisterMember { success, errorMsg ->
            if (success) MainThread.runOnMain { view.onUnRegisterMember() } else showError(errorMsg)
        }
    }

    private fun showError(errorMsg: String) {
        if (errorMsg.isNotEmpty()) ToastUtils.showToast(errorMsg)
    }
}
