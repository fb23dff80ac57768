/*
 * Lists the replies under one comment in a RecyclerView. Each bind fills a recycled row from the
 * reply at that position. It marks the reply whose id equals `highlightId` with a pale background.
 * It sets fresh click listeners that report the position the row holds when tapped. The caller's
 * `listener` decides what each action code does, and a null listener makes taps do nothing.
 */
package com.quararo.moment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.commom.CommentListItem
import com.core.common.bean.commom.CommentListItem.CommentSecondItem
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.ListUtils
import image.ImageLoader

/**
 * The replies under one comment: avatar, nickname ("name ▸ replied name") and text. A tap on the
 * avatar, the nickname or the row is passed on as code 6, 9 or 2 with the reply and its position.
 */
class CommentSecondListAdapter(
    val context: Context,
    val comment: CommentListItem,
    val items: ArrayList<CommentSecondItem>?,
    var highlightId: Int?,
    var listener: ((actionType: Int, item: CommentSecondItem, position: Int) -> Unit)?
) : RecyclerView.Adapter<CommentSecondListAdapter.SecondHolder>() {

    class SecondHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivAvatar: ImageView = view.findViewById(com.zaldanor.R.id.ivAvatar)
        val tvNickname: TextView = view.findViewById(com.zaldanor.R.id.tvNickname)
        val tvContent: TextView = view.findViewById(com.zaldanor.R.id.tvContent)
    }

    /**
     * A null list shows no rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SecondHolder {
        val view = LayoutInflater.from(context).inflate(com.zaldanor.R.layout.moment_comment_second_item, parent, false)
        return SecondHolder(view)
    }

    override fun onBindViewHolder(holder: SecondHolder, position: Int) {
        // Leaves the row as it was if no reply comes back for this position.
        val item = items?.let { ListUtils.getItem(it, position) } ?: return
        ImageLoader.load(holder.ivAvatar, item.member_info?.avatar, isCircle = true)
        val nickname = item.member_info?.nickname ?: ""
        // For example, "Ann" replying to "Bo" shows "Ann ▸ Bo"; with no reply nickname only "Ann"
        // is shown, and a missing nickname shows as empty.
        holder.tvNickname.text = if (item.reply_nickname.isNullOrEmpty()) nickname else "$nickname ▸ ${item.reply_nickname}"
        holder.tvContent.text = item.comment
        // The reply this screen was opened for stands out.
        holder.itemView.setBackgroundColor(if (highlightId != null && highlightId == item.comment_id) 0xFFFFF6D6.toInt() else 0)
        holder.ivAvatar.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The position is read at click time, so it follows moves in the list; it can be
                // -1 if the row is no longer bound.
                listener?.invoke(6, item, holder.bindingAdapterPosition)
            }
        })
        holder.tvNickname.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                listener?.invoke(9, item, holder.bindingAdapterPosition)
            }
        })
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                listener?.invoke(2, item, holder.bindingAdapterPosition)
            }
        })
    }
}
