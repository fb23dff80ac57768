/*
 * play builds a bare view, records each listener callback in order, sets a gift only when a price
 * is given, and starts the effect. The tests then move the main looper's clock by hand, so the
 * effect's own delayed stop runs at set points.
 */
package com.business.gift.effect.view

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.effect.EffectListener
import com.core.common.bean.gift.Gift
import com.core.common.bean.gift.GiftSend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Gift effects: a cheap gift's effect shows, tells its listener, and stops by itself after 3 s;
 * with no data nothing is shown.
 */
@RunWith(RobolectricTestRunner::class)
class GiftEffectLowPriceViewTest {

    /**
     * Passing null leaves the data unset. The returned list holds "show" and "stop" in the order
     * the listener heard them.
     */
    private fun play(price: Int?): Pair<GiftEffectLowPriceView, MutableList<String>> {
        val view = GiftEffectLowPriceView(ApplicationProvider.getApplicationContext())
        val events = mutableListOf<String>()
        view.setListener(object : EffectListener {
            override fun onShow() { events += "show" }
            override fun onStop() { events += "stop" }
        })
        if (price != null) view.setData(GiftSend().apply { gift = Gift().apply { this.price = price } })
        view.showEffect()
        return view to events
    }

    @Test
    fun cheapGiftStopsAfterThreeSeconds() {
        val (view, events) = play(99)
        assertEquals(View.VISIBLE, view.visibility)
        // At 2900 ms the stop is still pending, so only the show has been reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertEquals(listOf("show"), events)
        // Another 200 ms brings the clock to 3100 ms, past the 3 s mark, so the delayed stop has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(listOf("show", "stop"), events)
        assertEquals(View.INVISIBLE, view.visibility)
    }

    @Test
    fun noDataShowsNothing() {
        val (view, events) = play(null)
        // Without data, showEffect reports nothing and leaves the view not shown.
        assertTrue(events.isEmpty())
        assertTrue(!view.isShow())
    }
}
