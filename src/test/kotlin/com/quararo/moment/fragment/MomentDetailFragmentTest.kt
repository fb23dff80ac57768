/*
 * Drives MomentDetailFragment against the stub server. Moments are published through MomentApi and
 * found again by their text. The page is either added to a new activity with momentId set
 * directly, or opened through the router with a moment_id argument. Checks read the page's
 * binding; the reply test also asks the server, as the commenting member, for the comment's detail
 * until the reply is recorded.
 */
package com.quararo.moment.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quararo.moment.dialog.CommentInputDialog
import com.zaldanor.R
import moment.MomentApi
import network.RetrofitClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.addToNewActivity
import testing.callServer
import testing.deviceAuth
import testing.openRoute
import testing.signIn
import testing.waitFor
import testing.waitForFragment

/**
 * Moment detail and comments: the page shows the moment; a comment typed and sent is posted and
 * listed; a reply to a comment reaches the server and shows under it; a moment that does not exist
 * leaves the page empty.
 */
@RunWith(RobolectricTestRunner::class)
class MomentDetailFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    private fun open(momentId: Int): MomentDetailFragment {
        // momentId is set inside apply, before addToNewActivity, so the page already has the id
        // when it is added.
        return addToNewActivity(MomentDetailFragment().apply { this.momentId = momentId })
    }

    @Test
    fun showsTheMomentAndPostsAComment() {
        signIn("moment-detail")
        val api = RetrofitClient.create(MomentApi::class.java)
        api.publishMoment("detail moment").execute()
        val id = api.getMomentList(null, null, null).execute2().data!!.items!!.first { it.moment_content == "detail moment" }.moment_id!!

        val fragment = open(id)
        // mBinding is expected to be set once the fragment is added; !! fails the test otherwise.
        val binding = fragment.mBinding!!
        waitFor { binding.tvMomentContent.text.toString() == "detail moment" }
        assertEquals("detail moment", binding.tvMomentContent.text.toString())

        binding.etMomentComment.setText("nice one")
        binding.btnMomentSend.performClick()
        waitFor { binding.rvMomentComments.childCount > 0 }
        assertEquals(1, binding.rvMomentComments.childCount)
        assertTrue(binding.rvMomentComments.getChildAt(0).findViewById<TextView>(R.id.commentText).text.endsWith("nice one"))
        // After sending, the input field is expected to be empty again.
        assertEquals("", binding.etMomentComment.text.toString())
    }

    @Test
    fun repliesToAComment() {
        // A second member, signed in at the server only, whose token is used for raw calls, so the
        // comment replied to below is not the reader's own.
        val commenter = deviceAuth("moment-reply-commenter").get("token").asString
        signIn("moment-reply")
        val api = RetrofitClient.create(MomentApi::class.java)
        api.publishMoment("reply moment").execute()
        val id = api.getMomentList(null, null, null).execute2().data!!.items!!.first { it.moment_content == "reply moment" }.moment_id!!
        // Posts the comment as that member and takes comment_id from data.comment_info in the JSON
        // answer.
        val commentId = callServer(commenter, "v1/member_moment/push_comment", """{"moment_id":$id,"comment":"first!"}""")
            .getAsJsonObject("data").getAsJsonObject("comment_info").get("comment_id").asInt

        val (activity, fragment) = openRoute<MomentDetailFragment>("/moment/detail", "moment_id" to id)
        val list = fragment.mBinding!!.rvMomentComments
        waitFor { list.childCount == 1 }
        // Tapping the comment row opens the reply input dialog, which waitForFragment then finds.
        list.getChildAt(0).performClick()
        val input = waitForFragment<CommentInputDialog>(activity).requireView()
        input.findViewById<EditText>(R.id.inputEdit).setText("thanks")
        input.findViewById<View>(R.id.sendButton).performClick()

        // Polls comment_detail as the commenter until one second-level item reads "thanks"; only
        // after that is the page's nested list checked.
        waitFor {
            callServer(commenter, "v1/member_moment/comment_detail?comment_id=$commentId").getAsJsonObject("data")
                .getAsJsonArray("second_items").any { it.asJsonObject.get("comment").asString == "thanks" }
        }
        // A lambda, so each call finds the row's nested list again instead of holding on to one
        // view.
        val replies = { list.getChildAt(0).findViewById<RecyclerView>(R.id.secondRecycler) }
        waitFor { replies().isShown && replies().childCount == 1 }
        assertEquals("thanks", replies().getChildAt(0).findViewById<TextView>(R.id.tvContent).text.toString())
    }

    @Test
    fun unknownMomentShowsNothing() {
        signIn("moment-detail-missing")
        // The id is not that of any moment published in this test.
        val fragment = open(987654)
        val binding = fragment.mBinding!!
        // The refreshing flag reads as null until the view model exists; once it is true, the page
        // must still show no text and no comments.
        waitFor { fragment.mViewModel?.refreshing?.value == true }
        assertEquals("", binding.tvMomentContent.text.toString())
        assertEquals(0, binding.rvMomentComments.childCount)
    }
}
