/*
 * Binds a list of strings into item_card rows, putting a position-based number in tvSubtitle and
 * the string in tvTitle. Each bind creates a binding for the holder's view and keeps it in the
 * shared binding field.
 */
package com.zaldanor.evbero.dialog.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ItemCardBinding
import app.party.room.LayoutRes
import app.permission.safeGetListItem

/**
 * 带序号的文本列表适配器，序号从 1 开始显示
 */
class IndexedTextAdapter(
    val mContext: Context,
    private var items: List<String>?
) : RecyclerView.Adapter<IndexedTextAdapter.ViewHolder>() {

    /**
     * Overwritten on each bind, so it refers only to the row bound most recently.
     */
    var binding: ItemCardBinding? = null

    inner class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(LayoutRes.item_card, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        binding = ItemCardBinding.bind(holder.itemView)

        // A null list or a missing entry gives a blank title, while the number is still shown.
        val item = items?.let { it.safeGetListItem(position) }

        // 序号：从 1 开始
        binding?.tvSubtitle?.text = "${position + 1}"

        // 标题：只展示文本本身
        binding?.tvTitle?.text = item ?: ""
    }

    /**
     * A null list yields zero rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0
}
