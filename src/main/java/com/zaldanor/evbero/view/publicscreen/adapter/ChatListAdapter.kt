package com.zaldanor.evbero.view.publicscreen.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.member.Member
import com.core.common.utils.setOnNoDoubleClickListener
import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import image.ImageLoader
import spans.DebouncedClickSpan

/**
 * The room's public screen. Messages are appended to the list the caller passes in (the barrage
 * view reads it back to update follow prompts). enter_room rows and send_gift rows are drawn by
 * ChatMessageFormatter; every other type is a text row: a tip, a follow prompt of the owner, or a
 * member's text after their nickname. Taps go to the callback as (tag, position, item): 1 a
 * member's nickname, 2 a game, 3 the follow button of a follow prompt. Messages added since the
 * last markAllRead count as unread.
 */
class ChatListAdapter(
    private val context: Context,
    list: List<NorviTraChatMsgBean>,
    private val callback: ((Int, Int, Any?) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val messages: MutableList<NorviTraChatMsgBean> =
        (list as? MutableList<NorviTraChatMsgBean>) ?: ArrayList(list)

    var unreadCount = 0
        private set

    private val memberCallback: (Int, Int, Member?) -> Unit = { tag, position, member ->
        callback?.invoke(tag, position, member)
    }

    class EnterRoomHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class GiftMessageHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class TextHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val messageText: TextView = itemView.findViewById(com.zaldanor.R.id.messageText)
        val followButton: TextView = itemView.findViewById(com.zaldanor.R.id.followButton)
    }

    fun addMessage(bean: NorviTraChatMsgBean) {
        messages.add(bean)
        unreadCount++
        notifyItemInserted(messages.size - 1)
    }

    fun markAllRead() {
        unreadCount = 0
    }

    override fun getItemCount(): Int = messages.size

    override fun getItemViewType(position: Int): Int = when (messages[position].meta_type) {
        "enter_room" -> TYPE_ENTER
        "send_gift" -> TYPE_GIFT
        else -> TYPE_TEXT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_ENTER -> EnterRoomHolder(inflater.inflate(com.zaldanor.R.layout.party_chat_item_enter, parent, false))
            TYPE_GIFT -> GiftMessageHolder(inflater.inflate(com.zaldanor.R.layout.party_chat_item_gift, parent, false))
            else -> TextHolder(inflater.inflate(com.zaldanor.R.layout.party_chat_item_text, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = messages[position]
        when (holder) {
            is EnterRoomHolder -> ChatMessageFormatter.bindChatMessage(context, bean, holder, memberCallback)
            is GiftMessageHolder -> {
                // The line is drawn at once without the gift image, then again once it has loaded,
                // unless the row shows another message by then.
                ChatMessageFormatter.bindGiftMessage(context, null, bean, holder, memberCallback)
                ImageLoader.loadBitmap(context, bean.gift?.icon_url) { bitmap ->
                    if (bitmap != null && holder.bindingAdapterPosition == position) {
                        ChatMessageFormatter.bindGiftMessage(context, bitmap, bean, holder, memberCallback)
                    }
                }
            }
            is TextHolder -> bindText(holder, bean)
        }
    }

    private fun bindText(holder: TextHolder, bean: NorviTraChatMsgBean) {
        val sb = SpannableStringBuilder()
        val sender = bean.sendMember
        if (bean.meta_type != "tips" && sender?.nickname != null) {
            val nickname = sender.nickname ?: ""
            sb.append(SpannableString("$nickname: ").apply {
                setSpan(object : DebouncedClickSpan(Color.parseColor("#C3FEFF")) {
                    override fun onDebouncedClick(widget: View) {
                        callback?.invoke(1, holder.layoutPosition, sender)
                    }
                }, 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
        }
        sb.append(bean.text ?: "")
        holder.messageText.setTextColor(if (bean.meta_type == "tips") Color.parseColor("#FFE08A") else Color.WHITE)
        holder.messageText.movementMethod = LinkMovementMethod.getInstance()
        holder.messageText.setText(sb, TextView.BufferType.SPANNABLE)
        // A game message opens its game when the row is tapped.
        val game = bean.game
        if (game != null) {
            holder.itemView.setOnNoDoubleClickListener { callback?.invoke(2, holder.layoutPosition, game) }
        } else {
            holder.itemView.setOnClickListener(null)
        }
        // A follow prompt offers the button until the owner is followed (status true).
        if (bean.meta_type == "follow" && bean.status != true) {
            holder.followButton.visibility = View.VISIBLE
            holder.followButton.setOnNoDoubleClickListener {
                callback?.invoke(3, holder.layoutPosition, sender)
            }
        } else {
            holder.followButton.visibility = View.GONE
            holder.followButton.setOnClickListener(null)
        }
    }

    companion object {
        const val TYPE_TEXT = 1
        const val TYPE_ENTER = 2
        const val TYPE_GIFT = 7
    }
}
