/*
 * Drives the feedback page against the stub server: sign in, open the page by route, give it a
 * picture through a faked picker result, then fill in and submit the form and read back what the
 * server stored. The picture goes from the picker result to the view model's upload, which sets
 * picUrl. Submitting must wait until then, because the stored feedback is expected to carry
 * exactly one image path.
 */
package com.member.ui.normaluser

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.allFragments
import testing.openRoute
import testing.signIn
import testing.waitFor
import java.io.File
import java.time.Duration

/**
 * Feedback: opened by its route, the page uploads a picked picture, then submits the text, the contact address and
 * the picture's path; the server keeps the feedback and the page closes.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun feedbackWithPictureReachesTheServer() {
        val me = signIn("feedback-a")
        val (activity, feedback) = openRoute<FeedbackFragment>("/member/feedback")
        // Looks the live page up again on each call, and returns null once no FeedbackFragment
        // with a view is left; that is how the page closing is detected.
        fun page() = allFragments(activity.supportFragmentManager).firstOrNull { it is FeedbackFragment && it.view != null }
        val view = feedback.requireView()

        val picture = File(activity.cacheDir, "feedback.jpg")
        // Writes a real 4x4 JPEG, so the upload has bytes to read through the file URI.
        picture.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        view.findViewById<android.view.View>(com.zaldanor.R.id.feedback_picture).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // Answering the recorded picker request with RESULT_OK and the file's URI plays the part
        // of the user choosing the picture.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        waitFor { (page() as FeedbackFragment?)?.mViewModel?.picUrl != null }
        // The page shows the uploaded picture a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, (page() as FeedbackFragment).mViewModel?.submitState?.value)

        view.findViewById<EditText>(com.zaldanor.R.id.feedback_content).setText("The call dropped")
        view.findViewById<EditText>(com.zaldanor.R.id.feedback_email).setText("me@example.com")
        view.findViewById<android.view.View>(com.zaldanor.R.id.feedback_submit).performClick()
        // The page closing is the sign that the submit finished, so the server is read only after
        // it.
        waitFor { page() == null }

        // single() expects this member to have exactly one feedback entry; a second one would fail
        // the test.
        val sent = StubServer.dump().getAsJsonArray("feedback").map { it.asJsonObject }.single { it.get("member_id").asString == me }
        assertEquals("The call dropped", sent.get("content").asString)
        assertEquals("me@example.com", sent.get("contact").asString)
        assertTrue(sent.getAsJsonArray("images").single().asString.isNotEmpty())
    }
}
