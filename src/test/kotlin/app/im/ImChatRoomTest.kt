/*
 * Drives two members against the stub server. The host is only authenticated and acts through
 * callServer, while "me" is signed in and runs the app's IM stack, started by MainActivity and
 * ImInitializer.login. Listeners collect chat-room and private messages into thread-safe lists,
 * since deliveries arrive off the test thread. Order matters: join on the server and over IM
 * before the first room message, leave on both before the second, then send the private message as
 * a marker.
 */
package app.im

import com.google.gson.JsonObject
import com.core.im.common.bean.IMMsg
import com.zaldanor.MainActivity
import com.zaldanor.evbero.data.msg.ChatRoomCustomMsg
import im.adapter.ImManager
import im.listener.MessageListener
import im.model.ImStatus
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.callServer
import testing.deviceAuth
import testing.signIn
import testing.waitFor
import java.util.concurrent.CopyOnWriteArrayList

/**
 * IM chat rooms: in a party room I joined, I join its chat room over the long link and get the host's room
 * message; once I left the room, the host's next room message no longer reaches me (a private message sent
 * after it does).
 */
@RunWith(RobolectricTestRunner::class)
class ImChatRoomTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun roomMessagesArriveOnlyWhileInTheRoom() {
        val host = deviceAuth("im-room-host")
        val hostToken = host.get("token").asString
        val me = signIn("im-room-me")
        // signIn leaves the member's token in this cache, and it is needed to call the server as
        // me.
        val myToken = app.storage.StorageInitializer.cache.getString("pre_local_user_token")!!
        val room = callServer(hostToken, "live/v1/party_room/open_room", """{"mode":1}""").getAsJsonObject("data").getAsJsonObject("live_room")
        // The JSON with both ids is reused for join and leave. With its closing brace dropped, it
        // also starts the send_chat_msg body: {"room_id":7,"live_id":9} becomes
        // {"room_id":7,"live_id":9,"content":"hello room"}.
        val ids = """{"room_id":${room.get("room_id")},"live_id":${room.get("live_id")}}"""
        val chatRoomId = room.get("chat_room_id").asString

        Robolectric.buildActivity(MainActivity::class.java).setup()
        ImInitializer.login()
        // Joining the chat room needs a logged-in long link, so this wait must come before
        // joinRoom.
        waitFor { ImManager.getState() == ImStatus.LOGINED }
        val roomMessages = CopyOnWriteArrayList<ChatRoomCustomMsg?>()
        val privateMessages = CopyOnWriteArrayList<JsonObject?>()
        ImManager.addChatRoomListener(ChatRoomCustomMsg::class.java, object : MessageListener<ChatRoomCustomMsg> {
            override fun onEvent(msgList: List<IMMsg<ChatRoomCustomMsg>>?) { msgList?.forEach { roomMessages.add(it.customMsg) } }
        })
        ImManager.addMessageListener(JsonObject::class.java, object : MessageListener<JsonObject> {
            override fun onEvent(msgList: List<IMMsg<JsonObject>>?) { msgList?.forEach { privateMessages.add(it.customMsg) } }
        })

        callServer(myToken, "live/v1/party_room/join_room", ids)
        ImManager.joinRoom(chatRoomId, "", null)
        callServer(hostToken, "live/v1/party_room/send_chat_msg", ids.dropLast(1) + ""","content":"hello room"}""")
        waitFor { roomMessages.isNotEmpty() }
        assertEquals("hello room", roomMessages.single()!!.msg_content!!.content)
        assertEquals(host.get("member_id").asString, roomMessages.single()!!.client_id)

        ImManager.leaveRoom(chatRoomId)
        callServer(myToken, "live/v1/party_room/leave_room", ids)
        callServer(hostToken, "live/v1/party_room/send_chat_msg", ids.dropLast(1) + ""","content":"after you left"}""")
        // This private message is sent after the second room message. Waiting for it gives that
        // room message time to arrive if it were delivered, so a room count of one then means it
        // was not.
        callServer(hostToken, "msg/v1/send", """{"target_id":"$me","content":"still there?"}""")
        waitFor { privateMessages.isNotEmpty() }
        assertEquals(1, roomMessages.size)
    }
}
