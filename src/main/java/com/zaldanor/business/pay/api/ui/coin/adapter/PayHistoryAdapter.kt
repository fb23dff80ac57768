/*
 * Binds payment history entries to RecyclerView rows. Each row shows the trade number, the
 * formatted creation time, the price, and a status label whose text and color come from the
 * entry's result code. getItemCount and onBindViewHolder both read the one list reference that
 * setItems replaces.
 */
package com.zaldanor.business.pay.api.ui.coin.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.PayHistoryItemBinding
import com.zaldanor.business.pay.api.bean.PayHistoryResult
import app.permission.safeGetListItem
import pay.StringIds

internal class PayHistoryAdapter(private val context: Context) : RecyclerView.Adapter<PayHistoryAdapter.PayHistoryViewHolder>() {

    /**
     * Null until setItems is called, and getItemCount then reports 0.
     */
    private var items: ArrayList<PayHistoryResult.PayHistoryItem>? = null

    override fun onBindViewHolder(holder: PayHistoryViewHolder, position: Int) {
        val binding = holder.binding
        // item can be null, so every field read below uses a safe call, and a null item leaves the
        // texts empty.
        val item = this.items?.safeGetListItem(position)
        binding.outTradeNo.text = item?.out_trade_no
        binding.createAt.text = item?.create_at_format
        binding.payPrice.text = item?.pay_price
        // Codes 1 and 2, any other value and a null item all share one text color; only code 3
        // uses a different one. Each branch sets the color first and then yields the string that
        // becomes the label.
        binding.statusView.text = when (item?.result_code) {
            1 -> {
                binding.statusView.setTextColor(Color.parseColor("#ff999999"))
                context.getString(StringIds.PAY_STATUS_PENDING)
            }

            2 -> {
                binding.statusView.setTextColor(Color.parseColor("#ff999999"))
                context.getString(StringIds.PAY_STATUS_CANCELLED)
            }

            3 -> {
                binding.statusView.setTextColor(Color.parseColor("#ffff5c52"))
                context.getString(StringIds.PAY_STATUS_FAILED)
            }

            else -> {
                binding.statusView.setTextColor(Color.parseColor("#ff999999"))
                context.getString(StringIds.PAY_STATUS_UNKNOWN)
            }
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
    ): PayHistoryViewHolder {
        val binding = PayHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PayHistoryViewHolder(binding)
    }

    /**
     * Only replaces the reference and makes no notify call, so new data appears only once the
     * adapter is notified.
     */
    fun setItems(items: ArrayList<PayHistoryResult.PayHistoryItem>?) {
        this.items = items
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    inner class PayHistoryViewHolder(val binding: PayHistoryItemBinding) : RecyclerView.ViewHolder(binding.root)
}
