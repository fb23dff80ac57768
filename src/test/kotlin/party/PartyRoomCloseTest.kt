package party

import androidx.fragment.app.FragmentActivity
import app.storage.StorageInitializer
import com.core.common.bean.member.Member
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zaldanor.evbero.party.NorviTraFragment
import network.ServerConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.signIn
import testing.waitFor
import user.UserManager

/**
 * The owner leaving a party room closes it at the backend.
 */
@RunWith(RobolectricTestRunner::class)
class PartyRoomCloseTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    private fun post(token: String, path: String, body: String): JsonObject {
        val request = Request.Builder().url(ServerConfig.get().urls().baseUrl() + path).header("Authorization", token)
            .post(body.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute()
            .use { JsonParser.parseString(it.body!!.string()) }.asJsonObject
    }

    private fun get(token: String, path: String): JsonObject {
        val request = Request.Builder().url(ServerConfig.get().urls().baseUrl() + path).header("Authorization", token).build()
        return OkHttpClient().newCall(request).execute()
            .use { JsonParser.parseString(it.body!!.string()) }.asJsonObject
    }

    @Test
    fun theOwnerLeavingClosesTheRoom() {
        val hostId = signIn("party-room-owner")
        val token = StorageInitializer.cache.getString("pre_local_user_token", "")
        val room = post(token, "live/v1/party_room/open_room", """{"mode":0,"room_name":"Closing party"}""")
            .getAsJsonObject("data").getAsJsonObject("live_room")
        // The signed-in member's profile, as the app keeps it after login.
        UserManager.saveMember(Gson().fromJson(room.get("owner_member"), Member::class.java))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = NorviTraFragment.newInstance(room.get("live_id").asInt, room.get("room_id").asInt, 0, "test", 0, null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.norviTraRoomInfoBean?.owner_member?.id == hostId && fragment.isOwner }

        fragment.closeEvbeRo(true, 0, null)
        waitFor { get(token, "live/v1/party_room/info?room_id=${room.get("room_id").asInt}").getAsJsonObject("data").get("is_closed").asBoolean }
    }
}
