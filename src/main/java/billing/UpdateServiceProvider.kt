/*
 * Lets a provider return an UpdateController for an activity and channel, or null.
 */
package billing

import android.app.Activity
import app.update.UpdateController

interface UpdateServiceProvider {
    fun getUpdateService(activity: Activity?, channel: String?, callback: ((Boolean) -> Unit)? = null): UpdateController?
}
