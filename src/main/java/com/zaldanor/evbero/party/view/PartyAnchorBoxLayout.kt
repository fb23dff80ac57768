/*
 * Shows a tiered reward box over a live party room. Each AnchorAward entry is one tier, and the
 * box shows that tier's description, bean and coin amounts and a progress bar with elapsed
 * minutes, a game bet count or mic time. showLiveTimeReward must run first: it stores the tier
 * list, resets rewardIndex to 0 and starts a RewardTimer for the first tier. After that, room
 * messages drive the box: showRewardDialog advances rewardIndex and starts a NextRewardTimer,
 * setMicLimitView pauses or resumes a MicLimitTimer, and setGameBetView updates the bet count. All
 * timers share the single mCountDownTimer slot, and each replacement cancels the previous timer
 * first, so only one timer writes to the views.
 */
package com.zaldanor.evbero.party.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import databinding.PartyAnchorBoxBinding
import app.fragment2.FragmentPopHelper
import app.navigation.AppLinkType
import app.party.room.DrawableIds
import app.party.room.EvbeRoHelper
import app.task.MainThread
import dimension.dpToPx
import com.core.common.bean.live.AnchorAward
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.quararo.common.ui.dialog.LiveTimeRewardCoinDialog
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.data.msg.MsgContent
import com.zaldanor.evbero.dialog.PartyAnchorMicLimitDialog
import com.zaldanor.evbero.view.publicscreen.adapter.ChatMessageFormatter
import dialog.NavigationDelegate
import java.math.BigDecimal
import java.math.RoundingMode
import party.live.NorviTraListener

/**
 * The collapse and expand handlers cast this view's layoutParams to ConstraintLayout.LayoutParams,
 * so it has to sit directly inside a ConstraintLayout.
 */
class PartyAnchorBoxLayout : FrameLayout {
    constructor(context: Context) : super(context)
    constructor (context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor (context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Inflated and attached to this FrameLayout at construction. The timer classes and their
     * companion helpers reach every child view through it.
     */
    internal val mBinding: PartyAnchorBoxBinding? = PartyAnchorBoxBinding.inflate(LayoutInflater.from(context),
        this, true)
    /**
     * Holds whichever of RewardTimer, NextRewardTimer or MicLimitTimer is current. It is set to
     * null only when showRewardDialog runs past the last tier.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Set to the current time by showLiveTimeReward. While it is still 0, showRewardDialog will
     * not start a next tier and hides the layout instead.
     */
    private var initTime = 0L
    private var anchorAward: ArrayList<AnchorAward>? = null
    private var liveID = 0
    /**
     * Compared only against "game_bet" and "mic_limit". Any other value, null included, gives the
     * plain elapsed-time box with a 0..100 progress bar.
     */
    private var rewardBoxType: String? = null
    private var roomOwnerId = ""
    private var evbeRoInfo: NorviTraRoomInfoBean? = null
    /**
     * Index of the tier on display. Only showRewardDialog increments it, and showLiveTimeReward
     * resets it to 0.
     */
    private var rewardIndex = 0
    /**
     * Chooses the box's top margin: 200dp while a game is being played, 410dp otherwise.
     * setPlayingGame and both size handlers read it.
     */
    private var isPlayGame = false
    private var liveTimeRewardCoinDialog: LiveTimeRewardCoinDialog? = null
    private var micLimitDialog: PartyAnchorMicLimitDialog? = null
    /**
     * Wall-clock millis when the last mic limit dialog was created. It starts at 0, so the first
     * "stop" message passes the throttle.
     */
    private var lastMicLimitTime = 0L

    companion object {
        const val TAG = "PartyAnchorBoxLayout"
    }

    /**
     * Restarts the box from the first tier. income_time is treated as seconds and multiplied by
     * 1000 for the timer. An empty or null list hides the whole layout instead. h5 is captured
     * only by the click listener, which opens it when the box is already expanded.
     */
    fun showLiveTimeReward(roomOwnerId: String, liveID: Int, anchorAward: ArrayList<AnchorAward>?,
                           h5: String?, rewardBoxType: String?, evbeRoInfo: NorviTraRoomInfoBean?) {
        initTime = System.currentTimeMillis()
        this.anchorAward = anchorAward
        this.rewardBoxType = rewardBoxType
        this.liveID = liveID
        this.roomOwnerId = roomOwnerId
        this.evbeRoInfo = evbeRoInfo
        rewardIndex = 0
        if (anchorAward != null && anchorAward.size  > 0) {
            var countdown = anchorAward[0].income_time
            mBinding?.rewardDescText?.text = anchorAward[0].reward_desc
            mBinding?.rewardDescText?.isSelected = true
            // Seconds to milliseconds: income_time 300 gives a 300000 ms timer, five minutes.
            countdown *= 1000
            visibility = VISIBLE
            mBinding?.beanCountText?.text = anchorAward[0].income_bean.toString()
            // The coin icon, bean icon and coin count are shown only when this tier pays coins.
            setVideoCoin(anchorAward[0].income_coin)
            mBinding?.coinCountText?.text = anchorAward[0].income_coin.toString()
            mBinding?.progressBar?.progress = 0

            // game_bet boxes show a 0/max bet count and use the bar for bets. mic_limit boxes show
            // the bet count only if the tier has one, plus mic time 00:00 in the stopped style.
            // Any other box gets a percentage bar.
            if (anchorAward[0].game_bet > 0 && this.rewardBoxType == "game_bet") {
                setGameBet(0, anchorAward[0].game_bet)
            } else if (this.rewardBoxType == "mic_limit") {
                if (anchorAward[0].game_bet > 0) {
                    setGameBet(0, anchorAward[0].game_bet)
                }
                setMicTimeBackground(false)
                setMicTime("00:00")
            } else {
                mBinding?.progressBar?.max = 100
            }
            // Cancelling first keeps an earlier timer from writing to the views after this call.
            mCountDownTimer?.cancel()
            mCountDownTimer = RewardTimer(countdown, anchorAward, this)
            // The mic limit timer is started by setMicLimitView
            if (this.rewardBoxType != "mic_limit")
                mCountDownTimer?.start()

            // Collapse the box to its small size
            mBinding?.boxOpenIcon?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // Hiding the open icon also marks the box as collapsed; changeBox checks this
                    // on the next tap.
                    mBinding?.boxOpenIcon?.visibility = INVISIBLE
                    mBinding?.boxRoot?.setBackgroundResource(DrawableIds.collapsedBoxBackground)
                    mBinding?.boxPanel?.setBackgroundResource(DrawableIds.collapsedPanelBackground)
                    // The collapsed size is 89x108dp against 121x150dp expanded, and the panel,
                    // badge and reward box offsets shrink to match.
                    mBinding?.boxRoot?.layoutParams?.width = 89.dpToPx()
                    mBinding?.boxRoot?.layoutParams?.height = 108.dpToPx()
                    mBinding?.boxRoot?.requestLayout()
                    (mBinding?.boxPanel?.layoutParams as RelativeLayout.LayoutParams).topMargin = 33.dpToPx()
                    mBinding?.boxPanel?.requestLayout()
                    val badgeParams = mBinding?.badgeView?.layoutParams as RelativeLayout.LayoutParams
                    badgeParams.topMargin = 62.dpToPx()
                    badgeParams.width = 26.dpToPx()
                    badgeParams.height = 22.dpToPx()
                    mBinding?.badgeView?.requestLayout()
                    val rewardBoxViewParams = mBinding?.rewardBoxView?.layoutParams as RelativeLayout.LayoutParams
                    rewardBoxViewParams.topMargin = 73.dpToPx()
                    mBinding?.rewardBoxView?.requestLayout()
                    (layoutParams as ConstraintLayout.LayoutParams).topMargin = (if (isPlayGame) 200 else 410).dpToPx()
                    requestLayout()
                    mBinding?.coinCountText?.textSize = 14f
                    mBinding?.beanCountText?.textSize = 14f
                }
            })
            // Every later tap on the box goes through changeBox with the h5 URL given to this
            // call.
            mBinding?.boxRoot?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    changeBox(h5)
                }
            })

        } else {
            visibility = GONE
        }
    }

    // Expands a collapsed box; an expanded box opens its page instead
    private fun changeBox(url: String?) {
        if (mBinding?.boxOpenIcon?.visibility == INVISIBLE) {
            mBinding?.boxOpenIcon?.visibility = VISIBLE
            // The reward box and badge are made visible here, although the collapse handler does
            // not hide them.
            mBinding?.rewardBoxView?.visibility = VISIBLE
            mBinding?.badgeView?.visibility = VISIBLE
            mBinding?.boxRoot?.setBackgroundResource(DrawableIds.expandedBoxBackground)
            mBinding?.boxPanel?.setBackgroundResource(DrawableIds.expandedPanelBackground)
            mBinding?.boxRoot?.layoutParams?.width = 121.dpToPx()
            mBinding?.boxRoot?.layoutParams?.height = 150.dpToPx()
            mBinding?.boxRoot?.requestLayout()
            (mBinding?.boxPanel?.layoutParams as RelativeLayout.LayoutParams).topMargin = 36.dpToPx()
            mBinding?.boxPanel?.requestLayout()
            val badgeParams = mBinding?.badgeView?.layoutParams as RelativeLayout.LayoutParams
            badgeParams.topMargin = 75.dpToPx()
            badgeParams.width = 33.dpToPx()
            badgeParams.height = 28.dpToPx()
            mBinding?.badgeView?.requestLayout()
            val rewardBoxViewParams = mBinding?.rewardBoxView?.layoutParams as RelativeLayout.LayoutParams
            rewardBoxViewParams.topMargin = 92.dpToPx()
            mBinding?.rewardBoxView?.requestLayout()
            (layoutParams as ConstraintLayout.LayoutParams).topMargin = (if (isPlayGame) 200 else 410).dpToPx()
            requestLayout()
            mBinding?.coinCountText?.textSize = 16f
            mBinding?.beanCountText?.textSize = 16f
        } else {
            // Appends the room mode as a query parameter, using & when the URL already has a
            // query. For mode 2, page?a=1 becomes page?a=1&mode=2 and page becomes page?mode=2.
            var openUrl = url
            if (openUrl != null) {
                val link = if (openUrl.contains("?")) {
                    "&"
                } else {
                    "?"
                }
                openUrl = openUrl + link + "mode=" + evbeRoInfo?.mode
                CommonUtils.handleUrlAction(context, AppLinkType.APP_URL.type, openUrl, "half")
            }
        }
    }

    /**
     * Drives the first tier only: every tick and the finish read anchorAward[0], with a 500 ms
     * tick interval. Both callbacks post their work through MainThread.runOnMain to the companion
     * helpers, which take the layout as an argument.
     */
    private class RewardTimer(private val countdown: Long, private val anchorAward: ArrayList<AnchorAward>,
                              private val layout: PartyAnchorBoxLayout) : CountDownTimer(countdown, 500) {
        @SuppressLint("SetTextI18n")
        override fun onTick(l: Long) {
            MainThread.runOnMain { tickCountdown(countdown, l, anchorAward, layout) }
        }

        override fun onFinish() {
            MainThread.runOnMain { finishCountdown(anchorAward, layout) }
        }

        companion object {
            fun finishCountdown(anchorAward: ArrayList<AnchorAward>, layout: PartyAnchorBoxLayout) {
                // When the first tier has a game bet, the bar is left unchanged at the end;
                // otherwise it is filled to 100.
                if (anchorAward[0].game_bet > 0) {
                } else {
                    layout.mBinding?.progressBar?.progress = 100

                }
            }

            /**
             * l is the time left, so countdown - l is the time elapsed. For example, countdown
             * 600000 and l 450000 give progress 25, minute 2 and second 30. The countdown > 0
             * check guards the divisions.
             */
            fun tickCountdown(countdown: Long, l: Long, anchorAward: ArrayList<AnchorAward>,
                              layout: PartyAnchorBoxLayout) {
                if (countdown > 0) {
                    val progress = ((countdown - l) * 100 / countdown).toInt()
                    val minute = (countdown - l) / 1000 / 60
                    val second = (countdown - l) / 1000 % 60
                    // Bet boxes print the elapsed time, such as 02:30, in micTimeText and leave
                    // the bar to setGameBet.
                    if (anchorAward[0].game_bet > 0 && layout.rewardBoxType == "game_bet") {
                        val spannableStringBuilder = SpannableStringBuilder()

                        spannableStringBuilder.append(
                            java.lang.String.format(
                                "%02d:%02d",
                                minute,
                                second
                            )
                        )
                        layout.mBinding?.micTimeText?.movementMethod = LinkMovementMethod.getInstance()
                        layout.mBinding?.micTimeText?.setText(
                            spannableStringBuilder,
                            TextView.BufferType.SPANNABLE
                        )
                    } else {
                        // Clamped to at least 4, so 1% elapsed is drawn as 4. The mic time text is
                        // hidden in this mode.
                        layout.mBinding?.progressBar?.progress = if (progress < 4) 4 else  progress
                        layout.mBinding?.micTimeText?.visibility = INVISIBLE
                        val spannableStringBuilder = SpannableStringBuilder()
                        val drawable = ContextCompat.getDrawable(layout.context, DrawableIds.minuteIcon)
                        if (drawable != null) {
                            spannableStringBuilder.append(ChatMessageFormatter.createDrawableSpan(drawable, 14, 14))
                        }
                        // A countdown under one minute gives totalMinute 0, which is shown as 1: a
                        // 45000 ms countdown reads 0min/1min.
                        val totalMinute = countdown / 1000 / 60
                        spannableStringBuilder.append(
                            java.lang.String.format(
                                "%dmin/%dmin",
                                minute,
                                if (totalMinute == 0L) 1L else totalMinute
                            )
                        )
                        layout.mBinding?.gameBetText?.movementMethod = LinkMovementMethod.getInstance()

                        // Comparing plain text rewrites the view only when the shown text changes,
                        // about once a minute, not on every 500 ms tick.
                        if (spannableStringBuilder.toString() != layout.mBinding?.gameBetText?.text.toString()) {
                            layout.mBinding?.gameBetText?.setText(
                                spannableStringBuilder,
                                TextView.BufferType.SPANNABLE
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Works like RewardTimer, but for the tier at layout.rewardIndex, read again on every tick and
     * at the finish. It adds a mic_limit branch that writes the elapsed mic time.
     */
    private class NextRewardTimer(private val countdown: Long, private val anchorAward: ArrayList<AnchorAward>,
                                  private val layout: PartyAnchorBoxLayout) : CountDownTimer(countdown, 500) {
        @SuppressLint("SetTextI18n")
        override fun onTick(l: Long) {
            MainThread.runOnMain { tickCountdown(countdown, l, anchorAward, layout) }
        }

        override fun onFinish() {
            MainThread.runOnMain { finishCountdown(anchorAward, layout) }
        }

        companion object {
            fun finishCountdown(anchorAward: ArrayList<AnchorAward>, layout: PartyAnchorBoxLayout) {
                // On the last tier the box root is hidden. Earlier tiers fill the bar to 100
                // unless they carry a game bet.
                if ((anchorAward.size - 1) == layout.rewardIndex) {
                    layout.mBinding?.boxRoot?.visibility = GONE
                } else {
                    if (anchorAward[layout.rewardIndex].game_bet > 0) {
                    } else {
                        layout.mBinding?.progressBar?.progress = 100

                    }
                }
            }

            fun tickCountdown(countdown: Long, l: Long, anchorAward: ArrayList<AnchorAward>, layout: PartyAnchorBoxLayout) {
                if (countdown > 0) {
                    val progress = ((countdown - l) * 100 / countdown).toInt()
                    val minute = (countdown - l) / 1000 / 60
                    val second = (countdown - l) / 1000 % 60
                    if (anchorAward[layout.rewardIndex].game_bet > 0 && layout.rewardBoxType == "game_bet") {
                        val spannableStringBuilder = SpannableStringBuilder()
                        spannableStringBuilder.append(
                            java.lang.String.format(
                                "%02d:%02d",
                                minute,
                                second
                            )
                        )
                        layout.mBinding?.micTimeText?.movementMethod = LinkMovementMethod.getInstance()
                        layout.mBinding?.micTimeText?.setText(
                            spannableStringBuilder,
                            TextView.BufferType.SPANNABLE
                        )
                    } else if (layout.rewardBoxType == "mic_limit") {
                        // mic_limit boxes show the elapsed time as mm:ss with the mic icon through
                        // setMicTime, while the bar shows the tier percentage.
                        layout.mBinding?.progressBar?.progress = if (progress < 4) 4 else  progress
                        layout.setMicTime(java.lang.String.format("%02d:%02d", minute, second))
                    } else {
                        layout.mBinding?.progressBar?.progress = if (progress < 4) 4 else  progress
                        val spannableStringBuilder = SpannableStringBuilder()
                        val drawable = ContextCompat.getDrawable(layout.context, DrawableIds.minuteIcon)
                        if (drawable != null) {
                            spannableStringBuilder.append(ChatMessageFormatter.createDrawableSpan(drawable, 14, 14))
                        }
                        val totalMinute = countdown / 1000 / 60
                        spannableStringBuilder.append(
                            java.lang.String.format(
                                "%dmin/%dmin",
                                minute,
                                if (totalMinute == 0L) 1L else totalMinute
                            )
                        )
                        layout.mBinding?.gameBetText?.movementMethod = LinkMovementMethod.getInstance()
                        if (spannableStringBuilder.toString() != layout.mBinding?.gameBetText?.text.toString()) {
                            layout.mBinding?.gameBetText?.setText(
                                spannableStringBuilder,
                                TextView.BufferType.SPANNABLE
                            )
                        }
                        layout.mBinding?.micTimeText?.visibility = INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * Builds the mic icon followed by the given text. The icon is skipped when the drawable cannot
     * be loaded, leaving only the time.
     */
    internal fun setMicTime(time: String) {
        val spannableStringBuilder = SpannableStringBuilder()
        val drawable = ContextCompat.getDrawable(context, DrawableIds.micIcon)
        if (drawable != null) {
            spannableStringBuilder.append(ChatMessageFormatter.createDrawableSpan(drawable, 14, 14))
        }
        spannableStringBuilder.append(time)

        mBinding?.micTimeText?.movementMethod = LinkMovementMethod.getInstance()
        mBinding?.micTimeText?.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Writes "current/max" after a coin icon and compacts each number. Values 0..999 appear as is.
     * Values 1000..99999 appear in thousands, rounded HALF_UP to one decimal, with k. Anything
     * else, negatives included, appears as 10w+. For example, 1250 and 5000 give 1.3k/5.0k, and
     * 120000 gives 10w+.
     */
    private fun setGameBet(current: Int, max: Int) {
        val spannableStringBuilder = SpannableStringBuilder()
        val drawable = ContextCompat.getDrawable(context, DrawableIds.coinIcon)
        if (drawable != null) {
            spannableStringBuilder.append(ChatMessageFormatter.createDrawableSpan(drawable, 14, 14))
            spannableStringBuilder.append(" ")
        }
        if (current in 0..999) {
            spannableStringBuilder.append(current.toString())
        } else if (current in 1000..99999) {
            val bigDecimal = BigDecimal(current * 1.0 / 1000).setScale(1, RoundingMode.HALF_UP)
            spannableStringBuilder.append(bigDecimal.toFloat().toString() + "k")
        } else {
            spannableStringBuilder.append("10w+")
        }
        spannableStringBuilder.append("/")
        if (max in 0..999) {
            spannableStringBuilder.append(max.toString())
        } else if (max in 1000..99999) {
            val bigDecimal = BigDecimal(max * 1.0 / 1000).setScale(1, RoundingMode.HALF_UP)
            spannableStringBuilder.append(bigDecimal.toFloat().toString() + "k")
        } else {
            spannableStringBuilder.append("10w+")
        }

        mBinding?.gameBetText?.movementMethod = LinkMovementMethod.getInstance()
        mBinding?.gameBetText?.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)

        // Only game_bet boxes use the bar for bets: its max becomes the bet target and progress is
        // capped there, so 700 of 500 shows a full bar. mic_limit boxes get the text only.
        if (rewardBoxType == "game_bet") {
            mBinding?.progressBar?.max = max
            if (current > max) {
                mBinding?.progressBar?.progress = max
            } else {
                mBinding?.progressBar?.progress = current
            }
        }
    }

    /**
     * isFirst true gives the running style: translucent white text and the mic limit bar drawable.
     * False gives the stopped style: #FF0064 text and the ordinary bar drawable.
     * showLiveTimeReward and "stop" pass false; showRewardDialog and "continue" pass true.
     */
    private fun setMicTimeBackground(isFirst: Boolean) {
        if (isFirst) {
            mBinding?.micTimeText?.setTextColor(Color.parseColor("#b3ffffff"))
            mBinding?.rewardDescText?.setTextColor(Color.parseColor("#b3ffffff"))
            mBinding?.progressBar?.progressDrawable = ContextCompat.getDrawable(CommonUtils.getAppContext(), DrawableIds.micLimitProgressDrawable)
        } else {
            mBinding?.micTimeText?.setTextColor(Color.parseColor("#FF0064"))
            mBinding?.rewardDescText?.setTextColor(Color.parseColor("#FF0064"))
            mBinding?.progressBar?.progressDrawable = ContextCompat.getDrawable(CommonUtils.getAppContext(), DrawableIds.progressDrawable)
        }
    }

    /**
     * Acts only while a mic_limit box is visible and rewardIndex points at a tier. "stop" pauses
     * the timer and may open the limit dialog. "continue" closes the dialog and restarts the timer
     * from the reported mic time. Other content types do nothing, and any exception is caught and
     * ignored.
     */
    fun setMicLimitView(msg: MsgContent) {
        EvbeRoHelper.logger.i(TAG, "setMicLimitView :: type = ${msg.content_type}" +
                " current = ${msg.current_duration}")
        try {
            val anchorAward = this.anchorAward
            if (anchorAward != null) {
                if (anchorAward.size > rewardIndex) {
                    if (mBinding?.boxRoot?.visibility == VISIBLE &&
                        rewardBoxType == "mic_limit") {
                        if (msg.content_type == "stop") {
                            micLimitDialog?.let {
                                if (it.isAdded && FragmentPopHelper.isOperationalState(it)) {
                                    it.dismissAllowingStateLoss()
                                }
                            }
                            // The cancel and style change come before the throttle check, so a
                            // throttled stop still pauses the timer.
                            mCountDownTimer?.cancel()
                            setMicTimeBackground(false)
                            // The limit dialog is shown at most once a minute
                            if (System.currentTimeMillis() - lastMicLimitTime < 1000 * 60) {
                                return
                            }
                            lastMicLimitTime = System.currentTimeMillis()
                            // income_time is cumulative, so a tier's own length is its difference
                            // from the previous tier. It stays in seconds here to match
                            // current_duration. With tiers at 300 and 900 and rewardIndex 1, this
                            // gives 600; current 150 then gives progress 25 and 02:30.
                            val countdown = anchorAward[rewardIndex].income_time - if (rewardIndex == 0) {
                                0L
                            } else {
                                anchorAward[rewardIndex - 1].income_time
                            }
                            val current = msg.current_duration ?: 0
                            val progress = (current * 100 / countdown).toInt()
                            val minute = current / 60
                            val second = current % 60
                            val content = String.format("%02d:%02d", minute, second)

                            micLimitDialog = PartyAnchorMicLimitDialog.create(progress,
                                content, msg.content_tips) {
                            }
                            micLimitDialog?.let {
                                NavigationDelegate.showDialog(it)
                            }
                        } else if (msg.content_type == "continue") {
                            micLimitDialog?.let {
                                if (it.isAdded && FragmentPopHelper.isOperationalState(it)) {
                                    it.dismissAllowingStateLoss()
                                }
                            }
                            setMicTimeBackground(true)
                            // The same tier length as in the stop branch, but in milliseconds,
                            // such as 600000. current_duration 150 becomes startMillis 150000.
                            val countdown = (anchorAward[rewardIndex].income_time - if (rewardIndex == 0) {
                                0L
                            } else {
                                anchorAward[rewardIndex - 1].income_time
                            }) * 1000
                            val startMillis = (msg.current_duration ?: 0) * 1000
                            mCountDownTimer?.cancel()
                            // The timer runs for the rest of the tier after startMillis, so a
                            // "continue" resumes the display from the reported mic time instead
                            // of from zero.
                            mCountDownTimer = MicLimitTimer(countdown, startMillis.toInt(), this, anchorAward)
                            mCountDownTimer?.start()
                        }
                    }
                }
            }
        } catch (e : Exception) {
            e.message
        }
    }

    /**
     * Runs only for the part of the tier left after startMillis, so l counts down from countdown -
     * startMillis. Its finish handling matches NextRewardTimer.
     */
    private class MicLimitTimer(private val countdown: Long, private val startMillis: Int,
                                private val layout: PartyAnchorBoxLayout,
                                private val anchorAward: ArrayList<AnchorAward>): CountDownTimer(countdown - startMillis, 500) {
        @SuppressLint("SetTextI18n")
        override fun onTick(l: Long) {
            MainThread.runOnMain { tickCountdown(startMillis, countdown, l, layout) }
        }

        override fun onFinish() {
            MainThread.runOnMain { finishCountdown(anchorAward, layout) }
        }

        companion object {
            fun tickCountdown(startMillis: Int, countdown: Long, l: Long,
                              layout: PartyAnchorBoxLayout) {
                // This is time already spent on the mic, not time left: the resumed offset plus
                // the time elapsed since this timer started. Example: countdown 600000,
                // startMillis 150000, l 420000 gives 180000, shown as 03:00 with progress 30.
                val millisUntilFinished = startMillis + (countdown - startMillis - l)
                val minute =  millisUntilFinished / 1000 / 60
                val second =  millisUntilFinished / 1000 % 60
                layout.setMicTime(String.format("%02d:%02d", minute, second))
                // Progress is measured against the whole tier, not the shortened run, and clamped
                // to at least 4 like the other timers.
                val tempProgress = (millisUntilFinished * 100 / countdown).toInt()
                val progress = if (tempProgress < 4) {
                    4
                } else {
                    tempProgress
                }
                layout.mBinding?.progressBar?.progress = progress
            }

            fun finishCountdown(anchorAward: ArrayList<AnchorAward>, layout: PartyAnchorBoxLayout) {
                if ((anchorAward.size - 1) == layout.rewardIndex) {
                    layout.mBinding?.boxRoot?.visibility = GONE
                } else {
                    if (anchorAward[layout.rewardIndex].game_bet > 0) {
                    } else {
                        layout.mBinding?.progressBar?.progress = 100

                    }
                }
            }
        }
    }

    /**
     * A zero or negative coin amount hides the coin icon, bean icon and coin count together. The
     * bean count text itself is not touched.
     */
    private fun setVideoCoin(coin: Int) {
        if (coin > 0) {
            mBinding?.coinIcon?.visibility = VISIBLE
            mBinding?.beanIcon?.visibility = VISIBLE
            mBinding?.coinCountText?.visibility = VISIBLE
        } else {
            mBinding?.coinIcon?.visibility = GONE
            mBinding?.beanIcon?.visibility = GONE
            mBinding?.coinCountText?.visibility = GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * Stops whichever timer is in mCountDownTimer without clearing the slot. The views keep their
     * last values.
     */
    fun cancelCountDown() {
        mCountDownTimer?.cancel()
    }

    /**
     * Updates the bet count when the current tier has a game bet and a game_bet or mic_limit box
     * is visible. A missing reward_box_game_bet counts as 0, and exceptions are caught and
     * ignored.
     */
    fun setGameBetView(msg: MsgContent) {
        try {
            val anchorAward = this.anchorAward
            if (anchorAward != null) {
                if (anchorAward.size > rewardIndex) {
                    if (anchorAward[rewardIndex].game_bet > 0) {
                        if (mBinding?.boxRoot?.visibility == VISIBLE &&
                            (rewardBoxType == "game_bet" || rewardBoxType == "mic_limit")) {
                            setGameBet(msg.reward_box_game_bet ?: 0, anchorAward[rewardIndex].game_bet)
                        }
                    }
                }
            }
        } catch (e : Exception) {
            e.message
        }
    }

    /**
     * The flag is stored even when the box root is hidden, so a later collapse or expand uses it.
     * The margin moves only while the root is visible.
     */
    fun setPlayingGame(isPlayGame: Boolean) {
        this.isPlayGame = isPlayGame
        if (mBinding?.boxRoot?.visibility == VISIBLE) {
            (layoutParams as ViewGroup.MarginLayoutParams).topMargin = (if (isPlayGame) 200 else 410).dpToPx()
            requestLayout()
            if (isPlayGame) {
                // One second later, the current tier's description is written again. The list and
                // index are read when the delay ends, not now.
                MainThread.runDelayedOnMain(1000) {
                    anchorAward?.let {
                        if (it.size > rewardIndex) {
                            mBinding?.rewardDescText?.text = it[rewardIndex].reward_desc
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the reward dialog when the message carries beans or coins, then moves to the next
     * tier. In that case, op 1 stops before advancing. If a next tier exists and
     * showLiveTimeReward has run, that tier is shown with a NextRewardTimer. Otherwise the timer
     * is dropped and the layout hidden.
     */
    fun showRewardDialog(msg: MsgContent, listener: NorviTraListener?) {
        if (msg.asset_bean > 0 || msg.asset_coin > 0) {
            liveTimeRewardCoinDialog?.let {
                if (it.isAdded && FragmentPopHelper.isOperationalState(it)) {
                    it.dismissAllowingStateLoss()
                }
            }
            val assertPicture = msg.assert_picture
            // The dialog needs both a picture and a non-empty reward_id. Without them nothing is
            // shown, but the tier still advances unless op is 1.
            if (assertPicture != null && assertPicture.isNotEmpty()) {
                val rewardId = msg.reward_id
                if (rewardId != null && rewardId.isNotEmpty()) {
                    liveTimeRewardCoinDialog = LiveTimeRewardCoinDialog.newInstance(assertPicture,
                        3) {
                    }
                    liveTimeRewardCoinDialog?.let {
                        NavigationDelegate.showDialog(it)
                    }
                    // A positive countdown schedules an automatic dismissal, tracked as
                    // close_reward_box. The dismissal reads liveTimeRewardCoinDialog when it
                    // fires.
                    msg.countdown?.toLong()?.let {
                        if (it > 0) {
                            MainThread.runDelayedOnMain(it) {
                                liveTimeRewardCoinDialog?.let { dialog ->
                                    if (dialog.isAdded && FragmentPopHelper.isOperationalState(dialog)) {
                                        dialog.dismissAllowingStateLoss()
                                        EvbeRoHelper.trackMonitor("close_reward_box", liveID.toString(), msg.reward_id.toString(),
                                            mode = 0)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (msg.op != null && msg.op == 1) {
                return
            }
        }
        rewardIndex += 1
        anchorAward?.let {
            if (it.size > rewardIndex && initTime > 0) {
                // income_time is cumulative seconds, so the next tier runs for the difference: 300
                // and 900 give 600000 ms. rewardIndex is at least 1 here, so the previous entry
                // exists.
                val countdown = (it[rewardIndex].income_time - it[rewardIndex - 1].income_time) * 1000
                mBinding?.rewardDescText?.text = it[rewardIndex].reward_desc
                mBinding?.boxRoot?.visibility = VISIBLE
                mBinding?.beanCountText?.text = it[rewardIndex].income_bean.toString()
                setVideoCoin(it[rewardIndex].income_coin)
                mBinding?.coinCountText?.text = it[rewardIndex].income_coin.toString()
                mBinding?.progressBar?.progress = 0

                if (it[rewardIndex].game_bet > 0 && rewardBoxType == "game_bet") {
                    setGameBet(0, it[rewardIndex].game_bet)
                } else if (rewardBoxType == "mic_limit") {
                    if (it[rewardIndex].game_bet > 0) {
                        setGameBet(0, it[rewardIndex].game_bet)
                    }
                    // Unlike in showLiveTimeReward, a mic_limit tier here gets the running style,
                    // and its timer starts at once.
                    setMicTimeBackground(true)
                } else {
                    mBinding?.progressBar?.max = 100
                }

                mCountDownTimer?.cancel()
                mCountDownTimer = NextRewardTimer(countdown, it, this)
                mCountDownTimer?.start()
            } else {
                // Past the last tier, or before any showLiveTimeReward, the layout is hidden and
                // the timer slot cleared.
                mCountDownTimer?.cancel()
                mCountDownTimer = null
                visibility = GONE
            }
        } ?: run {
            visibility = GONE
        }
    }
}
