/*
 * Plays the big gift effect for one GiftSend. showEffect sets the gift icon and three tier badges
 * from the price, then starts the enter, spin, sparkle and badge animations. It also starts a
 * repeating batch of hearts and plays a sound for top-tier gifts. An exit animation is timed to
 * end at stopRunnable, and stopRunnable stops the effect after DURATION. stopEffect runs the base
 * cleanup, which also ends the heart loop, and then releases the sound player.
 */
package com.business.gift.effect.view

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.ImageView
import app.anim.RotateScaleAnimation
import image.ImageLoader
import app.log2.LogFacade
import app.res.AnimRes
import app.res.DrawableRes
import svga.SvgaResolver
import text.StringUtils
import com.business.gift.databinding.HighPriceBinding
import java.util.concurrent.TimeUnit

class GiftEffectHighPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftBaseEffectCommon(context, attrs, defStyleAttr) {
    private var _binding: HighPriceBinding? = null
    /**
     * Valid from init onward, because the layout is inflated in the constructor.
     */
    private val binding: HighPriceBinding get() = _binding!!

    private val TAG = GiftEffectHighPriceView::class.java.simpleName
    private var soundPlayer: MediaPlayer? = null
    init {
        _binding = HighPriceBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Returns null when the resolver finds no path and when MediaPlayer creation throws;
     * MediaPlayer.create can also return null on failure, so callers use safe calls.
     */
    private fun createMediaPlayer(audio: String): MediaPlayer? {
        val audioPath = SvgaResolver.resolve(context,"svga_res/$audio")
        if(StringUtils.isEmpty(audioPath)) return null
        return try {
            MediaPlayer.create(context, audioPath?.let { Uri.parse(it) })
        } catch (e: Exception) {
            null
        }
    }

    private fun playAudio() {
        LogFacade.info(TAG, "start :: forbidEffectMusic = ${mData?.effect?.forbidEffectMusic}")
        val gift = mData?.gift?.price ?: 0
        // A missing gift counts as price 0, so it gets no sound.
        if (gift >= 4999) {
            // Sound plays only when forbidEffectMusic is explicitly false; a null effect or flag
            // means silence.
            if(mData?.effect?.forbidEffectMusic == false){
                // Any earlier player is released before it is replaced, so a repeated show does
                // not leak one.
                soundPlayer?.release()
                soundPlayer = createMediaPlayer("super_music_than_4999.mp3")
                soundPlayer?.start()
            }
        }
    }

    private fun setImage() {
        if (!StringUtils.isEmpty(mData?.gift?.icon_url)) {
            ImageLoader.load(binding.giftW0, mData?.gift?.icon_url, DrawableRes.placeholder)
        }

        val gift = mData?.gift
        // Price picks the tier: 4999 and up is high, 1999 to 4998 is mid, and anything lower is
        // low. For example, 2500 gives mid and 1998 gives low. A null gift leaves the badges as
        // they were.
        if (gift != null) {
            if (gift.price >= 4999) {
                binding.badgeF.setImageResource(DrawableRes.highTierF)
                binding.badgeG.setImageResource(DrawableRes.highTierG)
                binding.badgeH.setImageResource(DrawableRes.highTierH)
            } else if (gift.price >= 1999) {
                binding.badgeF.setImageResource(DrawableRes.midTierF)
                binding.badgeG.setImageResource(DrawableRes.midTierG)
                binding.badgeH.setImageResource(DrawableRes.midTierH)
            } else {
                binding.badgeF.setImageResource(DrawableRes.lowTierF)
                binding.badgeG.setImageResource(DrawableRes.lowTierG)
                binding.badgeH.setImageResource(DrawableRes.lowTierH)
            }
        }
    }

    private fun startAnimal() {
        binding.heartView.visibility = VISIBLE
        binding.root.startAnimation(AnimationUtils.loadAnimation(context, AnimRes.rootEnter))

        startRotateWithScaleAnimation(binding.giftW0)
        // Adds 20 hearts right away and re-posts itself every 1500 ms. It only stops when
        // stopEffect clears the handler. With DURATION 5 s, batches run at 0, 1500, 3000 and 4500
        // ms, which makes 80 hearts before the stop at 5000 ms.
        mHandler.post(object : Runnable {
            override fun run() {
                for (i in 0 until 20) {
                    // 添加心形 View
                    binding.heartView.addHeart(getDrawable(DrawableRes.heart))
                }
                // 每隔一段时间添加一次心形 View
                mHandler.postDelayed(this, 1500)
            }
        })

        binding.sparkleLeft.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                AnimRes.sparkleLeft
            )
        )

        binding.sparkleRight.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                AnimRes.sparkleRight
            )
        )

        binding.badgeG.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                AnimRes.badgeG
            )
        )


        binding.badgeH.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                AnimRes.badgeH
            )
        )
    }

    private fun startRotateWithScaleAnimation(view: ImageView) {
        // Half the layout width is used for both pivot coordinates; a width of 200 puts the pivot
        // at (100, 100).
        val offset = view.layoutParams.width / 2.0f
        val rotateAnim = RotateScaleAnimation(
            0.0f,
            720.0f,
            offset,
            offset,
            0.0f,
            RotateScaleAnimation.INTERPOLATOR,
            true
        )
        rotateAnim.setDuration(800)
        // When the 720-degree spin ends, SpinListener swaps it for the spin-end animation.
        rotateAnim.setAnimationListener(SpinListener(view, rotateAnim))

        val animationSet = AnimationSet(false)
        val iconSpinEndAnimation = AnimationUtils.loadAnimation(view.context, AnimRes.iconSpin)

        animationSet.addAnimation(rotateAnim)
        animationSet.addAnimation(iconSpinEndAnimation)
        view.startAnimation(animationSet)
    }

    override fun showEffect() {
        LogFacade.info(TAG, "showEffect:: ")
        // Nothing happens without data; the view stays hidden and the listener is not told.
        if (mData == null) return
        super.showEffect()
        setImage()
        startAnimal()
        playAudio()
        // The exit animation starts 400 ms before the stop, at 5000 − 400 = 4600 ms, so it plays
        // out while the view is still visible.
        mHandler.postDelayed(
            {
                binding.root.startAnimation(
                    AnimationUtils.loadAnimation(context, AnimRes.rootExit)
                )
            },
            TimeUnit.SECONDS.toMillis(DURATION) - 400
        )
        mHandler.postDelayed(stopRunnable, TimeUnit.SECONDS.toMillis(DURATION))
    }

    override fun stopEffect() {
        // super runs first, so pending hearts and the timed exit are cancelled before the sound
        // stops.
        super.stopEffect()
        soundPlayer?.apply {
            stop()
            release()
            soundPlayer = null
        }
    }
}
