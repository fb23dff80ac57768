/*
 * Shows a single-choice list of notification types; each row binds an icon, a label and a check
 * mark from isSelected. Tapping a row makes it the only selected item, redraws the whole list and
 * then reports action code 1 with the item and its position.
 */
package com.quararo.moment.adapter

import databinding.MomentNotificationSelectItemBinding
import resources.R
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.databinding.ObservableArrayList
import com.core.common.listeners.NoDoubleClickListener
import com.quararo.moment.data.NotificationSelectBean
import base.BaseBindingAdapter

class NotificationSelectAdapter(
    context: Context,
    list: ObservableArrayList<NotificationSelectBean>,
    var onItemActionListener: ((Int, NotificationSelectBean, Int) -> Unit)?
) : BaseBindingAdapter<NotificationSelectBean, MomentNotificationSelectItemBinding>(context, list) {

    companion object {}

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.moment_notification_select_item
    }

    override fun getItemId(position: Int): Long {
        return items[position].hashCode().toLong()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(
        binding: MomentNotificationSelectItemBinding,
        item: NotificationSelectBean,
        position: Int,
        isDrag: Boolean
    ) {
        // The check mark follows isSelected alone; both states are set because rows are recycled.
        if (item.isSelected) {
            binding.ivSelected.visibility = View.VISIBLE
        } else {
            binding.ivSelected.visibility = View.GONE
        }

        binding.ivIcon.setImageResource(item.icon)
        binding.tvType.setText(item.showType)

        binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Every item is cleared first so exactly one stays selected. notifyDataSetChanged
                // rebinds all rows, because the previously checked position is not tracked.
                items.forEach {
                    it.isSelected = false
                }
                item.isSelected = true
                notifyDataSetChanged()

                onItemActionListener?.invoke(1, item, position)
            }
        })
    }

}
