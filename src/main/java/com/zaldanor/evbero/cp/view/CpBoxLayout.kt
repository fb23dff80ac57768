/*
 * Shows a seat-time reward box with a progress ring for the current minute, the total minutes and
 * a converted/needed count. showLiveTimeReward takes its counters from the server bean and starts
 * a one-second main-thread ticker. The ticker only redraws and checks for a full minute; speakTime
 * itself grows through updateSpeakTime(1). A full minute or updateSpeakTime(3) calls
 * reportDuration, and the reply resyncs currentTime and the count and may open a coin dialog or
 * hide the box.
 */
package com.zaldanor.evbero.cp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.party.room.EvbeRoHelper
import app.party.room.StringRes
import app.databinding3.PartyCpRewardBoxBinding
import app.fragment2.FragmentPopHelper
import app.evbero.api.EvbeRoRepository
import dialog.NavigationDelegate
import dialog.push
import eventbus.EventBusHelper
import com.core.common.event.EventCallJs
import com.core.common.utils.CommonUtils
import com.quararo.common.ui.dialog.LiveTimeRewardCoinDialog
import com.zaldanor.evbero.data.bean.PartyDurationRewardBean
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class CpBoxLayout : FrameLayout {

    companion object {
        const val TAG = "CpBoxLayout"
    }

    /**
     * Subscription of the running ticker. It is set in onSubscribe and disposed, but never nulled,
     * by show, hide and detach.
     */
    private var mDisposable: Disposable? = null
    /**
     * True only between a detach that stopped a live ticker and the next attach, so
     * onAttachedToWindow restarts only the ticker it stopped.
     */
    private var tickerPaused = false
    private var liveId: Int? = 0
    private var roomOwnerId: String = ""
    private var currentNum = 0
    private var mBinding: PartyCpRewardBoxBinding? = PartyCpRewardBoxBinding.inflate(LayoutInflater.from(context), this, true)
    private var currentTime: Long = 0
    /**
     * Seconds counted in the current minute. It starts at currentTime % 60, rises through
     * updateSpeakTime(1) and resets to 0 once it reaches 60.
     */
    private var speakTime: Long = 0 // 秒

    // 金币弹框
    private var liveTimeRewardCoinDialog : LiveTimeRewardCoinDialog? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A box that was hidden while detached stays stopped.
        if (tickerPaused && visibility == VISIBLE && mDisposable?.isDisposed == true) {
            startTicker()
        }
        tickerPaused = false
    }

    override fun onDetachedFromWindow() {
        if (mDisposable?.isDisposed == false) {
            mDisposable?.dispose()
            tickerPaused = true
        }
        super.onDetachedFromWindow()
    }

    fun showLiveTimeReward(
        liveId: Int?, // 当前房间id
        awardBean: PartyDurationRewardBean, // 奖励bean
    ) {
        this.liveId = liveId
        this.roomOwnerId = roomOwnerId
        // Example: current_duration 150 gives speakTime 30, so the ring starts half full and
        // tvTime reads 2min.
        currentTime = awardBean.current_duration ?: 0 // 当前累计时长  秒
        currentNum = awardBean.converted_num ?: 0
        speakTime = currentTime % 60
        visibility = VISIBLE
        this.mBinding?.circleProgress?.maxProgress = 100
        this.mBinding?.tvCount?.text = "${awardBean.converted_num ?: 0}/${awardBean.conversion_num ?: 0} ${CommonUtils.getAppContext().getString(StringRes.cp_box_count_suffix)}"
        // Drops any earlier ticker so repeated calls never leave two tickers writing the views.
        if (mDisposable == null || !mDisposable!!.isDisposed) {
            mDisposable?.dispose()
        }

        startTicker()
    }

    private fun startTicker() {
        // Emits at once and then every second without a practical end; the ticks themselves add no
        // seat time.
        Observable.intervalRange(0, Long.MAX_VALUE, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        mDisposable = d
                    }

                    override fun onNext(t: Long) {
                        // Fraction of the minute, rounded to two places: speakTime 45 gives 0.75
                        // and progress 75 of 100.
                        val bigDecimal = BigDecimal(speakTime % 60 * 1.0 / 60).setScale(2,
                                BigDecimal.ROUND_HALF_UP)
                        val percent = bigDecimal.toFloat()
                        EvbeRoHelper.logger.i(TAG, "showLiveTimeReward :: t = $t speakTime=$speakTime percent=$percent")
                        mBinding?.circleProgress?.progress = (percent * 100).toLong()
                        mBinding?.tvTime?.text = (currentTime / 60).toString() + "min"
                        // A full minute resets the counter and reports the seconds added to the
                        // server total. Example: currentTime 150 reports 60 - 30 = 30.
                        if (speakTime % 60 == 0L && speakTime != 0L) {
                            speakTime = 0L
                            val reportTime = 60 - currentTime % 60
                            reportDuration(reportTime)
                        }
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }

                })

    }

    fun updateSpeakTime(allInfo: Int) {
        when (allInfo) {
            1 -> {
                if (visibility == View.VISIBLE) {
                    speakTime += 1
                }
            }
            2 -> {
                hideLiveTimeReward()
            }
            3 -> {
                if (visibility == View.VISIBLE) {
                    // Seconds added since the last sync. Example: currentTime 150 and speakTime 50
                    // report 20.
                    val reportTime = speakTime - currentTime % 60
                    reportDuration(reportTime)
                }
            }
        }
    }

    private fun hideLiveTimeReward() {
        visibility = View.GONE
        if (mDisposable == null || !mDisposable!!.isDisposed) {
            mDisposable?.dispose()
        }
    }

    private fun reportDuration(reportTime: Long) {
        EvbeRoHelper.logger.i(TAG, "reportDuration :: reportTime = $reportTime")
        // The reply handler runs whatever the success flag is. A null bean leaves currentTime as
        // it is and writes 0/0 into the count.
        EvbeRoRepository.reportWheatDuration(liveId, reportTime)
 { success, bean ->
            bean?.single_income_bean?.let { showAwardDialog(it.toInt()) }
            bean?.current_duration?.let {
                currentTime = it.toLong()
                // The reward ends once current_duration reaches total_duration; a missing total
                // keeps the box shown.
                if (bean.total_duration?.let {bean.current_duration?.toLong()?:0L>= it.toLong() } == true){//奖励结束
                    hideLiveTimeReward()
                }
            }
            if (currentNum != (bean?.converted_num ?: 0)) {
                EventBusHelper.post(EventCallJs("micChange"))
                currentNum = bean?.converted_num ?: 0
            }
            mBinding?.tvCount?.text = "${bean?.converted_num ?: 0}/${bean?.conversion_num ?: 0} ${CommonUtils.getAppContext().getString(StringRes.cp_box_count_suffix)}"
        }
    }

    /**
     * 展示领取到的金币
     * @param coins 金币数量
     */
    private fun showAwardDialog(coins: Int) {
        // An older dialog that is still added is dismissed first, but only when FragmentPopHelper
        // allows it.
        if (liveTimeRewardCoinDialog?.isAdded == true) {
            if (liveTimeRewardCoinDialog != null && liveTimeRewardCoinDialog?.let {
                    FragmentPopHelper.isOperationalState(
                        it
                    )
                } == true){
                liveTimeRewardCoinDialog?.dismissAllowingStateLoss()
            }
        }
        liveTimeRewardCoinDialog = LiveTimeRewardCoinDialog.newInstance(
            "", 2, coins
        ) { }
        liveTimeRewardCoinDialog?.let {
            NavigationDelegate.push(it)
        }
    }

}
