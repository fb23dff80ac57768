package com.quabevex.conversation

import android.Manifest
import android.app.Activity
import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.zaldanor.R
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.deviceAuth
import testing.openChat
import testing.signIn
import testing.waitFor

/** A video call from the chat screen: with camera and microphone allowed, the call button rings the member at the server. */
@RunWith(RobolectricTestRunner::class)
class ConversationCallTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun theCallButtonRingsTheMember() {
        val otherId = deviceAuth("chat-call-other").get("member_id").asString
        val me = signIn("chat-call-me")
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        openChat(me, otherId).second.findViewById<View>(R.id.conversation_call).performClick()

        waitFor {
            // The host starts the permission page the app asks for.
            shadowOf(app).nextStartedActivity?.let {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup()
            }
            StubServer.dump().getAsJsonObject("calls").entrySet().map { it.value.asJsonObject }
                .any { it.get("caller").asString == me && it.get("callee").asString == otherId }
        }
    }
}
