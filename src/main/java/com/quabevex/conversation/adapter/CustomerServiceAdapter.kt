/*
 * Lists customer service questions as numbered, underlined lines, starting at 1. Tapping a
 * question posts a QAActionBean on the event bus, of type "QAOptionDef", carrying this adapter's
 * msgId and the chosen item. A null items list shows no rows.
 */
package com.quabevex.conversation.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.CustomerServiceBinding
import com.core.common.listeners.NoDoubleClickListener
import com.garsavo.bean.QAActionBean
import com.garsavo.bean.QAOptionDefItemBean
import eventbus.EventBusHelper

class CustomerServiceAdapter(
    var context: Context,
    var items: List<QAOptionDefItemBean>?,
    var msgId: String
) : RecyclerView.Adapter<CustomerServiceAdapter.CustomerServiceViewHolder>() {

    class CustomerServiceViewHolder(val binding: CustomerServiceBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerServiceViewHolder {
        val binding = CustomerServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomerServiceViewHolder(binding)
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: CustomerServiceViewHolder, position: Int) {
        // The number is the position plus one; for example, position 0 with question Q shows
        // "1.Q".
        holder.binding.tvQuestion.text = String.format("%s", "${position + 1}.${items?.get(position)?.question}")
        // setFlags replaces all the paint's flags with the underline flag alone, which is why
        // anti-aliasing is switched back on in the next line.
        holder.binding.tvQuestion.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG)
        holder.binding.tvQuestion.getPaint().setAntiAlias(true)

        holder.binding.tvQuestion.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val qaActionBean = QAActionBean().apply {
                    this.type = "QAOptionDef"
                    this.msgId = this@CustomerServiceAdapter.msgId
                    // The item is read from items when the tap happens, at the position bound
                    // here.
                    params = items?.get(position)
                }
                EventBusHelper.post(qaActionBean)
            }
        })


    }
}
