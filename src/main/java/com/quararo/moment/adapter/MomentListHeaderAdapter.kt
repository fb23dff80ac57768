package com.quararo.moment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.msg.MsgContent
import com.core.common.listeners.NoDoubleClickListener
import image.ImageLoader

/**
 * The one-row header of the moment feed that tells of a new like or comment: the member's avatar
 * and the notification's text. A tap runs onClick.
 */
class MomentListHeaderAdapter(
    private val context: Context?,
    private val onClick: () -> Unit
) : RecyclerView.Adapter<MomentListHeaderAdapter.HeaderHolder>() {

    private var content: MsgContent? = null

    class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivAvatar: ImageView = view.findViewById(com.zaldanor.R.id.ivAvatar)
        val tvContent: TextView = view.findViewById(com.zaldanor.R.id.tvContent)
    }

    /** Shows the latest notification in place of the one shown before. */
    fun updateContent(msgContent: MsgContent) {
        content = msgContent
        notifyItemChanged(0)
    }

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderHolder {
        val view = LayoutInflater.from(context ?: parent.context)
            .inflate(com.zaldanor.R.layout.moment_list_header, parent, false)
        return HeaderHolder(view)
    }

    override fun onBindViewHolder(holder: HeaderHolder, position: Int) {
        ImageLoader.load(holder.ivAvatar, content?.member?.avatar, isCircle = true)
        holder.tvContent.text = content?.content
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onClick()
            }
        })
    }
}
