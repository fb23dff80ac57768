/*
 * Lists quick-message texts for editing, each row with its own button. setItems supplies the list
 * and setCallback the handler. A button tap passes the row's bind-time position, its bean and the
 * whole list to the handler, which leaves any change to the list, and the refresh that must
 * follow, to the owner.
 */
package com.quabevex.conversation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.MsgContentEditItemBinding
import com.core.common.bean.msg.response.QuickMsgBean
import com.core.common.listeners.NoDoubleClickListener

class MsgContentEditAdapter : RecyclerView.Adapter<MsgContentEditAdapter.MyViewHolder>() {
    private var items: MutableList<QuickMsgBean.MessageBean.MessageContentBean> = mutableListOf()
    /**
     * Each row receives the handler when it is bound, so rows bound before setCallback is called
     * have no handler until they are rebound.
     */
    private var callback: ((position: Int, messageBean: QuickMsgBean.MessageBean.MessageContentBean, list: MutableList<QuickMsgBean.MessageBean.MessageContentBean>) -> Unit)? = null

    companion object {
        private val TAG = MsgContentEditAdapter::class.java.simpleName
    }

    override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.bindData(position, items, callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            MsgContentEditItemBinding.inflate(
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
        // A null list leaves the current items in place. Otherwise the given list itself becomes
        // the data and all rows are rebound.
        if (list == null) return
        this.items = list
        notifyDataSetChanged()
    }

    fun setCallback(callback: ((position: Int, messageBean: QuickMsgBean.MessageBean.MessageContentBean, list: MutableList<QuickMsgBean.MessageBean.MessageContentBean>) -> Unit)) {
        this.callback = callback
    }

    class MyViewHolder(val binding: MsgContentEditItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(
            position: Int,
            list: MutableList<QuickMsgBean.MessageBean.MessageContentBean>,
            callback: ((position: Int, messageBean: QuickMsgBean.MessageBean.MessageContentBean, list: MutableList<QuickMsgBean.MessageBean.MessageContentBean>) -> Unit)?
        ) {
            val bean = list[position]

            val editText = binding.text
            editText.text = bean.content

            binding.button.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // position is the value from the last bind, so it matches bean's index only
                    // while the list is unchanged since then.
                    callback?.invoke(position,bean, list)
                }
            })
        }
    }
}
