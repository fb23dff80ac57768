package com.quararo.moment.fragment

import android.os.Looper
import android.view.View
import moment.MomentApi
import network.RetrofitClient
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.addToGallery
import testing.addToNewActivity
import testing.signIn
import testing.waitFor
import java.time.Duration

/**
 * Publishing a video moment: the publish page's picker lists the device's gallery, and a video
 * picked there is uploaded as the moment's video (in a class, so a JVM, of its own: the API
 * client keeps the first member's token it reads).
 */
@RunWith(RobolectricTestRunner::class)
class MomentPublishVideoTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun publishesAVideoPickedFromTheGallery() {
        signIn("moment-publish-video")
        addToGallery("dance.mp4")
        val fragment = addToNewActivity(MomentPublishFragment())
        val binding = fragment.mBinding!!
        binding.etContent.setText("my dance video")
        // The picker takes a pick 200 ms after the page opens; the video tapped there is the moment's video.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val found = ArrayList<View>()
        fragment.requireView().findViewsWithText(found, "dance.mp4", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found[0].performClick()
        waitFor { binding.tvPublish.isEnabled }
        binding.tvPublish.performClick()

        val api = RetrofitClient.create(MomentApi::class.java)
        waitFor {
            api.getMomentList(null, null, null).execute2().data?.items
                ?.any { it.moment_content == "my dance video" && it.moment_video?.url?.endsWith(".mp4") == true } == true
        }
    }
}
