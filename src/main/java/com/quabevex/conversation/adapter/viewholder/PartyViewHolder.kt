/*
 * Binds a party message row the same way as the live-party row. It loads the room cover, starts
 * the wave animation, fills the content and audience text, shows up to four members and forwards
 * taps. The binding is created lazily from itemView once and reused by every later bindData call
 * on this recycled holder.
 */
package com.quabevex.conversation.adapter.viewholder

import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PartyItemBinding
import image.ImageLoader
import app.resources.ColorRes
import app.util.DensityUtils
import com.core.common.utils.setOnNoDoubleClickListener
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.adapter.MemberAdapter
import com.garsavo.bean.MessageUIBean

class PartyViewHolder(itemView: View, private val adapter: MessageAdapter) : RecyclerView.ViewHolder(itemView) {

    companion object {
        private val TAG = PartyViewHolder::class.java.simpleName

        private fun dispatchClick(callback: Function2<Int, Int, Unit>?, holder: PartyViewHolder, view: View?) {
            // The callback gets the fixed code 30 together with the current adapter position. That
            // position is NO_POSITION (-1) if the row has been removed.
            callback?.invoke(30, holder.bindingAdapterPosition)
        }

        private fun createBinding(itemView: View): PartyItemBinding {
            return PartyItemBinding.bind(itemView)
        }
    }

    val binding by lazy {
        createBinding(itemView)
    }

    fun bindData(bean: MessageUIBean, callback: ((Int, Int) -> Unit)?) {
        val partyBean = bean.partyBean

        ImageLoader.loadImage(binding?.cover, partyBean?.room_cover)

        binding?.waveView?.apply {
            setAutoPlay(false)
            setColor(ContextCompat.getColor(context, ColorRes.party_wave))
            speed = 800
            setInitialRadius(DensityUtils.dp2px(20))
            alphaDiffValue = 60
            style = Paint.Style.FILL
            start()
        }

        binding?.content?.text = partyBean?.content
        binding?.audience?.text = partyBean?.total_audience

        binding?.membersList?.apply {
            // The member list gets a new adapter on every bind. For example, six live members show
            // as the first four, and a null list passes null.
            val adapter = MemberAdapter(context)
            // Show at most four members
            adapter.setMembers(partyBean?.live_members?.take(4))
            setAdapter(adapter)
        }

        binding?.container?.setOnNoDoubleClickListener {
            dispatchClick(callback, this, it)
        }
    }
}
