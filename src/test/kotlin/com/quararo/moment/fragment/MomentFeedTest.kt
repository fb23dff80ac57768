/*
 * Exercises the moment feed on the home's moment tab against the stub server. publishAs signs
 * another member in at the server and posts a moment over plain OkHttp. openFeedRow signs the
 * reader in, sets the cached tab list and landing page, starts MainActivity and returns a lambda
 * that finds the row showing a given text; moment reads a moment back through MomentApi. Each test
 * posts a moment, opens its row, taps one control, then waits on the server's state or on
 * fragments in the activity. The tests are split into two classes, each starting the stub server
 * once.
 */
package com.quararo.moment.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.member.detail.MemberDetailFragment
import app.storage.StorageInitializer
import com.core.common.bean.member.Member
import com.core.uikit.view.ConfirmQuitDialog
import com.quararo.moment.dialog.BottomSelectDialog
import com.quararo.moment.dialog.CommentInputDialog
import com.quararo.moment.dialog.MomentCommentDialog
import com.zaldanor.MainActivity
import com.zaldanor.R
import moment.MomentApi
import network.RetrofitClient
import network.ServerConfig
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import stubs.server.StubServer
import testing.deviceAuth
import testing.signIn
import testing.waitFor
import testing.allFragments
import user.UserManager
import java.net.URLEncoder

/**
 * A getter, so every use creates a client through RetrofitClient.create.
 */
private val api get() = RetrofitClient.create(MomentApi::class.java)

/** Another member (signed in at the server only) publishes [text], with [video] if given; answers the author's id. */
internal fun publishAs(device: String, text: String, video: ByteArray? = null): String {
    val author = deviceAuth(device)
    // The moment text goes URL-encoded into the query string, so spaces and other characters reach
    // the server intact.
    val url = ServerConfig.get().urls().baseUrl() + "v1/member_moment/publish_v2?content=" + URLEncoder.encode(text, "UTF-8")
    // With a video the body is a multipart form with one file part named files; without one it is
    // an empty body.
    val body = video?.let {
        MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("files", "clip.mp4", it.toRequestBody("video/mp4".toMediaType())).build()
    } ?: ByteArray(0).toRequestBody()
    // Runs the call synchronously with the other member's token and closes the response without
    // reading it.
    OkHttpClient().newCall(Request.Builder().url(url).header("Authorization", author.get("token").asString).post(body).build()).execute().close()
    // Returns the author's member_id from the sign-in answer, which sayHiToTheAuthor matches
    // against the server's messages.
    return author.get("member_id").asString
}

/**
 * Signs the reader in as the login screens leave it (session and member), opens the home on its
 * moment tab and answers the feed row showing [text].
 */
internal fun openFeedRow(text: String): Pair<MainActivity, () -> View?> {
    val me = signIn("feed-reader")
    // Stores a member carrying the signed-in id, as the login screens leave it.
    UserManager.saveMember(Member().apply { id = me })
    // The cached tab list and landing page make the home open on the moment tab; they must be
    // written before the activity is built below.
    StorageInitializer.cache.putString("pre_local_user_tab_list", """["momentListTab","mineTab"]""")
    StorageInitializer.cache.putString("pre_local_user_landing_page", "momentListTab")
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Evaluated anew on every call because list rows get rebound; yields null while the recommend
    // list, its binding or the matching row is missing.
    val row = {
        allFragments(activity.supportFragmentManager).filterIsInstance<MomentListFragment>()
            .firstOrNull { it.arguments?.getString("type") == MomentListFragment.MOMENT_LIST_RECOMMEND }
            ?.mBinding?.recyclerView?.let { list: RecyclerView ->
                (0 until list.childCount).map { list.getChildAt(it) }
                    .firstOrNull { it.findViewById<TextView>(R.id.tvContent)?.text?.toString() == text }
            }
    }
    // Returns only once the row is on screen, so callers can use row()!! right away.
    waitFor { row() != null }
    return activity to row
}

/**
 * A null type reads the default list; followTheAuthor passes "follow" to read the list the
 * followed author's moment should appear in.
 */
private fun moment(text: String, type: String? = null) =
    api.getMomentList(type, null, null).execute2().data?.items?.firstOrNull { it.moment_content == text }

/**
 * The moment feed as the home's moment tab shows it: like another member's moment (recorded as an
 * analytics click), follow its author, delete one's own moment (more -> delete -> confirm), open a
 * moment's detail, comment from the comment sheet, say hi to its author, play its video, open the
 * author's profile with her own moments; the first-post guide over the tab bar.
 */
@RunWith(RobolectricTestRunner::class)
class MomentFeedTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun likeAMoment() {
        publishAs("feed-like-author", "like me")
        val (_, row) = openFeedRow("like me")
        row()!!.findViewById<View>(R.id.ivLike).performClick()
        // The like is checked at the server first and then in the row's count.
        waitFor { moment("like me")?.is_liked == true }
        waitFor { row()?.findViewById<TextView>(R.id.tvLikeCount)?.text?.toString() == "1" }
        // The tap is recorded as an analytics click event (the analytics SDK stand-in logs it).
        assertTrue(ShadowLog.getLogsForTag("GrowingAutotracker").any { it.msg.contains("AppClickEvent") && it.msg.contains("thumb_up") })
    }

    @Test
    fun followTheAuthor() {
        publishAs("feed-follow-author", "follow me")
        val (_, row) = openFeedRow("follow me")
        val follow = row()!!.findViewById<View>(R.id.btnFollow)
        // The follow button must be visible on another member's moment.
        assertEquals(View.VISIBLE, follow.visibility)
        follow.performClick()
        // Once the author is followed, the moment must turn up in the follow list.
        waitFor { moment("follow me", "follow") != null }
    }

    @Test
    fun deleteOwnMoment() {
        // Publishing through the API after signing in makes the moment the reader's own;
        // openFeedRow signs in under the same name again.
        signIn("feed-reader")
        api.publishMoment("delete me").execute()
        val (activity, row) = openFeedRow("delete me")
        row()!!.findViewById<View>(R.id.btnMore).performClick()
        waitFor { allFragments(activity.supportFragmentManager).any { it is BottomSelectDialog && it.view != null } }
        val sheet = allFragments(activity.supportFragmentManager).first { it is BottomSelectDialog }
        // On one's own moment, the first option of the more sheet must be delete.
        assertEquals(activity.getString(R.string.deleteText), sheet.requireView().findViewById<TextView>(R.id.firstOption).text.toString())
        sheet.requireView().findViewById<View>(R.id.firstOption).performClick()
        waitFor { allFragments(activity.supportFragmentManager).any { it is ConfirmQuitDialog && it.view != null } }
        allFragments(activity.supportFragmentManager).first { it is ConfirmQuitDialog }.requireView().findViewById<View>(R.id.tvPositive).performClick()
        waitFor { moment("delete me") == null }
        // The server drops the moment first; the feed row is then expected to disappear.
        waitFor { row() == null }
    }

    @Test
    fun openTheDetail() {
        publishAs("feed-detail-author", "open me")
        val (activity, row) = openFeedRow("open me")
        // A tap on the row itself, not on one of its buttons, must open the detail page.
        row()!!.performClick()
        waitFor {
            allFragments(activity.supportFragmentManager).filterIsInstance<MomentDetailFragment>()
                .any { it.mBinding?.tvMomentContent?.text?.toString() == "open me" }
        }
    }

    @Test
    fun playTheVideo() {
        // Posts 64 bytes, counting 0 to 63, as the clip file.
        publishAs("feed-video-author", "watch me", ByteArray(64) { it.toByte() })
        val (activity, row) = openFeedRow("watch me")
        val preview = row()!!.findViewById<View>(R.id.btnVideoPreview)
        // A moment with a video shows the video layout in its row.
        assertEquals(View.VISIBLE, row()!!.findViewById<View>(R.id.layoutVideo).visibility)
        preview.performClick()
        waitFor { allFragments(activity.supportFragmentManager).any { it is MomentVideoPlayFragment && it.view != null } }
    }
}

/**
 * The feed's author paths and the first-post guide, in a JVM of their own: after the five tests above in the same
 * JVM they timed out on a slower CI machine.
 */
@RunWith(RobolectricTestRunner::class)
class MomentFeedAuthorTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun commentFromTheSheet() {
        publishAs("feed-comment-author", "comment on me")
        val (activity, row) = openFeedRow("comment on me")
        // The comment button opens the comment sheet, whose input layout in turn opens the input
        // dialog.
        row()!!.findViewById<View>(R.id.btnComment).performClick()
        waitFor { allFragments(activity.supportFragmentManager).any { it is MomentCommentDialog && it.view != null } }
        allFragments(activity.supportFragmentManager).first { it is MomentCommentDialog }.requireView().findViewById<View>(R.id.inputLayout).performClick()
        waitFor { allFragments(activity.supportFragmentManager).any { it is CommentInputDialog && it.view != null } }
        val input = allFragments(activity.supportFragmentManager).first { it is CommentInputDialog }.requireView()
        input.findViewById<EditText>(R.id.inputEdit).setText("nice")
        input.findViewById<View>(R.id.sendButton).performClick()
        // The input dialog must close after the send; the comment count is then checked at the
        // server.
        waitFor { allFragments(activity.supportFragmentManager).none { it is CommentInputDialog } }
        val id = moment("comment on me")!!.moment_id
        waitFor { api.getMomentDetail(id, null).execute2().data?.comment_count == 1 }
    }

    @Test
    fun sayHiToTheAuthor() {
        // The author's id is kept to find the greeting among the server's messages.
        val author = publishAs("feed-sayhi-author", "say hi to me")
        val (_, row) = openFeedRow("say hi to me")
        row()!!.findViewById<View>(R.id.layoutChat).performClick()
        waitFor {
            // StubServer.dump lists the messages; one of them must target the author and be
            // flagged say_hello.
            StubServer.dump().getAsJsonArray("messages").map { it.asJsonObject }
                .any { it.get("target_uid").asString == author && it.get("say_hello").asBoolean }
        }
    }

    @Test
    fun theAuthorsProfileListsHerMoments() {
        publishAs("feed-profile-author", "find me on my profile")
        val (activity, row) = openFeedRow("find me on my profile")
        // Takes the first view id referenced by the row's click group and taps that view.
        val avatar = row()!!.findViewById<Group>(R.id.groupClick).referencedIds.first()
        row()!!.findViewById<View>(avatar).performClick()
        waitFor { allFragments(activity.supportFragmentManager).any { it is MemberDetailFragment } }
        waitFor {
            // The profile's personal list must show the author's moment among its rows.
            allFragments(activity.supportFragmentManager).filterIsInstance<MomentPersonalListFragment>().any { page ->
                page.view?.findViewById<RecyclerView>(R.id.recyclerView)?.let { list ->
                    (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.tvContent)?.text?.toString() == "find me on my profile" }
                } == true
            }
        }
    }

    @Test
    fun firstPostGuideShowsOverTheTabBar() {
        signIn("feed-guide-reader")
        // Only the tab list is set here, not the landing page, and the guide must still show over
        // the tab bar.
        StorageInitializer.cache.putString("pre_local_user_tab_list", """["momentListTab","mineTab"]""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.findViewById<View>(R.id.home_moment_guide)?.visibility == View.VISIBLE }
    }
}
