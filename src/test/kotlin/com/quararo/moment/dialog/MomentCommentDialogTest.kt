/*
 * Checks the comment sheet of a moment against the stub server. Each test signs in its own member,
 * publishes a moment and comments on it through MomentApi, then shows MomentCommentDialog for that
 * moment in a bare FragmentActivity. The dialog's list field is polled until the server's comment
 * has loaded. The second test then posts an EventMomentNotification through the event bus and
 * watches the same list entry take the added reply.
 */
package com.quararo.moment.dialog

import androidx.fragment.app.FragmentActivity
import com.core.common.bean.commom.CommentListItem
import com.core.common.bean.msg.MsgContent
import com.core.common.event.EventMomentNotification
import com.quararo.moment.data.PushCommentRequest
import eventbus.EventBusHelper
import moment.MomentApi
import network.RetrofitClient
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.signIn
import testing.waitFor

/**
 * The comment sheet of a moment card lists the moment's comments from the stub server.
 */
@RunWith(RobolectricTestRunner::class)
class MomentCommentDialogTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun listsTheMomentsComments() {
        // Each test signs in under its own device name.
        signIn("moment-comments")
        val api = RetrofitClient.create(MomentApi::class.java)
        api.publishMoment("moment with a comment").execute()
        // The moment id is found by the moment's text in the list; the !! calls fail the test if
        // the list or the id is missing.
        val id = api.getMomentList(null, null, null).execute2().data!!.items!!
            .first { it.moment_content == "moment with a comment" }.moment_id!!
        api.pushComment(PushCommentRequest(moment_id = id, comment = "first!")).execute2()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = MomentCommentDialog.newInstance(id, "moments_front_page", "动态首页") {}
        dialog.show(activity.supportFragmentManager, MomentCommentDialog.TAG)

        // Waits for the data list first and then for the RecyclerView row, since the row may be
        // bound after the list is filled.
        waitFor { dialog.list.size == 1 }
        assertEquals("first!", dialog.list[0].comment)
        val rows = dialog.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.zaldanor.R.id.recyclerView)
        waitFor {
            rows.childCount == 1 &&
                rows.getChildAt(0).findViewById<android.widget.TextView>(com.zaldanor.R.id.commentText).text.toString() == "first!"
        }
    }

    @Test
    fun aNotifiedReplyAddsToTheCommentsReplyCount() {
        signIn("moment-reply-count")
        val api = RetrofitClient.create(MomentApi::class.java)
        api.publishMoment("moment with a reply").execute()
        val id = api.getMomentList(null, null, null).execute2().data!!.items!!
            .first { it.moment_content == "moment with a reply" }.moment_id!!
        // The server's answer carries the new comment's id, which the next call uses as the
        // parent, giving the comment one reply.
        val commentId = api.pushComment(PushCommentRequest(moment_id = id, comment = "first!")).execute2()
            .data!!.comment_info!!.comment_id!!
        api.pushComment(PushCommentRequest(moment_id = id, comment_id = commentId, comment = "a reply")).execute2()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = MomentCommentDialog.newInstance(id, "moments_front_page", "动态首页") {}
        dialog.show(activity.supportFragmentManager, MomentCommentDialog.TAG)
        waitFor { dialog.list.size == 1 }
        assertEquals(1, dialog.list[0].reply_count)

        // A second reply to the comment arrives as a moment notification.
        val reply = CommentListItem.CommentSecondItem(comment_id = commentId + 100, comment = "another reply")
        val detail = CommentListItem(comment_id = commentId, moment_id = id, second_items = arrayListOf(reply))
        // The notification names the parent comment and the moment, and carries the new reply in
        // second_items.
        EventBusHelper.post(EventMomentNotification(MsgContent().apply { comment_detail = detail }))
        waitFor { dialog.list[0].second_items.orEmpty().isNotEmpty() }
        // One reply from the server plus the notified one gives a count of 2.
        assertEquals(2, dialog.list[0].reply_count)
    }
}
