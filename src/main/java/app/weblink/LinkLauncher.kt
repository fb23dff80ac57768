package app.weblink

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.browser.TabIntent

/**
 * Opens a link in a browser tab; when no app on the device can show the tab, the fallback gets the
 * link (with ok = true) to open it another way. Nothing happens without a context.
 */
object LinkLauncher {

    fun open(context: Context?, tabIntent: TabIntent, uri: Uri, fallback: (Context?, Uri?, Boolean?) -> Unit) {
        if (context == null) return
        val probe = Intent(tabIntent.intent).setData(uri)
        if (context.packageManager.queryIntentActivities(probe, 0).isNotEmpty()) {
            tabIntent.launchUrl(context, uri)
        } else {
            fallback(context, uri, true)
        }
    }
}
