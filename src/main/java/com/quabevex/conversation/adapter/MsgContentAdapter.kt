/*
 * Lists quick-message texts and highlights the selected ones. The owner supplies a list through
 * setItems and a tap handler through setCallback. Each bind reads the row's bean from that list
 * and styles it by its selected flag; a tap passes the bean together with the whole list to the
 * handler. The adapter never changes selected itself, so a new highlight shows only once the rows
 * are rebound.
 */
package com.quabevex.conversation.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import databinding.MsgContentItemBinding
import app.util.DensityUtils
import com.core.common.bean.msg.response.QuickMsgBean
import com.core.common.listeners.NoDoubleClickListener

class MsgContentAdapter : RecyclerView.Adapter<MsgContentAdapter.MyViewHolder>() {
    private var items: MutableList<QuickMsgBean.MessageBean.MessageContentBean> = mutableListOf()
    /**
     * The handler is handed to each row at bind time. Rows bound before setCallback is called keep
     * no handler until they are rebound, and taps on them do nothing.
     */
    private var callback: ((bean: QuickMsgBean.MessageBean.MessageContentBean, list: MutableList<QuickMsgBean.MessageBean.MessageContentBean>) -> Unit)? =
        null

    companion object {
        private val TAG = MsgContentAdapter::class.java.simpleName
    }

    override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.bindData(position, items, callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            MsgContentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(list: MutableList<QuickMsgBean.MessageBean.MessageContentBean>?) {
        // A null list is ignored and the current items stay. A non-null list is stored as the same
        // object, not a copy, and then every row is rebound.
        if (list == null) return
        this.items = list
        notifyDataSetChanged()
    }

    fun setCallback(callback: ((bean: QuickMsgBean.MessageBean.MessageContentBean, list: MutableList<QuickMsgBean.MessageBean.MessageContentBean>) -> Unit)) {
        this.callback = callback
    }

    class MyViewHolder(val binding: MsgContentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(
            position: Int,
            list: MutableList<QuickMsgBean.MessageBean.MessageContentBean>,
            callback: ((bean: QuickMsgBean.MessageBean.MessageContentBean, list: MutableList<QuickMsgBean.MessageBean.MessageContentBean>) -> Unit)?
        ) {
            val bean = list[position]

            val editText = binding.text
            editText.text = bean.content
            // Both branches set the background, stroke color and stroke width, so a recycled row
            // never keeps the highlight of a previously selected bean. Selected rows get a 1 dp
            // stroke.
            if (bean.selected) {
                editText.setNormalBackgroundColor("#0AFF0064".toColorInt())
                editText.setNormalStrokeColor("#80FF0064".toColorInt())
                editText.setNormalStrokeWidth(DensityUtils.dpToPx(1))
            } else {
                editText.setNormalBackgroundColor(Color.TRANSPARENT)
                editText.setNormalStrokeWidth(0)
                editText.setNormalStrokeColor(Color.TRANSPARENT)
            }
            binding.text.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    callback?.invoke(bean, list)
                }
            })
        }
    }
}
