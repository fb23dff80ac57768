package com.business.gift.api.ui

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.gift.GiftServiceLocator
import com.business.gift.effect.view.GiftBaseEffect
import com.core.common.bean.gift.Gift
import com.core.common.bean.gift.GiftSend
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.waitFor
import java.time.Duration

/**
 * Gift effects: the effect player a host creates plays the gifts it is given one after another; the
 * second waits until the first has finished.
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
}
