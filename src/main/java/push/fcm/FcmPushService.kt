/*
 * Push service backed by Firebase Cloud Messaging. register fetches the FCM token on a background
 * task and, on success, passes it to the inherited dispatcher as the FCM client id. unregister
 * deletes the token. isAvailable reports whether Google Play services report success. init does
 * nothing, and userId is only written to a log line.
 */
package push.fcm

import android.content.Context
import app.push.PushService
import app.thread.runInBackground
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.obrovan.base.push.constant.PushServiceType

class FcmPushService : PushService() {
    private val TAG = FcmPushService::class.java.simpleName

    override fun getServiceType(): PushServiceType {
        return PushServiceType.FCM
    }

    override fun init(context: Context) {
    }

    override fun register(context: Context, userId: String?) {
        runInBackground {
            try {
                PushLogs.getLogger().debug(this@FcmPushService.TAG, "onLogin :: uid = $userId")

                // The token fetch is asynchronous and the listener runs later, so the outer try
                // only covers starting the fetch.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    try {
                        if (!task.isSuccessful) {
                            PushLogs.getLogger().exception(
                                this@FcmPushService.TAG, task.exception,
                                "OnCompleteListener :: Fetching FCM registration token failed, ret = ${task.result}"
                            )
                        } else {
                            PushLogs.getLogger().debug(this@FcmPushService.TAG, "OnCompleteListener :: token=${task.result}")

                            val pushCallback = this@FcmPushService.dispatcher
                            // The token goes to the dispatcher tagged with the FCM type and the
                            // source label "Firebase.Listener".
                            pushCallback.dispatchClientId(
                                PushServiceType.FCM,
                                task.result as String?, "Firebase.Listener"
                            )
                        }
                    } catch (exp: Exception) {
                        PushLogs.getLogger().error(this@FcmPushService.TAG, "onLogin:: OnCompleteListener :: exp")
                    }
                }
            } catch (e: Exception) {
                PushLogs.getLogger().exception(this@FcmPushService.TAG, e, "onLogin :: exp")
            }
        }
    }

    override fun unregister(context: Context, userId: String?) {
        runInBackground {
            try {
                // The returned Task is not awaited; this catch only covers errors thrown while
                // starting the deletion.
                FirebaseMessaging.getInstance().deleteToken()
            } catch (e: Exception) {
                PushLogs.getLogger().exception(this@FcmPushService.TAG, e, "onLogout :: exp" + e.message)
            }
        }
    }

    override fun isAvailable(context: Context): Boolean {
        // The value defaults to false, and any Throwable from the check leaves it false.
        var isAvailable = false
        try {
            // Only ConnectionResult.SUCCESS counts as available; every other result code reads as
            // unavailable.
            isAvailable = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        } catch (e: Throwable) {
        }
        return isAvailable
    }
}
