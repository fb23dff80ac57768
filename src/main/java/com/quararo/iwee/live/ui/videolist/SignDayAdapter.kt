/*
 * Shows a list of sign-in days as cells, and each cell holds a horizontal list of its rewards
 * drawn by SignRewardAdapter. Clicks on a cell and clicks on any of its rewards both go to
 * handleStatusClick with that day's status. That method either calls onSignClick or shows a toast.
 * selectedPosition is only read while binding, so changing it updates nothing until the affected
 * rows are bound again.
 */
package com.quararo.iwee.live.ui.videolist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.member.SignDataItem
import com.core.common.utils.ToastUtils
import com.core.common.utils.CommonUtils.getAppContext
import com.core.common.utils.setOnNoDoubleClickListener

class SignDayAdapter(val context: Context, val items: ArrayList<SignDataItem>, var selectedPosition: Int, var onSignClick: ((day: Int) -> Unit)?) : RecyclerView.Adapter<SignDayAdapter.DayViewHolder>() {

    companion object

    /**
     * Status 2 calls onSignClick with the constant 1, not the row's position or day_num. Status 3
     * shows the str_sign_complete text as a short toast. Null or any other status does nothing.
     */
    fun handleStatusClick(status: Int?) {
        when (status) {
            2 -> onSignClick?.invoke(1)
            3 ->  ToastUtils.showShortToast(getAppContext().getString(app.resources.R.string.str_sign_complete))
        }

    }
    inner class DayViewHolder(val binding: com.quararo.iwee.live.databinding.ItemSignDayBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val binding = com.quararo.iwee.live.databinding.ItemSignDayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val b = holder.binding
        val item = items.getOrNull(position)
        item?.apply {
            award_list?.let { awardList ->
                val adapter = SignRewardAdapter(context, item, awardList) {
                    handleStatusClick(status)
                }
                // The layout manager is also replaced on every bind, because the holder may be
                // recycled from another row.
                b.rvRewards.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                b.rvRewards.adapter = adapter
            }
        }
        // 1. 日历选中样式
        if (position == selectedPosition) {
            // Exactly one row, the one equal to selectedPosition, gets m43. All other rows get
            // m42, which resets the background on recycled holders.
            b.clRoot.setBackgroundResource(app.resources.R.drawable.m43)
        } else {
            b.clRoot.setBackgroundResource(app.resources.R.drawable.m42)
        }

        // 2. 日期、已签到样式
        if (item?.status == 1) {
            // Only status 1 swaps the day text for the signed mark. A null item falls into the
            // else branch.
            b.ivSigned.visibility = View.VISIBLE
            b.tvDay.visibility = View.GONE
        } else {
            b.ivSigned.visibility = View.GONE
            b.tvDay.visibility = View.VISIBLE
            // Only day_num values 1 to 7 set text. Any other value, or null, leaves tvDay with
            // whatever text it had before.
            when (item?.day_num) {
                1 -> b.tvDay.text = getAppContext().getString(app.resources.R.string.str_rank_day_1)
                2 -> b.tvDay.text = getAppContext().getString(app.resources.R.string.str_rank_day_2)
                3 -> b.tvDay.text = getAppContext().getString(app.resources.R.string.str_rank_day_3)
                4 -> b.tvDay.text = getAppContext().getString(app.resources.R.string.str_rank_day_4)
                5 -> b.tvDay.text = getAppContext().getString(app.resources.R.string.str_rank_day_5)
                6 -> b.tvDay.text = getAppContext().getString(app.resources.R.string.str_rank_day_6)
                7 -> b.tvDay.text = getAppContext().getString(app.resources.R.string.str_rank_day_7)
            }
        }
        // The listener is registered again on each bind, so it captures the status of the item now
        // shown in this row.
        b.clRoot.setOnNoDoubleClickListener {
            handleStatusClick(item?.status)
        }
    }


    override fun getItemCount() = items.size
}
