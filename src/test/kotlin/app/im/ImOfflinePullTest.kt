package app.im

import com.google.gson.JsonObject
import com.core.im.common.bean.IMMsg
import http.HttpClient
import im.adapter.ImManager
import im.listener.MessageListener
import network.RetrofitClient
import network.ServerConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import java.util.concurrent.CopyOnWriteArrayList
import testing.deviceAuth
import testing.signIn
import testing.waitFor

/**
 * IM gate: a message sent to a member whose client is not connected is fetched from
 * base/api/v1/im/gate/pull_offline when the client connects, and reaches its message listener.
 */
@RunWith(RobolectricTestRunner::class)
class ImOfflinePullTest {

    @Test
    fun aMessageSentWhileOfflineArrivesAfterLogin() {
        StubServer.start()
        // The app started before the stub server, so the IM's HTTP client is pointed at it again.
        HttpClient.init {
            baseUrl = ServerConfig.get().urls().baseUrl()
            client = RetrofitClient.retrofit.callFactory() as OkHttpClient
        }
        val other = deviceAuth("im-offline-b")
        val me = signIn("im-offline-a")
        OkHttpClient().newCall(Request.Builder().url(ServerConfig.get().urls().baseUrl() + "msg/v1/send")
            .header("Authorization", other.get("token").asString)
            .post("""{"target_id":"$me","content":"while you were away"}""".toRequestBody("application/json".toMediaType()))
            .build()).execute().close()

        val received = CopyOnWriteArrayList<JsonObject?>()
        ImInitializer.initialize(androidx.test.core.app.ApplicationProvider.getApplicationContext())
        ImManager.addMessageListener(JsonObject::class.java, object : MessageListener<JsonObject> {
            override fun onEvent(msgList: List<IMMsg<JsonObject>>?) { msgList?.forEach { received.add(it.customMsg) } }
        })
        ImInitializer.login()
        waitFor { received.any { it?.get("content")?.asString == "while you were away" } }
    }
}
