package com.quararo.moment.fragment

import android.view.View
import android.widget.TextView
import com.zaldanor.R
import moment.MomentApi
import network.RetrofitClient
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import com.quararo.moment.dialog.BottomSelectDialog
import testing.addToNewActivity
import testing.allFragments
import testing.signIn
import testing.waitFor
import testing.waitForFragment
import testing.waitForMovingClock

/**
 * Publishing a moment: text typed on the publish page and sent with the publish button reaches the
 * server's moment list; published from the moment tab, it shows at the top of the tab's feed, its more
 * menu offering to delete it.
 */
@RunWith(RobolectricTestRunner::class)
class MomentPublishFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun publishesTypedText() {
        signIn("moment-publish")
        val fragment = addToNewActivity(MomentPublishFragment())
        val binding = fragment.mBinding!!

        binding.etContent.setText("first moment from the publish page")
        waitFor { binding.tvPublish.isEnabled }
        binding.tvPublish.performClick()

        val api = RetrofitClient.create(MomentApi::class.java)
        waitFor {
            api.getMomentList(null, null, null).execute2().data?.items
                ?.any { it.moment_content == "first moment from the publish page" } == true
        }
    }

    @Test
    fun publishedMomentShowsAtTheTopOfTheFeed() {
        publishAs("feed-older-author", "an older moment")
        val (activity, _) = openFeedRow("an older moment")
        activity.findViewById<View>(R.id.publishButton).performClick()
        val publish = waitForFragment<MomentPublishFragment>(activity).mBinding!!
        publish.etContent.setText("my new moment")
        waitFor { publish.tvPublish.isEnabled }
        publish.tvPublish.performClick()

        val top = {
            allFragments(activity.supportFragmentManager).filterIsInstance<MomentListFragment>()
                .firstOrNull { it.arguments?.getString("type") == MomentListFragment.MOMENT_LIST_RECOMMEND }?.mBinding?.recyclerView?.getChildAt(0)
        }
        // The page closes and posts the refresh 100 ms after the server's answer.
        waitForMovingClock { top()?.findViewById<TextView>(R.id.tvContent)?.text?.toString() == "my new moment" }
        top()!!.findViewById<View>(R.id.btnMore).performClick()
        val sheet = waitForFragment<BottomSelectDialog>(activity).requireView()
        assertEquals(activity.getString(R.string.deleteText), sheet.findViewById<TextView>(R.id.firstOption).text.toString())
    }
}
