/*
 * A seeded anchor signs in, the router opens her own profile, and the test polls the profile's
 * bottom fragment until its first video row is laid out, then taps the preview. The player
 * fragment is found by polling for one with a view. Its url must equal the url the stub server's
 * dump holds for the member's first uploaded video. Deletion goes through the more dialog and then
 * the confirmation, and the test ends once the dump shows an empty upload_video array.
 */
package com.member.common.videoplay

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.member.common.dialog.VideoMoreDialog
import com.member.detail.MemberDetailBottomFragment
import com.core.uikit.view.ConfirmQuitDialog
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.zaldanor.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.Router
import stubs.server.StubServer
import testing.allFragments
import testing.openHome
import testing.signIn
import testing.waitFor
import testing.waitForFragment
import java.time.Duration

/**
 * Own video: on her own profile an anchor taps her video, which plays its url full screen; its more menu deletes it
 * after a confirmation and the server drops the video.
 */
@RunWith(RobolectricTestRunner::class)
class MemberVideoPlayFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun ownVideoPlaysAndIsDeleted() {
        val me = signIn("seed-anchor")
        val activity = openHome()
        val fm = activity.supportFragmentManager
        Router.navigate("/member/detail?member_id=$me")
        // These helpers query the fragment manager again on each call, because the fragments
        // appear only after navigation and may be recreated.
        fun videos() = allFragments(fm).firstOrNull { it is MemberDetailBottomFragment && it.view != null }
            ?.requireView()?.findViewById<RecyclerView>(R.id.honorList)
        // The list is laid out on the next frames.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); videos()?.findViewHolderForAdapterPosition(0) != null }
        videos()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivPreview).performClick()

        fun player() = allFragments(fm).firstOrNull { it is MemberVideoPlayFragment && it.view != null }
        // The more button turning visible is taken as the sign that the player view is ready to be
        // read.
        waitFor { player()?.requireView()?.findViewById<View>(R.id.ivMore)?.visibility == View.VISIBLE }
        // Without a local file or stream the player plays the video's url.
        val url = StubServer.dump().getAsJsonObject("members").getAsJsonObject(me).getAsJsonArray("upload_video")[0].asJsonObject.get("url").asString
        assertEquals(url, player()!!.requireView().findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer).getUrl())
        player()!!.requireView().findViewById<View>(R.id.ivMore).performClick()
        waitForFragment<VideoMoreDialog>(activity).requireView().findViewById<View>(R.id.confirm).performClick()
        // Idling after the more dialog's click lets the confirmation be shown before
        // waitForFragment looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        waitForFragment<ConfirmQuitDialog>(activity).requireView().findViewById<View>(uikit.R.id.tvPositive).performClick()

        // The server state is polled until the member's video list is empty, since the deletion
        // completes after the click returns.
        waitFor { StubServer.dump().getAsJsonObject("members").getAsJsonObject(me).getAsJsonArray("upload_video").isEmpty }
    }
}
