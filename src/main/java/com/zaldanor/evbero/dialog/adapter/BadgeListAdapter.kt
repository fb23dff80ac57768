/*
 * Shows a fixed list of Int values as game rows, filling the icon, title and count badge only for
 * the value 0, and passes a tapped row's value to the callback. Each holder wraps an inflated
 * GameItemBinding. The badgeCount given to the constructor is shared by every row and never
 * changes afterwards.
 */
package com.zaldanor.evbero.dialog.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.GameItemBinding
import app.party.room.DrawableIds
import app.party.room.StringRes
import com.core.common.utils.CommonUtils
import app.permission.safeGetListItem
import com.core.common.utils.setOnNoDoubleClickListener

class BadgeListAdapter(
    private val list: ArrayList<Int>,
    private val badgeCount: Int,
    var callback: ((tab: Int?) -> Unit)
) : RecyclerView.Adapter<BadgeListAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: GameItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            GameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = list.safeGetListItem(position)
        // Rows whose value is not 0 get no icon, title or badge set here; only their click
        // listener is attached.
        if (item == 0) {
            binding.icon.setImageResource(DrawableIds.ic_game_item)
            binding.titleText.text = CommonUtils.getAppContext()
                .getString(StringRes.game_item_title)

            // 徽章：数量>0 显示，否则隐藏
            if (badgeCount > 0) {
                binding.badgeCountText.visibility = View.VISIBLE
                binding.badgeCountText.text = badgeCount.toString()
            } else {
                // GONE rather than INVISIBLE, so a hidden badge takes no space in the row.
                binding.badgeCountText.visibility = View.GONE
            }
        }
        // Set on every bind, replacing the holder's earlier listener, so a tap reports the value
        // bound for this position.
        binding.root.setOnNoDoubleClickListener {
            callback.invoke(item)
        }
    }

    override fun getItemCount(): Int = list.size

    companion object
}
