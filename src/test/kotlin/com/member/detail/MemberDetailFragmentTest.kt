package com.member.detail

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.core.uikit.view.ConfirmQuitDialog
import com.member.common.photo.PhotoBrowseFragment
import com.member.common.videoplay.MemberVideoPlayFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import stubs.server.StubServer
import testing.allFragments
import testing.openRoute
import testing.signIn
import testing.waitFor
import testing.waitForMovingClock
import testing.waitForFragment
import java.time.Duration

/**
 * Profile page: opened on another member, it loads that member from the server and shows the
 * nickname and the viewer's relation to the member; follow, unfollow (confirmed) and follow again on the
 * page reach the server in turn. The member's album shows in the header's photo pager, its indicator marks the
 * shown photo, and a tapped photo opens in the photo browser. A tapped video plays full screen, and back returns to
 * the profile.
 */
@RunWith(RobolectricTestRunner::class)
class MemberDetailFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun profileShowsTheMemberFromTheServer() {
        val other = signIn("detail-b")
        signIn("detail-a")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = MemberDetailFragment()
        page.memberId = other
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        waitFor { page.mBinding?.nameText?.text?.toString() == "User$other" }
        // The relation to the member arrives too (its answer comes on the network thread).
        waitFor { page.mViewModel?.relationState?.value?.type == 0 }
    }

    @Test
    fun followUnfollowFollowReachTheServerInTurn() {
        val other = signIn("detail-d")
        val me = signIn("detail-c")
        val (activity, page) = openRoute<MemberDetailFragment>("/member/detail", "member_id" to other)
        waitFor { page.mViewModel?.relationState?.value != null }
        val follow = page.mBinding!!.followButton
        fun following() = StubServer.dump().getAsJsonArray("follows").any { it.asString == "$me>$other" }
        // The button takes one tap a second.
        fun tap() { Thread.sleep(1100); ShadowSystemClock.advanceBy(Duration.ofMillis(1100)); follow.performClick() }

        tap()
        waitFor { following() && follow.isSelected }
        tap()
        waitForFragment<ConfirmQuitDialog>(activity).requireView().findViewById<View>(com.zaldanor.R.id.tvPositive).performClick()
        waitFor { !following() && !follow.isSelected }
        tap()
        waitFor { following() }
    }

    @Test
    fun albumShowsInThePhotoPager() {
        // The follow test's viewer (a home once started keeps its member's session for the class) opens the profile of
        // Alice, a seeded member with two album photos.
        signIn("detail-c")
        val (activity, page) = openRoute<MemberDetailFragment>("/member/detail", "member_id" to "100001")
        val album = StubServer.dump().getAsJsonObject("members").getAsJsonObject("100001").getAsJsonObject("album")
            .getAsJsonArray("pictures").map { it.asJsonObject.get("path").asString }
        val pager = page.mBinding!!.previewPager
        waitFor { pager.adapter?.count == 2 }
        assertEquals(2, page.mBinding!!.commentList.adapter?.itemCount)

        pager.currentItem = 1
        assertEquals(listOf(false, true), page.mViewModel!!.pictures.map { it.isChecked })
        pager.getChildAt(0).findViewById<View>(com.zaldanor.R.id.iv_picture).performClick()
        waitFor { allFragments(activity.supportFragmentManager).any { it is PhotoBrowseFragment && it.imgUrl == album } }
    }

    @Test
    fun videoPlaysFullScreenAndBackReturnsToTheProfile() {
        // Chloe, a seeded anchor with one video.
        signIn("detail-c")
        val (activity, page) = openRoute<MemberDetailFragment>("/member/detail", "member_id" to "100003")
        val fm = activity.supportFragmentManager
        fun videos() = allFragments(fm).firstOrNull { it is MemberDetailBottomFragment && it.view != null }
            ?.requireView()?.findViewById<RecyclerView>(com.zaldanor.R.id.honorList)
        waitForMovingClock { videos()?.findViewHolderForAdapterPosition(0) != null }
        videos()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.zaldanor.R.id.ivPreview).performClick()

        val player = waitForFragment<MemberVideoPlayFragment>(activity)
        waitForMovingClock { player.requireView().height > 0 }
        assertEquals(activity.findViewById<View>(android.R.id.content).height, player.requireView().height)
        activity.onBackPressedDispatcher.onBackPressed()
        waitForMovingClock { allFragments(fm).none { it is MemberVideoPlayListFragment } && page.isVisible }
    }
}
