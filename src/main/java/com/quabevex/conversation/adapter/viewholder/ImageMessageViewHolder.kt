/*
 * Binds a plain image message by loading a single image into ivImage. It picks the source the same
 * way as the image-with-coin holder: a matching scene "2" emoji whose gifPath file exists is
 * loaded from disk, and otherwise the message content string is loaded.
 */
package com.quabevex.conversation.adapter.viewholder

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quabevex.conversation.adapter.MessageAdapter
import com.garsavo.bean.MessageUIBean
import app.databinding.ImageMessageBinding
import app.emoji.EmojiCache
import image.ImageLoader
import java.io.File

class ImageMessageViewHolder(itemView: View, private val adapter: MessageAdapter) : RecyclerView.ViewHolder(itemView) {

    private val binding: ImageMessageBinding? by lazy { ImageMessageBinding.bind(itemView) }

    fun bindData(bean: MessageUIBean) {

        binding?.ivImage?.visibility = View.VISIBLE
        val imageContent = bean.image
        val emoji = EmojiCache.getEmojisForScene("2")?.firstOrNull { it.gif == imageContent?.content }
        val gifPath = emoji?.gifPath
        // Both the null check and the empty and exists checks must pass before the local file is
        // used. An empty path or a missing file falls back to the content.
        if (emoji != null && gifPath != null) {
            if (!TextUtils.isEmpty(gifPath) && File(gifPath).exists()) {
                ImageLoader.load(binding?.ivImage, gifPath)
            } else {
                ImageLoader.load(binding?.ivImage, imageContent?.content)
            }
        } else {
            ImageLoader.load(binding?.ivImage, imageContent?.content)
        }

    }

}
