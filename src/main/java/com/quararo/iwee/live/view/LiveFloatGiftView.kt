/*
 * Plays gift banners in two parallel lanes and face-gift effects one at a time, all driven by
 * messages on a main-looper Handler. addEnterGiftMessage puts each non-null gift into one of two
 * banner queues. Each lane's head stays queued while it animates and is polled only when its
 * animation ends or its icon fails to load; the lane's next message is then posted 100 ms later.
 * Face gifts sent to the current member also join a face queue, where the head stays loaded for
 * its destroy_face_delay before it is dropped and the next is shown. Detaching removes every
 * pending message.
 */
package com.quararo.iwee.live.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.DensityUtils
import binding.LiveFloatGiftBinding
import com.business.gift.common.bean.GiftEnterAnimBean
import com.business.gift.common.widget.GiftFloatSingleView
import com.core.common.bean.gift.Gift
import image.ImageLoader
import svga.SvgaCache
import svga.SvgaResolver
import user.UserManager
import com.core.common.utils.CommonUtils
import java.util.concurrent.ConcurrentLinkedDeque

class LiveFloatGiftView : ConstraintLayout {

    private var mBinding: LiveFloatGiftBinding? = null

    /**
     * First banner lane. Its head remains in the deque while its banner plays, so an empty deque
     * means the lane is idle.
     */
    private val sendGiftV2Deque = ConcurrentLinkedDeque<GiftEnterAnimBean>()

    /**
     * Second banner lane, driven by FLOAT_ENTER_SEND_GIFT_V2 messages and drawn into
     * sendGiftV3Container.
     */
    private val sendGiftV3Deque = ConcurrentLinkedDeque<GiftEnterAnimBean>()

    /**
     * Face gifts waiting for their effect; the head is the one currently shown.
     */
    private val faceGiftDeque = ConcurrentLinkedDeque<Gift>()

    /**
     * Id of the gift whose SVGA effect was loaded last, or 0 when none is loaded.
     */
    private var faceGiftId = 0

    private val mHandler: Handler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            FLOAT_ENTER_SEND_GIFT -> {
                // A message for an empty lane does nothing, so the lane's loop stops until
                // addEnterGiftMessage posts again.
                if (!sendGiftV2Deque.isEmpty()) {
                    // Each lane shows a single banner, so the previous banner is removed first.
                    mBinding?.sendGiftV2Container?.removeAllViews()
                    // peek rather than poll keeps the lane non-empty while the banner plays, which
                    // keeps new gifts from restarting this lane.
                    val enterGift = sendGiftV2Deque.peek()
                    val view = GiftFloatSingleView(context)
                    ImageLoader.load(context, enterGift.gift?.icon_url) {
                        // When the icon fails to load, the gift is dropped and the lane moves to
                        // its next gift after 100 ms.
                        if (it == null) {
                            sendGiftV2Deque.poll()
                            handlerMsg(
                                FLOAT_ENTER_SEND_GIFT, 100
                            )
                            return@load
                        }
                        val layoutParams = LayoutParams(DensityUtils.numberToPx(243), DensityUtils.numberToPx(54))
                        // A fresh bean copies the gift and the three member fields from the queued
                        // entry.
                        val animBean = GiftEnterAnimBean()
                        animBean.gift = enterGift.gift
                        animBean.acceptMember = enterGift.acceptMember
                        animBean.sendMember = enterGift.sendMember
                        animBean.liveMembers = enterGift.liveMembers
                        view.startEnterAnimation(animBean, it, DensityUtils.dp2px(243)) { type ->
                            // 2 marks the end of the enter animation
                            if (type == 2) {
                                sendGiftV2Deque.poll()
                                handlerMsg(
                                    FLOAT_ENTER_SEND_GIFT, 100
                                )
                            }
                        }
                        mBinding?.sendGiftV2Container?.addView(view, layoutParams)
                    }

                }
            }
            // Runs the same loop as the first lane, on sendGiftV3Deque and its own container.
            FLOAT_ENTER_SEND_GIFT_V2 -> {
                if (!sendGiftV3Deque.isEmpty()) {
                    mBinding?.sendGiftV3Container?.removeAllViews()
                    val enterGift = sendGiftV3Deque.peek()
                    val view = GiftFloatSingleView(context)
                    ImageLoader.load(context, enterGift.gift?.icon_url) {
                        if (it == null) {
                            sendGiftV3Deque.poll()
                            handlerMsg(
                                FLOAT_ENTER_SEND_GIFT_V2, 100
                            )
                            return@load
                        }
                        val layoutParams = LayoutParams(DensityUtils.numberToPx(243), DensityUtils.numberToPx(54))
                        val animBean = GiftEnterAnimBean()
                        animBean.gift = enterGift.gift
                        animBean.acceptMember = enterGift.acceptMember
                        animBean.sendMember = enterGift.sendMember
                        animBean.liveMembers = enterGift.liveMembers
                        view.startEnterAnimation(animBean, it, DensityUtils.dp2px(243)) { type ->
                            if (type == 2) {
                                sendGiftV3Deque.poll()
                                handlerMsg(
                                    FLOAT_ENTER_SEND_GIFT_V2, 100
                                )
                            }
                        }
                        mBinding?.sendGiftV3Container?.addView(view, layoutParams)
                    }
                }
            }

            FACE_GIFT -> {
                if (!faceGiftDeque.isEmpty()) {
                    // The head stays queued while shown, so setFaceGiftDeque sees a busy queue and
                    // only appends.
                    val gift = faceGiftDeque.peek()!!
                    showFaceGiftEffect(gift)
                    // The end step is scheduled after the gift's destroy_face_delay, or after 5000
                    // ms when the face or the delay is null. For example, a delay of 3000 keeps
                    // this effect for 3 s.
                    handleFaceGift(FACE_GIFT_END, gift.face?.destroy_face_delay ?: 5000)
                } else {
                    // With no face gifts left, the SVGA cache is cleared and faceGiftId reset,
                    // which ends the face loop.
                    destroyAllItem()
                }
            }
            FACE_GIFT_END -> {
                // Drops the gift just shown and checks the queue again at once.
                faceGiftDeque.poll()
                handleFaceGift(FACE_GIFT, 0)
            }
        }
        true
    }


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Clears every cached SVGA entry and resets faceGiftId, so the next gift loads without
     * clearing again.
     */
    private fun destroyAllItem() {
        SvgaCache.getInstance().clear()
        faceGiftId = 0
    }

    /**
     * Both helpers post an empty, delayed message to the same main-looper handler.
     */
    private fun handleFaceGift(what: Int, delayMillis: Long) {
        mHandler.sendEmptyMessageDelayed(what, delayMillis)
    }

    private fun handlerMsg(what: Int, delayMillis: Long) {
        mHandler.sendEmptyMessageDelayed(what, delayMillis)
    }

    private fun setFaceGiftDeque(gift: Gift) {
        // Only the step from empty to non-empty starts the face loop; otherwise the running loop
        // reaches the new gift later.
        if (faceGiftDeque.isEmpty()) {
            faceGiftDeque.offer(gift)
            handleFaceGift(FACE_GIFT, 0)
        } else {
            faceGiftDeque.offer(gift)
        }
    }

    private fun showFaceGiftEffect(gift: Gift) {
        // A different gift id clears the cache first, while a repeated id loads into the existing
        // cache.
        if (faceGiftId != 0 && faceGiftId != gift.id) {
            destroyAllItem()
        }
        faceGiftId = gift.id
        // The asset path is built from the gift id; for example, id 42 gives
        // svga_res/gift_id_42.bundle. Nothing loads when the path resolves to null or empty.
        val tempPath = SvgaResolver.resolve(CommonUtils.getAppContext(), "svga_res/gift_id_${gift.id}.bundle")
        if (!tempPath.isNullOrEmpty()) {
            // The gift id, as a string, serves as the cache key.
            SvgaCache.getInstance()?.load(tempPath, gift.id.toString())
        }
    }

    fun addEnterGiftMessage(animBean: GiftEnterAnimBean?) {
        // A null bean is ignored.
        animBean?.let {
            // Gifts received by the current member that carry a face also queue their face effect.
            if (animBean.acceptMember?.id == UserManager.getInstance().currentMember.id) {
                val gift = animBean.gift
                if (gift != null && gift.face != null) {
                    setFaceGiftDeque(gift)
                }
            }
            // Every gift gets a banner: an empty lane takes it and starts its loop; with both lanes
            // busy the shorter queue gets it, ties going to the first lane.
            if (sendGiftV2Deque.isEmpty()) {
                sendGiftV2Deque.offer(animBean)
                // Any pending message for this lane is removed before a fresh one is posted, so
                // one loop runs per lane.
                mHandler.removeMessages(FLOAT_ENTER_SEND_GIFT)
                handlerMsg(FLOAT_ENTER_SEND_GIFT, 0)
            } else if (sendGiftV3Deque.isEmpty()) {
                sendGiftV3Deque.offer(animBean)
                mHandler.removeMessages(FLOAT_ENTER_SEND_GIFT_V2)
                handlerMsg(FLOAT_ENTER_SEND_GIFT_V2, 0)
            } else if (sendGiftV2Deque.size <= sendGiftV3Deque.size) {
                sendGiftV2Deque.offer(animBean)
            } else {
                sendGiftV3Deque.offer(animBean)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping every pending message stops both banner loops and the face loop once the view
        // leaves the window.
        mHandler.removeCallbacksAndMessages(null)

    }

    companion object {
        const val TAG = "NorviTraFloatView"

        /**
         * Message codes for the first lane, the second lane, and the face-gift show and end steps.
         */
        const val FLOAT_ENTER_SEND_GIFT = 10004

        const val FLOAT_ENTER_SEND_GIFT_V2 = 10005

        const val FACE_GIFT = 10006

        const val FACE_GIFT_END = 10007

    }

    init {
        // Inflates and attaches the layout. The handler built above reads mBinding only when a
        // message arrives, which is after this runs.
        mBinding = LiveFloatGiftBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
