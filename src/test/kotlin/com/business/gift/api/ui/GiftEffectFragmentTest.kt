package com.business.gift.api.ui

import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.gift.GiftServiceLocator
import com.business.gift.effect.view.GiftBaseEffect
import com.core.common.bean.gift.Gift
import com.core.common.bean.gift.GiftSend
import com.core.uikit.effect.mp4.Mp4Player
import com.core.uikit.effect.mp4.VideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.media
import testing.waitFor
import testing.waitForMovingClock
import java.io.File
import java.time.Duration

/**
 * Gift effects: the effect player a host creates plays the gifts it is given one after another; the
 * second waits until the first has finished. An effect video stopped while it plays is not loaded again.
 */
@RunWith(RobolectricTestRunner::class)
class GiftEffectFragmentTest {

    @Test
    fun effectsPlayInTurn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val effects = GiftServiceLocator.createEffectFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, effects.getFragment()).commitNow()
        val first = GiftSend().apply { gift = Gift().apply { price = 99 } }
        val second = GiftSend().apply { gift = Gift().apply { price = 99 } }

        effects.show(first, "chat")
        effects.show(second, "chat")
        val container = effects.getEffectContainer()!!
        val playing = { (container.getChildAt(0) as? GiftBaseEffect)?.takeIf { it.isShow() }?.mData }
        // Each show is queued through the app's background executor, so either may be taken first.
        waitFor { playing() != null }
        val shown = playing()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertSame(shown, playing())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor { playing() === (if (shown === first) second else first) }
    }

    @Test
    fun stoppingAPlayingVideoDoesNotReloadIt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A one-second clip whose track is H.263, which the player reads and, having no decoder here, plays undrawn.
        val bytes = media("effect.mp4")
        "H263".toByteArray().copyInto(bytes, String(bytes, Charsets.ISO_8859_1).indexOf("jpeg"))
        val clip = File(context.cacheDir, "effect.mp4").apply { writeBytes(bytes) }
        var started = 0
        var retries = 0
        val player = Mp4Player(context)
        player.setListener(object : VideoPlayer.PlayerListener {
            override fun onStart() { started++ }
            override fun onComplete() {}
            override fun onError(e: Throwable) {}
            override fun onRetry() { retries++ }
        })
        player.setPath(clip.path)
        waitForMovingClock { started == 1 }
        player.stop()
        assertEquals(0, retries)
        player.release()
    }
}
