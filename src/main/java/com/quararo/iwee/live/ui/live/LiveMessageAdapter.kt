/*
 * Shows live chat messages in a RecyclerView and picks a layout from each message's type: 1 for
 * text, 2 for gift, and any other value, including a null message, for a notice. Each bind
 * rebuilds its view binding from the holder's itemView, so the holders carry no state. Text
 * messages take their avatar, colors, size, weight and a rounded bubble from the message's fields,
 * with fallbacks when values are missing or cannot be parsed. Gift text is assembled in the
 * ImageLoader.loadBitmap callback, and the view's tag is used there to drop results for a view
 * that has since been rebound.
 */
package com.quararo.iwee.live.ui.live

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binding.GiftMessageBinding
import binding.NoticeMessageBinding
import binding.TextMessageBinding
import com.core.common.utils.CommonUtils
import com.quararo.iwee.live.data.event.LiveMessage
import app.util.DensityUtils
import image.ImageLoader
import app.resources2.LayoutRes
import app.resources2.ResIdsPrimary
import app.fragment2.ScreenUtils
import span.BitmapImageSpan
import text.StringUtils
import java.util.Locale

class LiveMessageAdapter(private val context: Context, private val messages: ArrayList<LiveMessage>?,
                         private val callback: (LiveMessage, Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        val message = messages?.get(position)
        // A null entry maps to 0, which onCreateViewHolder turns into a notice layout.
        return message?.type ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 1: text message, 2: gift message, anything else: notice
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.text, parent, false)
                TextViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.gift, parent, false)
                GiftViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.notice, parent, false)
                NoticeViewHolder(view)
            }
        }
    }

    /**
     * A null list counts as empty.
     */
    override fun getItemCount(): Int = messages?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = messages?.get(position)
        // Each holder class matches exactly one of these branches, so only one bind runs per call.
        when (holder) {
            is NoticeViewHolder -> bindNoticeViewHolder(message, holder)
        }
        when (holder) {
            is TextViewHolder -> bindTextViewHolder(message, holder)
        }
        when (holder) {
            is GiftViewHolder -> bindGiftViewHolder(message, holder)
        }
    }

    private fun bindNoticeViewHolder(message: LiveMessage?, holder: RecyclerView.ViewHolder) {
        val binding = NoticeMessageBinding.bind(holder.itemView)
        // A null message leaves the view's previous content in place.
        if (null != message) {
            binding.notice.setData(message)
        }
    }

    private fun bindTextViewHolder(message: LiveMessage?, holder: RecyclerView.ViewHolder) {
        val binding = TextMessageBinding.bind(holder.itemView)
        if (null != message) {
            if (StringUtils.isEmpty(message.avatar)) {
                binding.avatar.visibility = View.GONE
            } else {
                binding.avatar.visibility = View.VISIBLE
                ImageLoader.load(binding.avatar, message.avatar)
            }
            binding.text.text = message.remoteMsg

            // Limits the text to the screen width less 185dp. For example, a 1080px screen at
            // density 3 gives 1080 - 555 = 525px.
            val screenWidth = ScreenUtils.screenWidth(context) - DensityUtils.dp(185)
            binding.text.maxWidth = screenWidth
            try {
                // A color that cannot be parsed is ignored, so the view keeps whatever color it
                // last had, which may come from a recycled message.
                binding.text.setTextColor(Color.parseColor(message.textColor ?: "#e6fff14c"))
            } catch (e: Exception) {
            }
            // Size is in sp. Null or 0 gives 16, values from 1 to 20 are used as they are, and
            // anything else, such as 25 or -3, falls back to 16.
            if (message.textSize != null) {
                if (message.textSize == 0) {
                    binding.text.textSize = 16F
                } else {
                    val textSize = message.textSize?.takeIf { it in 1..20 } ?: 16
                    binding.text.textSize = textSize * 1f
                }
            } else {
                binding.text.textSize = 16F
            }
            // Only textStyle 1 is bold, and every other value, including null, is normal.
            binding.text.typeface = Typeface.defaultFromStyle(if (message.textStyle == 1) Typeface.BOLD else Typeface.NORMAL)
            val gradientDrawable = GradientDrawable()
            try {
                // If strokeColor cannot be parsed, the bubble is drawn without a border.
                gradientDrawable.setStroke(DensityUtils.dp(0.5f), Color.parseColor(message.strokeColor ?: "#FFF14C"))
            } catch (e: Exception) {
            }
            // The corner radius is 10dp converted to pixels as a float.
            gradientDrawable.cornerRadius = DensityUtils.dp(10) * 1f
            gradientDrawable.setColor(Color.parseColor("#2B000000"))
            binding.bubble.background = gradientDrawable
        }
    }

    private fun bindGiftViewHolder(message: LiveMessage?, holder: RecyclerView.ViewHolder) {
        val binding = GiftMessageBinding.bind(holder.itemView)
        if (null != message) {
            if (StringUtils.isEmpty(message.avatar)) {
                binding.avatar.visibility = View.GONE
            } else {
                binding.avatar.visibility = View.VISIBLE
                ImageLoader.load(binding.avatar, message.avatar)
            }
            // Same width limit as for text messages.
            val screenWidth = ScreenUtils.screenWidth(context) - DensityUtils.dp(185)
            binding.message.maxWidth = screenWidth
            // Tagging the view with its message and clearing the text stops a recycled row from
            // showing the previous gift while the icon loads.
            binding.message.tag = message
            binding.message.text = null

            ImageLoader.loadBitmap(context, message.gift?.icon_url, DensityUtils.dp(22), DensityUtils.dp(22)) {
                // Drops a late bitmap whose view has been rebound to a different message. The
                // check compares by identity.
                if (binding.message.tag !== message) return@loadBitmap
                val current = context.resources.configuration.locale
                val spannableStringBuilder = SpannableStringBuilder()
                // The Arabic locale uses a different word order: start text, sent text, icon,
                // count, to text, then the recipient text. Other locales use start text, icon,
                // count, sent text, then the recipient text.
                if (current.language == Locale("ar").language) {
                    val firstText = CommonUtils.getAppContext().getString(ResIdsPrimary.giftMessageStart)
                    spannableStringBuilder.append(firstText)
                    spannableStringBuilder.append(" ")
                    val giftSend = CommonUtils.getAppContext().getString(ResIdsPrimary.giftSent)
                    spannableStringBuilder.append(giftSend)
                    spannableStringBuilder.append(" ")
                    // A null bitmap simply leaves the icon out.
                    if (it != null) spannableStringBuilder.append(createIconSpan(it, context))
                    spannableStringBuilder.append(" ")
                    // A missing gift or count shows as x1.
                    val number = message.gift?.count ?: 1
                    val text = SpannableString("x$number")
                    text.setSpan(ForegroundColorSpan(Color.parseColor("#D1FF87")), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableStringBuilder.append(text)
                    spannableStringBuilder.append(" ")
                    val textTo = CommonUtils.getAppContext().getString(ResIdsPrimary.giftTo)
                    spannableStringBuilder.append(textTo)
                    spannableStringBuilder.append(" ")
                    val remoteMsg = message.remoteMsg
                    // The recipient part is colored and appended only when remoteMsg is non-empty.
                    if (!remoteMsg.isNullOrEmpty()) {
                        val textHost = SpannableString(remoteMsg)
                        textHost.setSpan(ForegroundColorSpan(Color.parseColor("#D1FF87")), 0, remoteMsg.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannableStringBuilder.append(textHost)
                    }
                } else {
                    val firstText = CommonUtils.getAppContext().getString(ResIdsPrimary.giftMessageStart)
                    spannableStringBuilder.append(firstText)
                    spannableStringBuilder.append(" ")
                    if (it != null) spannableStringBuilder.append(createIconSpan(it, context))
                    spannableStringBuilder.append(" ")
                    val number = message.gift?.count ?: 1
                    val text = SpannableString("x$number")
                    text.setSpan(ForegroundColorSpan(Color.parseColor("#D1FF87")), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableStringBuilder.append(text)
                    spannableStringBuilder.append(" ")
                    val textTo = CommonUtils.getAppContext().getString(ResIdsPrimary.giftSent)
                    spannableStringBuilder.append(textTo)
                    spannableStringBuilder.append(" ")
                    val remoteMsg = message.remoteMsg
                    if (!remoteMsg.isNullOrEmpty()) {
                        val textHost = SpannableString(remoteMsg)
                        textHost.setSpan(ForegroundColorSpan(Color.parseColor("#D1FF87")), 0, remoteMsg.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannableStringBuilder.append(textHost)
                    }
                }
                // LinkMovementMethod lets clickable spans in the text respond to touch.
                binding.message.movementMethod = LinkMovementMethod.getInstance()
                binding.message.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
            }
        }
    }

    /**
     * Returns a builder that holds a placeholder covered by a 22dp square image span, followed by
     * a space. The source bitmap is scaled to fill that square, and a null source yields a
     * transparent square. If 22dp works out to 0 pixels, the builder stays empty.
     */
    private fun createIconSpan(bitmap: Bitmap?, context: Context): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder()
        val imageWidth = DensityUtils.dp(22)
        val imageHeight = DensityUtils.dp(22)
        if (imageWidth > 0) {
            val temp = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(temp)
            if (null != bitmap) {
                val drawable = BitmapDrawable(context.resources, bitmap)
                drawable.bounds = Rect(0, 0, imageWidth, imageHeight)
                drawable.draw(canvas)
            }
            // The span covers exactly the placeholder characters, so the trailing space stays
            // plain text.
            val spanEnd = "<img>".length

            val span = BitmapImageSpan(context, temp)
            spannableString.append("<img>")
            spannableString.append(" ")
            spannableString.setSpan(span, 0, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    /**
     * The holders are empty and serve only for type dispatch in onBindViewHolder.
     */
    inner class TextViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {}

    inner class NoticeViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {}

    inner class GiftViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {}

    companion object
}
