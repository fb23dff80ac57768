package com.quararo.moment.fragment

import moment.MomentApi
import network.RetrofitClient
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.addToNewActivity
import testing.signIn
import testing.waitFor

/**
 * Publishing a moment: text typed on the publish page and sent with the publish button reaches the
 * server's moment list.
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
}
