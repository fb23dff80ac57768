/*
 * Renders a horizontal list of gifts, binding each gift's image, name, price or owned count,
 * badges, lock state and optional animated effect into a reused row holder. bindHolder runs
 * bindGift first and then updateSvga, and the click listeners come after them. For avatar gifts,
 * updateSvga may hide the static image that bindGift has just shown and swap in an SVGA effect.
 * Scale pulses run on the selected item and are tracked in animatorSets by view hash. Free-gift
 * countdowns are owned by each holder and cancelled before every rebind and on recycle.
 */
package gift.list

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.gift.download2.GiftDownloadManager
import app.navigation.AppLinkType
import app.styles.ColorRes
import app.styles.DrawableRes
import app.styles.LayoutRes
import logging.LoggerFactory
import app.styles.StringRes
import com.core.common.bean.gift.Gift
import com.core.common.utils.CommonUtils
import com.core.uikit.view.UiKitSVGAImageView
import databinding.GiftItemBinding
import gift2.GiftButtonState
import gift2.GiftCountdownHelper
import image.ImageLoader
import svga.SvgaResolver
import user.UserManager
import text.StringUtils
import java.io.File
import java.util.Locale

/**
 * 礼物列表适配器
 */
class GiftListAdapter : GiftHorizontalAdapter<GiftListAdapter.GiftViewHolder>() {

    private val logTag = GiftListAdapter::class.java.simpleName

    /**
     * Read only while binding, so a change takes effect on rows as they are next bound, not on
     * rows already shown.
     */
    private var isDarkTheme = false
    /**
     * Keyed by the hashCode of the animated view (giftImage or giftEffect), so each view has at
     * most one running pulse; an entry is replaced on rebind and removed in onViewRecycled.
     */
    private val animatorSets = mutableMapOf<Int, AnimatorSet>()
    /**
     * One helper instance shared by every holder; each countdown it starts is handed back to the
     * holder that owns it.
     */
    private val countdownHelper = GiftCountdownHelper()

    override fun setDarkTheme(isDark: Boolean) {
        isDarkTheme = isDark
    }

    /**
     * Shrinks the view to 80% on both axes and back, 500 ms each way, repeating forever until
     * cancelled; both animators are played together so width and height stay in step.
     */
    fun createPulseAnimator(view: View): AnimatorSet {
        val alphaAnim = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.8f).apply {
            duration = 500
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
        val scaleAnim = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.8f).apply {
            duration = 500
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
        return AnimatorSet().apply { play(alphaAnim)?.with(scaleAnim) }
    }

    /**
     * Sets every child view on each call, because holders are reused and would otherwise keep
     * values from the previous gift.
     */
    fun bindGift(holder: GiftViewHolder, gift: Gift) {
        // 选中状态
        holder.itemLayout.isSelected = gift.isSelected
        // The quantity badge shows only for a selected non-avatar gift with count above one; for
        // count 3 it reads "x3".
        holder.leftTopNumText.visibility =
            if (gift.isSelected && gift.count > 1 && gift.gift_type != Gift.getAvatarType())
                View.VISIBLE else View.GONE
        holder.leftTopNumText.text = String.format("x%s", gift.count.toString())

        // 礼物图片
        holder.giftImage.visibility = View.VISIBLE
        // The image is made visible here even for avatar gifts; updateSvga, which runs afterwards,
        // may hide it again.
        ImageLoader.loadImage(holder.giftImage, gift.icon_url, DrawableRes.placeholder)

        // 呼吸动画
        animatorSets[holder.giftImage.hashCode()]?.run {
            // Cancelling stops the loop at whatever scale it had reached, so the scale is reset to
            // 1.0 before any new pulse starts.
            cancel(); holder.giftImage.scaleX = 1.0f; holder.giftImage.scaleY = 1.0f
        }
        if (gift.isSelected) {
            // The new set replaces the cancelled one under the same key, so a later bind or
            // recycle can find and stop it.
            val animatorSet = createPulseAnimator(holder.giftImage); animatorSet.start()
            animatorSets[holder.giftImage.hashCode()] = animatorSet
        } else {
            holder.giftImage.scaleX = 1.0f; holder.giftImage.scaleY = 1.0f
        }

        // 礼物名称 / 宝箱 / 系列 / 有效期
        holder.giftDesc.visibility = View.VISIBLE; holder.giftDesc.text = gift.name
        holder.boxImage.visibility = if (gift.gift_type == Gift.getLuckyType()) View.VISIBLE else View.GONE
        holder.seriesImage.visibility = if (gift.gift_type == Gift.getSeriesType()) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the row's space for non-avatar gifts so rows stay
        // aligned.
        holder.validDays.visibility = if (gift.gift_type == Gift.getAvatarType()) View.VISIBLE else View.INVISIBLE
        // The days shown scale with the chosen count, for example 7 days per gift with count 2
        // gives 14.
        holder.validDays.text = CommonUtils.getAppContext()
            .getString(StringRes.validDaysFormat, gift.validity_day * gift.count)

        // 名称颜色
        if (isDarkTheme) {
            context?.let { holder.giftDesc.setTextColor(ContextCompat.getColor(it, ColorRes.darkPrimaryText)) }
        } else {
            context?.let { holder.giftDesc.setTextColor(ContextCompat.getColor(it, ColorRes.primaryText)) }
        }

        // 倒计时 / 价格
        holder.giftLeftTopNum.visibility = View.VISIBLE
        // Free party gifts replace the price with a state-dependent label; each branch first
        // releases any countdown left on this holder so an old timer cannot keep writing into the
        // reused view.
        if (GiftCountdownHelper.isPartyFreeGift(gift)) {
            when (GiftCountdownHelper.getState(gift)) {
                GiftButtonState.COUNTDOWN -> {
                    holder.releaseCountdown()
                    val tv = holder.giftLeftTopNum
                    tv.context?.let {
                        tv.setTextColor(ContextCompat.getColor(it, ColorRes.countdownText))
                        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                        // Shows the full duration straight away (for example "30s") until the
                        // countdown started below takes over the same TextView.
                        tv.text = String.format(Locale.getDefault(), "%ds", gift.countdown_duration)
                    }
                    val countdown = countdownHelper.startCountdown(gift, holder.giftLeftTopNum)
                    // Both parts may be null when startCountdown returns null; storing them lets
                    // releaseCountdown cancel the pending run later.
                    holder.setCountdownHandler(countdown?.first); holder.setCountdownRunnable(countdown?.second)
                }
                GiftButtonState.AVAILABLE -> {
                    holder.releaseCountdown()
                    val tv = holder.giftLeftTopNum
                    tv.context?.let {
                        tv.setTextColor(ContextCompat.getColor(it, ColorRes.mutedText))
                        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.coinIcon, 0, 0, 0)
                        tv.text = "0"
                    }
                }
                GiftButtonState.LIMIT_REACHED -> {
                    holder.releaseCountdown()
                    val tv = holder.giftLeftTopNum
                    tv.context?.let {
                        tv.setTextColor(ContextCompat.getColor(it, ColorRes.mutedText))
                        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                        tv.text = CommonUtils.getAppContext().getString(StringRes.limitReached)
                    }
                }
            }
        } else {
            holder.releaseCountdown()
            if (isDarkTheme) {
                context?.let { holder.giftLeftTopNum.setTextColor(ContextCompat.getColor(it, ColorRes.darkMutedText)) }
            } else {
                context?.let { holder.giftLeftTopNum.setTextColor(ContextCompat.getColor(it, ColorRes.mutedText)) }
            }
            // An owned count takes priority over price whether or not the gift is selected; only
            // the price text depends on selection.
            holder.giftLeftTopNum.text = if (gift.isSelected) {
                if (gift.have_count > 0) {
                    holder.giftLeftTopNum.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    "x${gift.have_count}"
                } else {
                    holder.giftLeftTopNum.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.coinIcon, 0, 0, 0)
                    val count = gift.count
                    // Selected with count 3 at price 10 shows "10x3"; with count 1 it shows just
                    // "10".
                    if (count > 1) "${gift.price}x$count" else gift.price.toString()
                }
            } else {
                if (gift.have_count > 0) {
                    holder.giftLeftTopNum.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    "x${gift.have_count}"
                } else {
                    holder.giftLeftTopNum.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.coinIcon, 0, 0, 0)
                    gift.price.toString()
                }
            }
        }

        // 描述（收益 / 自定义描述）
        if (gift.gift_type == Gift.getIntimacyType() && UserManager.getInstance().getUserInfo().isAnchor()) {
            if (gift.income_bean > 0) {
                val tv = holder.giftNumber
                tv.visibility = View.VISIBLE
                tv.text = String.format("+%d", gift.income_bean)
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableRes.incomeIcon, 0)
                // mutate() gives this view its own drawable state so recolouring does not alter
                // other views sharing the same background; the cast requires the layout's
                // background to be a GradientDrawable.
                val bg = (tv.background.mutate() as GradientDrawable)
                tv.context?.let {
                    tv.setTextColor(ContextCompat.getColor(it, ColorRes.incomeText))
                    bg.setColor(ContextCompat.getColor(it, ColorRes.incomeBackground))
                }
                tv.background = bg
            } else {
                holder.giftNumber.visibility = View.GONE
            }
        } else if (!StringUtils.isEmpty(gift.desc)) {
            val tv = holder.giftNumber
            tv.visibility = View.VISIBLE
            tv.text = gift.desc
            tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            val bg = (tv.background.mutate() as GradientDrawable)
            if (!TextUtils.isEmpty(gift.desc_bg) && !TextUtils.isEmpty(gift.desc_color)) {
                // Color.parseColor throws on malformed strings; if the background colour fails
                // after the text colour succeeded, the text keeps its new colour and the
                // background keeps its old one.
                try { tv.setTextColor(Color.parseColor(gift.desc_color)); bg.setColor(Color.parseColor(gift.desc_bg))
                } catch (e: Exception) { e.printStackTrace() }
            } else {
                tv.context?.let {
                    tv.setTextColor(Color.WHITE)
                    bg.setColor(ContextCompat.getColor(it, ColorRes.descBackground))
                }
            }
            tv.background = bg
        } else {
            holder.giftNumber.visibility = View.GONE
        }

        // 锁定（亲密度门槛）
        holder.lockLayout.visibility =
            if (gift.gift_unlock_intimacy_level > userIntimacyLevel) View.VISIBLE else View.GONE

        // 包裹数量
        if (gift.package_gift_count > 0) {
            holder.packageCount.visibility = View.VISIBLE
            holder.packageCount.text = String.format("x%d", gift.package_gift_count)
        } else {
            holder.packageCount.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        LoggerFactory.getLogger().debug(logTag, "onCreateViewHolder:: ")
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding = GiftItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val vh = GiftViewHolder(binding)
        vh.itemLayout.setBackgroundResource(DrawableRes.itemBackground)
        return vh
    }

    /**
     * Restarts the effect of a visible SVGA view from the file path that updateSvga stored in its
     * tag, since detaching stopped it.
     */
    override fun onViewAttachedToWindow(holder: GiftViewHolder) {
        if (holder.giftEffect.visibility == View.VISIBLE) {
            holder.giftEffect.setmLoops(0)
            val svgaFilePath = holder.giftEffect.tag as? String
            LoggerFactory.getLogger().info(logTag, "onViewAttachedToWindow:: svgaFilePath=$svgaFilePath")
            // Skipped when the tag holds no path, which also covers a null tag from a failed
            // String cast.
            if (!StringUtils.isEmpty(svgaFilePath)) holder.giftEffect.showEffectWithFile(File(svgaFilePath!!))
        }
    }

    /**
     * The tag is left in place so the effect can be replayed if the same holder is attached again.
     */
    override fun onViewDetachedFromWindow(holder: GiftViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder.giftEffect.visibility == View.VISIBLE) {
            val svgaFilePath = holder.giftEffect.tag as? String
            LoggerFactory.getLogger().info(logTag, "onViewDetachedFromWindow:: svgaFilePath=$svgaFilePath")
            holder.giftEffect.stopEffect()
        }
    }

    /**
     * Cancels and forgets the pulses of both animated views and any countdown, so nothing keeps
     * running against a holder that will be rebound to another gift.
     */
    override fun onViewRecycled(holder: GiftViewHolder) {
        super.onViewRecycled(holder)
        listOf(holder.giftImage, holder.giftEffect).forEach { animatorSets.remove(it.hashCode())?.cancel() }
        holder.releaseCountdown()
    }

    /**
     * Puts every child view back to its blank state and removes the row click listener.
     */
    override fun clearHolder(holder: GiftViewHolder) {
        holder.giftDesc.text = ""
        holder.giftImage.visibility = View.INVISIBLE
        holder.giftLeftTopNum.text = ""
        holder.giftLeftTopNum.visibility = View.INVISIBLE
        holder.itemLayout.setOnClickListener(null)
        holder.itemLayout.isSelected = false
        holder.leftTopNumText.visibility = View.GONE
        holder.giftNumber.visibility = View.INVISIBLE
        holder.giftEffect.visibility = View.GONE
        holder.boxImage.visibility = View.GONE
        holder.seriesImage.visibility = View.GONE
        holder.validDays.visibility = View.INVISIBLE
        holder.lockLayout.visibility = View.GONE
        holder.packageCount.visibility = View.GONE
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bindHolder(holder: GiftViewHolder, position: Int) {
        // A null entry at this position skips binding, yet the listeners below are still installed
        // and pass the null gift on.
        if (items.size == 0) return
        val gift = items[position]
        gift?.let {
            bindGift(holder, it)
            updateSvga(holder, it, position)
        }
        // The position is captured at bind time, so the listener reports the position the row had
        // when it was bound.
        holder.itemLayout.setOnClickListener { v ->
            listener?.onGiftClick(gift, position)
        }
        holder.seriesImage.setOnClickListener { v ->
            CommonUtils.handleUrlAction(context, AppLinkType.APP_URL.type, gift?.gift_series_h5_url, "half")
        }
    }

    /**
     * Decides between the static image and an animated SVGA effect; only avatar gifts can use the
     * effect.
     */
    fun updateSvga(holder: GiftViewHolder, gift: Gift, position: Int) {
        if (gift.gift_type == Gift.getAvatarType()) {
            val fileName = "avatar_gift_id_" + gift.id + ".svga"
            // For gift id 42 this builds "svga_res/avatar_gift_id_42.svga", which SvgaResolver
            // turns into a full path.
            val svgaRelativePath = "svga_res" + File.separator + fileName
            val svgaFilePath = SvgaResolver.resolvePath(context, svgaRelativePath)

            val isSvgaExist = GiftDownloadManager.getResDownloader().isResReady(
                gift.id.toString(),
                gift.gift_type
            )
            LoggerFactory.getLogger().info(
                logTag, "showSvga:: showSvga exist = ${isSvgaExist} , gift_id = ${gift.id} svgaName=${fileName} position=${position}"
            )
            // Readiness is asked of the downloader by id and type instead of checking that the
            // file exists; the resolved path is then trusted to point at the downloaded file.
            if (isSvgaExist) {
                holder.giftImage.visibility = View.GONE
                holder.giftEffect.visibility = View.VISIBLE
                holder.giftEffect.setmLoops(0)
                // Stored so onViewAttachedToWindow and onViewDetachedFromWindow can replay or stop
                // the same file.
                holder.giftEffect.tag = svgaFilePath
                holder.giftEffect.showEffectWithFile(File(svgaFilePath))

                // Same pulse handling as for the image in bindGift, keyed separately by the effect
                // view's hashCode.
                animatorSets[holder.giftEffect.hashCode()]?.run {
                    cancel()
                    holder.giftEffect.scaleX = 1.0f
                    holder.giftEffect.scaleY = 1.0f
                }
                if (gift.isSelected) {
                    val animatorSet = createPulseAnimator(holder.giftEffect)
                    animatorSet.start()
                    animatorSets[holder.giftEffect.hashCode()] = animatorSet
                } else {
                    holder.giftEffect.scaleX = 1.0f
                    holder.giftEffect.scaleY = 1.0f
                }
            } else {
                holder.giftImage.visibility = View.VISIBLE
                holder.giftEffect.visibility = View.GONE
                // Falls back to the static image and requests the resource; the effect appears
                // only when this row is bound again after the download completes.
                GiftDownloadManager.getResDownloader().downloadSingleGiftRes(gift.id.toString(), true)
            }
        } else {
            holder.giftImage.visibility = View.VISIBLE
            holder.giftEffect.visibility = View.GONE
        }
    }

    /**
     * Caches the binding's child views and owns the handle of the countdown running on this row.
     */
    class GiftViewHolder(item: GiftItemBinding) : RecyclerView.ViewHolder(item.root) {
        val itemLayout: LinearLayout = item.giftItemLayout
        val giftImage: ImageView = item.giftImg
        val giftEffect: UiKitSVGAImageView = item.giftEffectView
        val giftDesc: TextView = item.giftItemDesc
        val giftLeftTopNum: TextView = item.giftItemNumber
        val leftTopNumText: TextView = item.giftLeftTopNum
        val giftNumber: TextView = item.giftItemExclusiveDesc
        val boxImage: ImageView = item.giftIvBox
        val seriesImage: ImageView = item.giftIvSeries
        val validDays: TextView = item.giftValidDays
        val lockLayout: FrameLayout = item.giftItemLock
        val packageCount: TextView = item.giftPackageCount

        private var countdownHandler: Handler? = null
        private var countdownRunnable: Runnable? = null

        fun setCountdownHandler(handler: Handler?) {
            countdownHandler = handler
        }

        fun setCountdownRunnable(runnable: Runnable?) {
            countdownRunnable = runnable
        }

        /**
         * Cancels any pending countdown step and clears both references, so a second call, or a
         * call with nothing running, passes nulls to cancelPending.
         */
        fun releaseCountdown() {
            GiftCountdownHelper.cancelPending(countdownHandler, countdownRunnable)
            countdownHandler = null
            countdownRunnable = null
        }
    }
}
