/*
 * Checks MomentPublishFragment's publish button against blank text: the test signs in, adds the
 * page to a new activity and types into its bound content field.
 */
package com.quararo.moment.fragment

import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.addToNewActivity
import testing.signIn
import testing.waitFor

/**
 * Publishing refuses an empty post: with only blanks typed (no picture, no video) the publish
 * button is off again.
 */
@RunWith(RobolectricTestRunner::class)
class MomentPublishRulesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun blankPostCannotBePublished() {
        signIn("moment-publish-blank")
        val fragment = addToNewActivity(MomentPublishFragment())
        val binding = fragment.mBinding!!

        binding.etContent.setText("hi")
        waitFor { binding.tvPublish.isEnabled }
        // Typing "hi" first makes sure the button was on, so its turning off can only come from
        // the blanks.
        binding.etContent.setText("   ")
        waitFor { !binding.tvPublish.isEnabled }
        assertFalse(binding.tvPublish.isEnabled)
    }
}
