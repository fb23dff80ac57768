/*
 * Binds a live-party message row: it loads the room cover, starts the wave animation, fills the
 * content and audience text, lists the members and reports taps to the caller. The binding is
 * built lazily from itemView on first use. Every later bindData call reuses it, so each rebind of
 * a recycled row overwrites the same views.
 */
package com.quabevex.conversation.adapter.viewholder

import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LivePartyItemBinding
import image.ImageLoader
import app.resources.ColorRes
import app.util.DensityUtils
import com.core.common.utils.setOnNoDoubleClickListener
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.adapter.MemberAdapter
import com.garsavo.bean.MessageUIBean

class LivePartyViewHolder(itemView: View, private val adapter: MessageAdapter) : RecyclerView.ViewHolder(itemView) {

    companion object {
        private val TAG = LivePartyViewHolder::class.java.simpleName

        private fun dispatchClick(callback: Function2<Int, Int, Unit>?, holder: LivePartyViewHolder, view: View?) {
            // The callback receives the fixed code 31 and the current adapter position. That
            // position is NO_POSITION (-1) if the row is no longer bound.
            callback?.invoke(31, holder.bindingAdapterPosition)
        }

        private fun createBinding(itemView: View): LivePartyItemBinding {
            return LivePartyItemBinding.bind(itemView)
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
            // A fresh MemberAdapter is built on each bind. With five members only the first four
            // show, and a null member list passes null to setMembers.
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
