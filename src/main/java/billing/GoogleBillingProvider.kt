/*
 * Supplies an AppUpdateChecker only for the Google in-app billing channel and null for any other
 * channel; the callback argument is not used.
 */
package billing

import android.app.Activity
import app.config2.BillingChannel
import app.update.UpdateController
import app.update.AppUpdateChecker

class GoogleBillingProvider : UpdateServiceProvider {
    override fun getUpdateService(activity: Activity?, channel: String?, callback: ((Boolean) -> Unit)?): UpdateController? {
        return if (channel == BillingChannel.GOOGLE_IN_APP.key) {
            AppUpdateChecker(activity)
        } else {
            null
        }
    }
}
