/*
 * Binds an incoming image message. A non-empty content URL is loaded into the image view with a
 * placeholder drawable, and a separate placeholder view stays visible until the loader's callback
 * hides it. A tap opens the photo browser route with that single URL. Without a URL the view shows
 * the placeholder drawable and drops its click listener. An optional additional block fills a coin
 * badge whose colors and icon come from the adapter by coin_status.
 */
package com.quabevex.conversation.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageLeftBinding
import image.ImageLoader
import logging.LogHolder
import res.BubbleDrawables
import router.Router
import com.core.common.listeners.NoDoubleClickListener
import com.quabevex.conversation.adapter.MessageAdapter
import com.garsavo.bean.MessageUIBean

class ImageLeftViewHolder(
    itemView: View,
    private val adapter: MessageAdapter
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Bound on first access, and callbacks read it through getHolderBinding when they run.
     */
    val binding: ImageLeftBinding? by lazy { createBinding(itemView) }

    fun bindData(data: MessageUIBean) {
        binding?.image?.visibility = View.VISIBLE
        val image = data.image
        // takeIf sends an empty URL down the same elvis branch as a missing one.
        image?.content?.takeIf { it.isNotEmpty() }?.also {
            LogHolder.logger.info(TAG, "image type :: image_url :${it}")
            binding?.placeholder?.visibility = View.VISIBLE
            ImageLoader.loadImage(binding?.image, it, BubbleDrawables.PLACEHOLDER) {
                getHolderBinding(this)?.placeholder?.visibility = View.GONE
            }
            binding?.image?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Width and height are the image view's measured size at tap time, or 0 if the
                    // binding is gone, and pos 0 points at the only entry in img_list.
                    Router.navigate(
                        "/member/photoBrowse",
                        "img_list" to arrayListOf(it),
                        "pos" to 0,
                        "width" to (getHolderBinding(this@ImageLeftViewHolder)?.image?.width ?: 0),
                        "height" to (getHolderBinding(this@ImageLeftViewHolder)?.image?.height ?: 0)
                    )
                }
            })
        } ?: binding?.image?.apply {
            // Resets the recycled view to the placeholder drawable and removes the listener, so a
            // tap cannot open a URL from an earlier message.
            setImageResource(BubbleDrawables.PLACEHOLDER)
            setOnClickListener(null)
        }

        // Hidden on each bind, and only a message with additional shows the badge again.
        binding?.additional?.visibility = View.GONE
        image?.additional?.also { imageAdditional ->
            binding?.additional?.apply {
                visibility = View.VISIBLE
                text = imageAdditional.text
                setTextColor(adapter.getCoinStatusColor(context, imageAdditional.coin_status))
                setNormalBackgroundColor(
                    adapter.getCoinTextColor(
                        context,
                        imageAdditional.coin_status
                    )
                )
                // An icon_type of 0 clears the start drawable, and any other value sets the
                // coin_status drawable at its intrinsic size.
                if (imageAdditional.icon_type!=0){
                    adapter.getCoinDrawable(context, imageAdditional.coin_status).apply {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            this,
                            null,
                            null,
                            null
                        )
                    }
                } else {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                }
            }
        }
    }

    companion object {
        val TAG = ImageLeftViewHolder::class.java.simpleName
        private fun ImageLeftViewHolder.createBinding(itemView: View) =
            ImageLeftBinding.bind(itemView)

        private fun ImageLeftViewHolder.getHolderBinding(invoker: ImageLeftViewHolder) =
            invoker.binding

    }
}
