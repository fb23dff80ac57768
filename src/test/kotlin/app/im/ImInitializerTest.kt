package app.im

import com.google.gson.JsonObject
import com.core.im.common.bean.IMMsg
import http.HttpClient
import im.adapter.ImManager
import im.listener.ImStatusListener
import im.listener.MessageListener
import im.model.ImStatus
import network.RetrofitClient
import network.ServerConfig
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import java.util.concurrent.CopyOnWriteArrayList
import testing.callServer
import testing.deviceAuth
import testing.waitFor

/**
 * IM: after login the client fetches its IM config, opens the long link and authenticates; a message
 * another member sends reaches its message listener over the link.
 */
@RunWith(RobolectricTestRunner::class)
class ImInitializerTest {

    @Test
    fun logsInOverTheLongLinkAndReceivesAMessage() {
        StubServer.start()
        // The app started before the stub server, so the IM's HTTP client is pointed at it again.
        HttpClient.init {
            baseUrl = ServerConfig.get().urls().baseUrl()
            client = RetrofitClient.retrofit.callFactory() as OkHttpClient
        }
        val me = deviceAuth("im-test-a")
        val other = deviceAuth("im-test-b")
        app.storage.StorageInitializer.cache.putString("pre_local_user_id", me.get("member_id").asString)
        app.storage.StorageInitializer.cache.putString("pre_local_user_token", me.get("token").asString)
        // The refresh interval has passed since start, so the first 401 refreshes the API token.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(1))

        val statuses = CopyOnWriteArrayList<ImStatus?>()
        val received = CopyOnWriteArrayList<JsonObject?>()
        ImInitializer.initialize(androidx.test.core.app.ApplicationProvider.getApplicationContext())
        ImManager.setConnectListener(object : ImStatusListener<ImStatus?> {
            override fun onEvent(event: ImStatus?) { statuses.add(event) }
        })
        ImManager.addMessageListener(JsonObject::class.java, object : MessageListener<JsonObject> {
            override fun onEvent(msgList: List<IMMsg<JsonObject>>?) { msgList?.forEach { received.add(it.customMsg) } }
        })
        ImInitializer.login()
        waitFor { ImManager.getState() == ImStatus.LOGINED }
        assertEquals(ImStatus.LOGINED, ImManager.getState())
        assertTrue(statuses.contains(ImStatus.LOGINED))

        val sent = callServer(other.get("token").asString, "msg/v1/send", """{"target_id":"${me.get("member_id").asString}","content":"hello"}""")
        assertEquals(0, sent.get("code").asInt)
        waitFor { received.isNotEmpty() }
        assertEquals("hello", received.single()!!.get("content").asString)
        assertEquals(other.get("member_id").asString, received.single()!!.get("send_uid").asString)
        // The pushed message is kept in the IM database (im_db_msg) under its server id.
        val seq = sent.getAsJsonObject("data").get("seq_id").asLong
        var stored = false
        waitFor { stored = java.util.concurrent.Executors.newSingleThreadExecutor().submit<Boolean> { app.im.db.ImDbManager.hasMsg(seq) }.get(); stored }
        assertTrue(stored)
    }
}
