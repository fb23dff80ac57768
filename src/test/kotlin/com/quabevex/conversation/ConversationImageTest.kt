/*
 * Sends a picture from the chat screen. A real 8x8 JPEG is written to the cache directory, and the
 * image button's picker request is answered with that file's URI. The test then waits for exactly
 * one ImageDef message from this member at the server. That message's content is itself JSON whose
 * content field holds the stored address, and the chat list must show a row whose image content
 * equals that address.
 */
package com.quabevex.conversation

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.quabevex.conversation.adapter.MessageAdapter
import com.zaldanor.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.deviceAuth
import testing.openChat
import testing.signIn
import testing.waitFor
import java.io.File

/**
 * An image from the chat screen: the picture picked through the image button reaches the member as an image message,
 * and its bubble shows the stored picture.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationImageTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun thePickedPictureIsSent() {
        val otherId = deviceAuth("chat-image-other").get("member_id").asString
        val me = signIn("chat-image-me")
        val (activity, page) = openChat(me, otherId)
        val rows = { (page.findViewById<RecyclerView>(R.id.conversation_messages).adapter as MessageAdapter).messages }
        val picture = File(activity.cacheDir, "picked.jpg")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

        page.findViewById<View>(R.id.conversation_image).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // Answering the recorded picker request with RESULT_OK plays the part of the user picking
        // the file.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        fun sent() = StubServer.dump().getAsJsonArray("messages").map { it.asJsonObject }.filter { it.get("send_uid").asString == me }
        waitFor { sent().isNotEmpty() }
        assertTrue(sent().single().get("sub_type").asString == "ImageDef")
        val address = JsonParser.parseString(sent().single().get("content").asString).asJsonObject.get("content").asString
        // Only checks that the address contains files/, not its full form.
        assertTrue(address.contains("files/"))
        // The row is matched by the same address the server stored, so the list is expected to
        // show the uploaded copy.
        waitFor { rows().any { it.image?.content == address } }
    }
}
