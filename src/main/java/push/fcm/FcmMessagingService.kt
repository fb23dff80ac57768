package push.fcm

import app.push.PushDispatcher
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.obrovan.base.push.bean.PushData
import com.obrovan.base.push.constant.PushServiceType
import org.json.JSONObject

/**
 * Receives FCM: a new token is dispatched as the FCM client id, a message's data (as JSON) as a
 * push to the observers.
 */
class FcmMessagingService : FirebaseMessagingService() {
    private val TAG = FcmMessagingService::class.java.simpleName

    override fun onNewToken(token: String) {
        PushLogs.getLogger().debug(TAG, "onNewToken :: token = $token")
        PushDispatcher.dispatchClientId(PushServiceType.FCM, token, "Firebase.onNewToken")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val content = JSONObject(message.data as Map<*, *>).toString()
        PushLogs.getLogger().debug(TAG, "onMessageReceived :: id = ${message.messageId}, content = $content")
        PushDispatcher.dispatchReceivedPush(PushServiceType.FCM, PushData(content, message.messageId))
    }
}
