/*
 * Shows a small gift effect: the gift icon with an entry animation, hidden again by stopRunnable
 * after a delay chosen from the price.
 */
package com.business.gift.effect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import image.ImageLoader
import app.res.AnimRes
import app.res.DrawableRes
import text.StringUtils
import com.business.gift.databinding.LowPriceBinding
import java.util.concurrent.TimeUnit

class GiftEffectLowPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftBaseEffectCommon(context, attrs, defStyleAttr) {

    private var _binding: LowPriceBinding? = null
    private val binding: LowPriceBinding get() = _binding!!

    init {
        _binding = LowPriceBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun showEffect() {
        if (mData == null) return
        super.showEffect()
        if (!StringUtils.isEmpty(mData?.gift?.icon_url))
            ImageLoader.load(binding.icon, mData?.gift?.icon_url, DrawableRes.placeholder)
        binding.icon.startAnimation(AnimationUtils.loadAnimation(context, AnimRes.lowPriceIcon))
        // Any pending stop from an earlier show is removed, so a repeated show restarts the
        // countdown.
        mHandler.removeCallbacks(stopRunnable)
        val gift = mData?.gift?.price ?: 0
        // Gifts priced at 199 or less, or with no gift, where the price counts as 0, last 3 s;
        // price 200 and up lasts DURATION, which is 5 s.
        val duration = if (gift <= 199) 3L else DURATION
        mHandler.postDelayed(stopRunnable, TimeUnit.SECONDS.toMillis(duration))
    }
}
