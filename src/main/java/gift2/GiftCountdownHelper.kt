/*
 * Runs a per-gift countdown and shows it in TextViews. A CountDownTimer writes the remaining
 * seconds back into the gift's countdown_duration, and separate main-thread runnables read that
 * field every second to redraw the text. The Gift object is the state the timer and the updaters
 * share. Timers are keyed by identity, so two equal but distinct Gift objects get separate timers.
 * The caller keeps the returned handler and runnable and passes them to cancelPending to stop the
 * redraws.
 */
package gift2

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.styles.ColorRes
import app.styles.DrawableRes
import com.core.common.bean.gift.Gift
import java.util.IdentityHashMap
import java.util.Locale

class GiftCountdownHelper
{
    private var countdownTimer: CountDownTimer? = null
    private val countdownTimers = IdentityHashMap<Gift, CountDownTimer>()

    fun startCountdown(gift: Gift, textView: TextView): Pair<Handler, Runnable>?
    {
        if (!isPartyFreeGift(gift)) return null
        if ((gift.countdown_duration ?: 0) <= 0) return null

        // Only one timer runs per gift. Later calls for that gift while it runs only attach
        // another text updater.
        if (!countdownTimers.containsKey(gift)) {
            // Converts seconds to milliseconds, e.g. 30 becomes 30000.
            val millis = ((gift.countdown_duration ?: 0) * 1000).toLong()
            // countdownTimer only tracks the most recently created timer; timers for other gifts
            // are reachable only through the map.
            countdownTimer = Countdown(gift, this, millis)
            countdownTimers[gift] = countdownTimer
            countdownTimer?.start()
        }

        val handler = Handler(Looper.getMainLooper())
        val r: Runnable = CountdownTextUpdater(gift, textView, handler)
        // The first redraw happens one second after this call, so until then the text keeps
        // whatever it showed before.
        handler.postDelayed(r, 1000)

        return Pair(handler, r)
    }

    private class Countdown(
        private val gift: Gift,
        private val owner: GiftCountdownHelper,
        millisInFuture: Long
    ): CountDownTimer(millisInFuture, 1000)
    {
        override fun onTick(millisUntilFinished: Long)
        {
            // Truncates to whole seconds, e.g. 12900 ms left gives 12.
            val remaining = (millisUntilFinished / 1000).toInt()
            gift.countdown_duration = remaining
        }

        override fun onFinish()
        {
            gift.countdown_duration = 0
            // Clearing the entry lets the next startCountdown create a fresh timer.
            owner.countdownTimers.remove(gift)
            // Clears countdownTimer only while it still points at this timer, because a later
            // startCountdown for another gift may have replaced it.
            if (owner.countdownTimer === this) {
                owner.countdownTimer?.cancel()
                owner.countdownTimer = null
            }
        }
    }

    private class CountdownTextUpdater(
        private val gift: Gift,
        private val textView: TextView,
        private val handler: Handler
    ): Runnable
    {
        override fun run()
        {
            // Reschedules itself while time remains. It stops rescheduling once the duration is
            // zero or null and shows the available style instead.
            if ((gift.countdown_duration ?: 0) > 0) {
                textView.setTextColor(ContextCompat.getColor(textView.context, ColorRes.countdownText))
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                textView.text = String.format(Locale.getDefault(), "%ds", gift.countdown_duration)
                handler.postDelayed(this, 1000)
            } else {
                textView.setTextColor(ContextCompat.getColor(textView.context, ColorRes.availableText))
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.availableIcon, 0, 0, 0)
                textView.text = "0"
                handler.removeCallbacks(this)
            }
        }
    }

    companion object
    {
        fun getState(gift: Gift): GiftButtonState
        {
            // Order matters: a gift with no free count left shows LIMIT_REACHED even while its
            // countdown runs, and a null count is treated as zero.
            return when {
                (gift.free_gift_count ?: 0) == 0 -> GiftButtonState.LIMIT_REACHED
                (gift.countdown_duration ?: 0) > 0 -> GiftButtonState.COUNTDOWN
                else -> GiftButtonState.AVAILABLE
            }
        }

        fun isPartyFreeGift(gift: Gift?): Boolean = gift?.is_party_free_gift == true

        fun cancelPending(handler: Handler?, r: Runnable?)
        {
            if (r != null && handler != null) {
                handler.removeCallbacks(r)
            }
        }
    }
}
