/*
 * Sends the user to this app's page in the system notification settings.
 */
package app.notification

import android.content.Context
import android.content.Intent
import android.provider.Settings

object NotificationUtils {

    /**
     * Opens the system notification settings of this app.
     */
    fun openNotificationSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        // NEW_TASK lets startActivity work when context is not an Activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
