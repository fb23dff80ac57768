/*
 * Plays queued gift sends one at a time on a dedicated worker thread. showEffect adds sends to a
 * bounded blocking queue. The loop takes each send, builds an effect for its type, attaches that
 * effect to the view's container on the main thread, and waits in showEffectSync before taking the
 * next send. When a gift has a face aimed at the current member, face tracking is prepared before
 * playback and stopped afterwards, with the next queued send passed along. cancelAll clears the
 * queue, stops the current effect and ends the thread; showEffect or start then begins a new one.
 */
package com.business.gift.api.ui

import user.UserManager
import android.os.Handler
import android.os.Looper
import com.business.gift.effect.view.GiftBaseEffect
import com.core.common.bean.gift.GiftSend
import app.gift3.GiftCommonUtil
import gift.effect.GiftEffectFactory
import app.effect.EffectListener
import app.gift.GiftManager
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import app.util.JsonUtils
import app.task.MainThread
import tracker.EventTracker

class GiftEffectPresenter(private val mView: GiftEffectView, private val factory: GiftEffectFactory) : EffectPresenter {
    private val TAG = GiftEffectPresenter::class.java.simpleName
    /**
     * Main-thread handler for face work; cancelAll drops anything still posted to it.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Upper bound of 15 000 ms, passed to each showEffectSync call.
     */
    private val timeoutMillis: Long =
        TimeUnit.SECONDS.toMillis(15L)

    /**
     * Fixed at construction and attached to every add and show tracking event from this presenter.
     */
    private var sessionId: String = System.currentTimeMillis().toString()

    /**
     * Holds at most 1000 sends; put blocks once that many are waiting.
     */
    private var queue: ArrayBlockingQueue<GiftSend> =
        ArrayBlockingQueue<GiftSend>(1000)

    private var currentEffect: GiftBaseEffect? = null
    private var currentSend: GiftSend? = null
    /**
     * Volatile because the main thread writes these while the worker loop reads them.
     */
    @Volatile private var running = true
    @Volatile private var thread: Thread? = null

    override fun <T: GiftSend> showEffect(send: T?) {
        if (send == null) return
        GiftManager.logger.i(TAG, "showEffect:: show " + send.type?.name)
        MainThread.executeAsync { enqueueSend(send) }
        // After cancelAll sets thread to null, the next send starts a fresh worker.
        if (thread == null) start()
    }

    override fun cancelAll() {
        if (!queue.isEmpty()) {
            // The cancel event with the queue size is tracked only when sends were still waiting.
            EventTracker.track("/gift/effect/cancel", currentSend = currentSend, orderNo = queue.size.toString())
        }
        queue.clear()
        currentEffect?.stopEffect()
        mView.getEffectContainer()?.removeAllViews()
        running = false
        // The interrupt wakes a worker blocked in take, and nulling thread makes its loop
        // condition fail, so the worker exits.
        thread?.interrupt()
        thread = null
        handler.removeCallbacksAndMessages(null)
        GiftCommonUtil.clearLongGiftFace()
    }

    override fun start() {
        GiftManager.logger.i(TAG, "start")
        running = true
        // start does not stop an earlier thread; once the reference is replaced, the old loop
        // fails its identity check at its next pass.
        thread = Thread({ runQueueLoop() }, "gift_effect_thread")
        thread?.start()
    }

    private fun enqueueSend(send: GiftSend?) {
        queue.put(send)
        EventTracker.track("/gift/effect/addQueue", sessionId, send)
    }

    // 工作线程：逐个取出队列中的特效并同步播放
    private fun runQueueLoop() {
        while (running && thread === Thread.currentThread()) {
            try {
                currentSend = queue.take()
                GiftManager.logger.i(TAG, "mTaskRunnable:: run mQueueCount=" + queue.size)
                realShow(currentSend)
            } catch (e: InterruptedException) {
                GiftManager.logger.e(TAG, "mTaskRunnable:: InterruptedException")
            }
        }
    }

    @Throws(InterruptedException::class)
    fun realShow(send: GiftSend?) {
        GiftManager.logger.i(TAG, "realShow:: view= " + send?.type?.name + ", data = " + JsonUtils.toJson(send))
        val type = send?.type
        currentEffect = if (type != null) {
            // A send without a type gets no effect, so only the face and tracking steps run for
            // it.
            GiftEffectFactory.createEffect(mView.getEffectContainer()?.context, type)
        } else null
        showFace(send)
        if (currentEffect != null) {
            // realShow runs on the worker thread, so the view changes are posted to the main
            // thread.
            MainThread.runDelayedOnMain { attachEffect(send) }
        }
        EventTracker.track("/gift/effect/show", sessionId, send)
        currentEffect?.setListener(object: EffectListener {
            override fun onStop() {
                // The background is reset only when no further send is queued, so back-to-back
                // effects keep it.
                if (queue.isEmpty()) {
                    mView.resetBg()
                }
            }
        })
        // The loop takes the next send only after this call returns; the 15 s timeout is passed
        // in.
        currentEffect?.showEffectSync(timeoutMillis)
        stopFace(send)
    }

    fun isSelfFaceTarget(send: GiftSend?): Boolean {
        // True only when the gift has a face and the target id matches the current member's id.
        return send?.gift?.face != null && send.target?.id == UserManager.getInstance().getCurrentMember().id
    }

    fun showFace(send: GiftSend?) {
        GiftManager.logger.i(TAG, "showFace:: gift_id = " + send?.gift?.id)
        if (isSelfFaceTarget(send)) handler.post { bindFace(send) }
    }

    private fun bindFace(send: GiftSend?) {
        GiftCommonUtil.resolveFaceTrackBundle(send?.gift, null)
        GiftCommonUtil.preloadFaceTrackBundle(mView.getEffectContainer()?.context, send?.gift, handler)
    }

    fun stopFace(send: GiftSend?) {
        GiftManager.logger.i(TAG, "stopFace:: gift_id = " + send?.gift?.id)
        if (isSelfFaceTarget(send) && send != null) {
            // peek leaves the next send in the queue, so it still plays in order.
            val nextSend = queue.peek()
            GiftCommonUtil.stop(send, nextSend, mView.getEffectContainer()?.context, handler)
        }
    }

    private fun attachEffect(send: GiftSend?) {
        // Clearing first keeps a single effect in the container at a time.
        mView.getEffectContainer()?.removeAllViews()
        mView.getEffectContainer()?.addView(currentEffect)
        currentEffect?.setData(send)
    }
}
