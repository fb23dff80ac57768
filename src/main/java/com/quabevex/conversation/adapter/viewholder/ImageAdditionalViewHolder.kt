/*
 * Binds an image message that can carry an extra coin line below the image. It first picks the
 * image source. If the emoji list for scene "2" has an entry whose gif equals the message content,
 * and that entry's gifPath names an existing file, the local file is loaded; otherwise the content
 * string itself is loaded. The coin line is hidden by default and shown only when image.additional
 * is present, with its colors and icon taken from the adapter's coin-status helpers.
 */
package com.quabevex.conversation.adapter.viewholder

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quabevex.conversation.adapter.MessageAdapter
import com.garsavo.bean.MessageUIBean
import app.databinding.ImageAdditionalBinding
import app.emoji.EmojiCache
import image.ImageLoader
import java.io.File

class ImageAdditionalViewHolder(itemView: View, private val adapter: MessageAdapter) : RecyclerView.ViewHolder(itemView) {
    private val binding: ImageAdditionalBinding? by lazy { ImageAdditionalBinding.bind(itemView) }

    fun bindData(bean: MessageUIBean) {

        binding?.ivImage?.visibility = View.VISIBLE
        
        // Load image
        val imageContent = bean.image
        // This is null when the emoji list is null, when nothing matches or when the image is
        // null, and each of these cases falls through to loading the content string.
        val emoji = EmojiCache.getEmojisForScene("2")?.firstOrNull { it.gif == imageContent?.content }
        val gifPath = emoji?.gifPath
        if (emoji != null && gifPath != null) {
            // A path that is empty or whose file no longer exists falls back to the message
            // content.
            if (!TextUtils.isEmpty(gifPath) && File(gifPath).exists()) {
                ImageLoader.load(binding?.ivImage, gifPath)
            } else {
                ImageLoader.load(binding?.ivImage, imageContent?.content)
            }
        } else {
            ImageLoader.load(binding?.ivImage, imageContent?.content)
        }
        
        // Set additional info (coin info)
        binding?.tvAdditional?.visibility = View.GONE
        // The coin line is reset to GONE just above, so a recycled holder never keeps a previous
        // message's coin line when this message has no additional data.
        imageContent?.let { image ->
            image.additional?.let { additional ->
                binding?.tvAdditional?.apply {
                    visibility = View.VISIBLE
                    text = additional.text
                    setTextColor(adapter.getCoinStatusColor(context, additional.coin_status))
                    setNormalBackgroundColor(adapter.getCoinTextColor(context, additional.coin_status))
                    // An icon_type of 0 shows no icon, and any other value shows the coin-status
                    // drawable at the start. The clearing branch also removes a drawable left over
                    // from an earlier bind.
                    if (additional.icon_type != 0) {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(adapter.getCoinDrawable(context, additional.coin_status), null, null, null)
                    } else {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    }
                }
            }
        }

    }

}
