package testing

import android.view.View
import app.util.NetworkUtils
import com.google.gson.JsonObject
import com.quabevex.conversation.ConversationFragment
import com.zaldanor.MainActivity
import network.ServerConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import router.Router

/** A private message (of [subType], if given) from the member of [fromToken] to [to], sent at the stub server (msg/v1/send). */
fun sendMessage(fromToken: String, to: String, content: String, subType: String? = null) {
    val body = JsonObject().apply {
        addProperty("target_id", to)
        addProperty("content", content)
        if (subType != null) addProperty("sub_type", subType)
    }
    OkHttpClient().newCall(Request.Builder().url(ServerConfig.get().urls().baseUrl() + "msg/v1/send")
        .header("Authorization", fromToken)
        .post(body.toString().toRequestBody("application/json".toMediaType()))
        .build()).execute().close()
}

/** Starts the app and opens the chat screen of [me] with [other]; returns the activity and the screen once it found the conversation. */
fun openChat(me: String, other: String): Pair<MainActivity, View> {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    Router.build("/msg/conversation_detail").withParam("conversation_id", NetworkUtils.buildConversationId(me, other)).navigate()
    waitFor { activity.supportFragmentManager.fragments.any { (it as? ConversationFragment)?.conversation != null } }
    return activity to activity.supportFragmentManager.fragments.first { it is ConversationFragment }.requireView()
}
