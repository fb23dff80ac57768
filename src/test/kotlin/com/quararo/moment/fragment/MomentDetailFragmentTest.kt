package com.quararo.moment.fragment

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
import testing.signIn
import testing.waitFor

/**
 * Moment detail and comments: the page shows the moment; a comment typed and sent is posted and
 * listed; a moment that does not exist leaves the page empty.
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
        return addToNewActivity(MomentDetailFragment().apply { this.momentId = momentId })
    }

    @Test
    fun showsTheMomentAndPostsAComment() {
        signIn("moment-detail")
        val api = RetrofitClient.create(MomentApi::class.java)
        api.publishMoment("detail moment").execute()
        val id = api.getMomentList(null, null, null).execute2().data!!.items!!.first { it.moment_content == "detail moment" }.moment_id!!

        val fragment = open(id)
        val binding = fragment.mBinding!!
        waitFor { binding.tvMomentContent.text.toString() == "detail moment" }
        assertEquals("detail moment", binding.tvMomentContent.text.toString())

        binding.etMomentComment.setText("nice one")
        binding.btnMomentSend.performClick()
        waitFor { binding.llMomentComments.childCount > 0 }
        assertEquals(1, binding.llMomentComments.childCount)
        assertTrue((binding.llMomentComments.getChildAt(0) as android.widget.TextView).text.endsWith("nice one"))
        assertEquals("", binding.etMomentComment.text.toString())
    }

    @Test
    fun unknownMomentShowsNothing() {
        signIn("moment-detail-missing")
        val fragment = open(987654)
        val binding = fragment.mBinding!!
        waitFor { fragment.mViewModel?.refreshing?.value == true }
        assertEquals("", binding.tvMomentContent.text.toString())
        assertEquals(0, binding.llMomentComments.childCount)
    }
}
