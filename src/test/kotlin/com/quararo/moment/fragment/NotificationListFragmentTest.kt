/*
 * Drives the whole flow against the stub server. The author publishes a moment and reads its id
 * back through the app's Retrofit API. A second device posts a comment over raw OkHttp. The
 * notification route is then opened and the list rows are polled until the comment row shows the
 * commenter's nickname. Its reply box is used, and the server's comment detail is polled until the
 * reply appears. Each step needs ids or state left by the one before it.
 */
package com.quararo.moment.fragment

import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zaldanor.MainActivity
import com.zaldanor.R
import moment.MomentApi
import network.RetrofitClient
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
import router.Router
import stubs.server.StubServer
import testing.deviceAuth
import testing.signIn
import testing.waitFor
import testing.allFragments

/**
 * Moment notifications (route /moment/notification): another member's comment on one's moment is
 * listed with its author's name, and a reply typed in the row's reply box is posted under it.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationListFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /** Another member (signed in at the server only) comments [text] on moment [momentId]; answers the comment. */
    private fun commentAs(device: String, momentId: Int, text: String): JsonObject {
        // deviceAuth signs the other device in at the server only, so the app's own signed-in
        // member is left as it is; its token authorizes the raw request.
        val token = deviceAuth(device).get("token").asString
        val body = """{"moment_id":$momentId,"comment":"$text"}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(ServerConfig.get().urls().baseUrl() + "v1/member_moment/push_comment")
            .header("Authorization", token).post(body).build()
        // use closes the response once the body is read. The returned comment_info object carries
        // the comment_id and member_info that the test needs later.
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()) }
            .asJsonObject.getAsJsonObject("data").getAsJsonObject("comment_info")
    }

    @Test
    fun commentIsListedAndAnswered() {
        val api = RetrofitClient.create(MomentApi::class.java)
        signIn("notify-author")
        api.publishMoment("notify me").execute()
        // The feed is fetched without paging arguments and searched by text, so other moments on
        // the shared stub server do no harm; first throws if the moment is absent.
        val momentId = api.getMomentList(null, null, null).execute2().data!!.items!!.first { it.moment_content == "notify me" }.moment_id!!
        val comment = commentAs("notify-reader", momentId, "great")
        // A missing or JSON-null nickname becomes the string "null" through toString, so the row
        // check below then expects that text.
        val nickname = comment.getAsJsonObject("member_info").get("nickname")?.takeUnless { it.isJsonNull }?.asString.toString()

        // setup() takes the activity through create, start and resume before the route is opened.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Router.navigate("/moment/notification")
        var page: NotificationListFragment? = null
        // allFragments searches nested fragment managers as well; the wait ends only once the
        // page's binding is set, since the rows are read from it.
        waitFor { page = allFragments(activity.supportFragmentManager).filterIsInstance<NotificationListFragment>().firstOrNull(); page?.mBinding != null }
        val binding = page!!.mBinding!!
        // A lambda, so each call reads the RecyclerView's children as they are at that moment;
        // only rows currently laid out are searched, matched by their content text.
        val row = {
            (0 until binding.recyclerView.childCount).map { binding.recyclerView.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tvContent)?.text?.toString() == "great" }
        }
        waitFor { row()?.findViewById<TextView>(R.id.tvNickname)?.text?.toString() == nickname }

        // The reply tap comes before typing so that the shared etMsg box answers this comment,
        // which is where the reply is looked for below.
        row()!!.findViewById<View>(R.id.tvReply).performClick()
        binding.etMsg.setText("thanks")
        binding.ivSend.performClick()
        val commentId = comment.get("comment_id").asInt
        // The safe calls make missing data or a missing second_items list count as not yet, so the
        // wait keeps polling.
        waitFor { api.getCommentDetail(commentId, null).execute2().data?.second_items?.any { it.comment == "thanks" } == true }
    }
}
