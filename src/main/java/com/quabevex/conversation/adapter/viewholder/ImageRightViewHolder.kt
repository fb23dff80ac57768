/*
 * Binds an outgoing image message, loading the URL and opening the photo browser on tap as the
 * left holder does. When the URL is missing or empty, the fallback also shows the placeholder
 * view. The coin badge from additional appears only when the current user isAnchor and never
 * carries an icon. A risk icon appears when additional has risk_check_type 1.
 */
package com.quabevex.conversation.adapter.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageRightBinding
import image.ImageLoader
import logging.LogHolder
import res.BubbleDrawables
import router.Router
import user.UserManager
import com.core.common.listeners.NoDoubleClickListener
import com.quabevex.conversation.adapter.MessageAdapter
import com.garsavo.bean.MessageUIBean

class ImageRightViewHolder(
    itemView: View,
    private val adapter: MessageAdapter
) : RecyclerView.ViewHolder(itemView) {
    val binding: ImageRightBinding? by lazy { createBinding(itemView) }

    fun bindData(data: MessageUIBean) {
        binding?.image?.visibility = View.VISIBLE
        val image=data.image
        image?.content?.takeIf { it.isNotEmpty() }?.also {
            LogHolder.logger.info(TAG, "image type :: image_url :${it}")
            ImageLoader.loadImage(binding?.image, it, BubbleDrawables.PLACEHOLDER) {
                // Runs when the loader invokes its callback and hides the placeholder view.
                getHolderBinding(this)?.placeholder?.visibility = View.GONE
            }

            binding?.image?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.navigate(
                        "/member/photoBrowse",
                        "img_list" to arrayListOf(it),
                        "pos" to 0,
                        "width" to (getHolderBinding(this@ImageRightViewHolder)?.image?.width?:0),
                        "height" to (getHolderBinding(this@ImageRightViewHolder)?.image?.height?:0)
                    )
                }
            })
        } ?: binding?.run {
            // Shows both the placeholder view and drawable and removes the listener, so a recycled
            // row keeps no earlier image or tap target.
            placeholder?.visibility = View.VISIBLE
            this.image.setImageResource(BubbleDrawables.PLACEHOLDER)
            this.image.setOnClickListener(null)
        }
        // Reset first, so for a user who is not an anchor the badge stays hidden whatever
        // additional holds.
        binding?.additional?.visibility = View.GONE
        if (UserManager.getInstance().getUserInfo().isAnchor()){
            image?.additional?.also { imageAdditional->
                binding?.additional?.apply {
                    visibility = View.VISIBLE
                    text = imageAdditional.text
                    setTextColor(adapter.getCoinStatusColor(context, imageAdditional.coin_status))
                    setNormalBackgroundColor(adapter.getCoinTextColor(context, imageAdditional.coin_status))
                    // Drawables are cleared here whatever icon_type says.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                }
            }
        }

        binding?.apply {
            // Recomputed on every bind, apart from the anchor check. Only a risk_check_type of
            // exactly 1 shows it, while a null image, a null additional or any other value hides
            // it.
            riskIcon.isVisible = image != null && (image.additional != null) && (image.additional?.risk_check_type == 1)
        }
    }

    companion object {
        val TAG = ImageRightViewHolder::class.java.simpleName
        private fun ImageRightViewHolder.createBinding(itemView: View) =
            ImageRightBinding.bind(itemView)

        private fun ImageRightViewHolder.getHolderBinding(invoker: ImageRightViewHolder) =
            invoker.binding
    }
}
