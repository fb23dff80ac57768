package testing

import android.view.View
import app.im.ImInitializer
import app.util.NetworkUtils
import com.core.common.bean.member.Member
import com.google.gson.JsonObject
import com.quabevex.conversation.ConversationFragment
import com.quabevex.conversation.CustomerServiceConversationUI
import com.zaldanor.MainActivity
import im.adapter.ImManager
import im.model.ImStatus
import network.ServerConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import router.Router
import user.UserManager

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

/**
 * Starts the app, opens the customer-service chat of [me] (the page builds its conversation id from the stored member,
 * which the login stores) and logs in to IM; returns the chat screen.
 */
fun openCustomerServiceChat(me: String): View {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    UserManager.saveMember(Member().apply { id = me })
    Router.navigate("/msg/conversation/customer_server")
    waitFor { activity.supportFragmentManager.fragments.any { it is CustomerServiceConversationUI && it.isVisible } }
    val page = activity.supportFragmentManager.fragments.first { it is CustomerServiceConversationUI }.requireView()
    ImInitializer.login()
    waitFor { ImManager.getState() == ImStatus.LOGINED }
    return page
}
