/*
 * Builds a missed call at the server, then checks that the call history lists it. A second device
 * account starts a call to the signed-in member, reads live_id from the response's data object,
 * and hangs up with that id before any answer. The fragment is shown with newInstance(1). page
 * finds the child CallRecordListFragment whose record_type argument matches and reads its
 * CallRecordAdapter records.
 */
package com.quabevex.conversation

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.quabevex.conversation.adapter.CallRecordAdapter
import com.zaldanor.R
import network.ServerConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.addToNewActivity
import testing.deviceAuth
import testing.signIn
import testing.waitFor

/**
 * Call history: a member calls me and hangs up before I answer; the call history opened on its missed-calls page
 * lists the call as a call to me that did not connect.
 */
@RunWith(RobolectricTestRunner::class)
class CallRecordFragmentTest {

    @Test
    fun missedCallIsListedOnTheMissedPage() {
        // Started inside the test rather than in a @BeforeClass; it has to come before the sign-in
        // and the server calls below.
        StubServer.start()
        val me = signIn("call-record-me")
        val caller = deviceAuth("call-record-caller")
        val call = post(caller.get("token").asString, "live/v1/love_room/start", """{"target_id":"$me"}""")
        val liveId = JsonParser.parseString(call).asJsonObject.getAsJsonObject("data").get("live_id").asInt
        post(caller.get("token").asString, "live/v1/love_room/hang_up", """{"live_id":$liveId}""")

        val fragment = addToNewActivity(CallRecordFragment.newInstance(1))

        fun page(type: Int) = fragment.childFragmentManager.fragments.filterIsInstance<CallRecordListFragment>()
            .firstOrNull { it.arguments?.getInt("record_type") == type }
            ?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? CallRecordAdapter
        val callerId = caller.get("member_id").asString
        // The list loads asynchronously, so the test polls until a record with the caller's id
        // appears.
        waitFor { page(1)?.records?.any { it.target_uid == callerId } == true }
        // 2: placed to me and not connected
        assertEquals(2, page(1)!!.records.first { it.target_uid == callerId }.call_sub_status)
    }

    private fun post(token: String, path: String, json: String): String {
        val request = Request.Builder().url(ServerConfig.get().urls().baseUrl() + path).header("Authorization", token)
            .post(json.toRequestBody("application/json".toMediaType())).build()
        // Authorizes with the caller's token rather than the signed-in member's, and returns the
        // raw response body; a missing body throws at the !!.
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }
}
