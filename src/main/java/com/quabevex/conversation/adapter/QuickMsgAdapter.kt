/*
 * Lists preset quick messages as tappable rows and reports the tapped message back through a
 * single callback. The adapter stores the callback set by setOnItemClick. Each bind hands that
 * callback to the view holder, which shows the message text and installs a click listener guarded
 * by NoDoubleClickListener.
 */
package com.quabevex.conversation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemQuickMsgBinding
import app.util.DensityUtils
import com.core.common.bean.msg.response.QuickMsgBean
import com.core.common.listeners.NoDoubleClickListener

class QuickMsgAdapter(
    private val dataList: List<QuickMsgBean.MessageBean.MessageContentBean>
) : RecyclerView.Adapter<QuickMsgAdapter.MyViewHolder>() {
    private var onItemClick: ((QuickMsgBean.MessageBean.MessageContentBean) -> Unit)? = null

    class MyViewHolder(val binding: ItemQuickMsgBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The callback is captured at bind time, so setOnItemClick must be called before rows are
         * bound. Rows already on screen keep the listener they were bound with until they are
         * rebound.
         */
        fun bind(messageBean: QuickMsgBean.MessageBean.MessageContentBean, onItemClick: ((QuickMsgBean.MessageBean.MessageContentBean) -> Unit)?) {
            binding.tvContent.text = messageBean.content
            binding.root.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // 调用接口并传入对应的 messageBean 内容
                    onItemClick?.invoke(messageBean)
                }
            })
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val dataItem = dataList[position]
        holder.bind(dataItem,onItemClick)
        val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // setMargins overwrites all four margins: rows after the first get a 6 dp left margin, and
        // every other margin is set to 0.
        layoutParams.setMargins(if (position != 0) DensityUtils.dpToPx(6) else 0, 0, 0, 0)
        holder.itemView.layoutParams = layoutParams
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemQuickMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    // 设置点击事件的接口
    fun setOnItemClick(callback: (QuickMsgBean.MessageBean.MessageContentBean) -> Unit) {
        this.onItemClick = callback
    }

    // 获取数据项数量
    override fun getItemCount(): Int = dataList.size

    companion object {
        val TAG: String = QuickMsgAdapter::class.java.simpleName
    }
}
