package app.update

import android.content.Intent

/**
 * An app update channel (Google Play in-app update: AppUpdateChecker).
 */
interface UpdateController {
    fun checkUpdate(callback: ((Boolean) -> Unit))

    fun checkAndStartUpdate(updateType: Int, day: Int?, callback: (() -> Unit)?)

    fun checkAndStartUpdateFlexible(callback: (() -> Unit)?)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onDestroy()
}
