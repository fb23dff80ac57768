/*
 * Binds an appointment card in the conversation list. The button style, the free tag and the
 * countdown all come from the message's hintAppointmentBean. applyAppointState switches the button
 * between an unbooked look with a call icon and a booked look, and bindData calls it once when
 * binding and again after a click. A click on an unbooked card invokes the callback with this
 * row's adapter position and marks the bean booked. It then turns the bean into JSON, encrypts it
 * and writes it over the stored message content for msgId.
 */
package com.quabevex.conversation.adapter.viewholder

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.SpannableUtils
import com.quabevex.conversation.adapter.MessageAdapter
import com.garsavo.bean.MessageUIBean
import com.garsavo.database.AppDatabase
import app.im2.MessageCrypto
import app.databinding.CardAppointmentVideoBinding
import app.util.JsonUtils
import res.R

class CardAppointmentVideoViewHolder(itemView: View, private val adapter: MessageAdapter) : RecyclerView.ViewHolder(itemView) {
    /**
     * Bound lazily from itemView on first use and then reused for the life of this holder.
     */
    private val binding: CardAppointmentVideoBinding? by lazy { CardAppointmentVideoBinding.bind(itemView) }
    
    fun bindData(bean: MessageUIBean, callback: ((Int, Int) -> Unit)?) {

        val hintAppointmentBean = bean.hintAppointmentBean
        // A missing bean counts as not booked, so the card shows the active booking button.
        val isAppoint = hintAppointmentBean != null && hintAppointmentBean.hasAppoint
        applyAppointState(isAppoint)
        
        if (hintAppointmentBean != null && hintAppointmentBean.showFreeTag) {
            binding?.ivFreeTag?.visibility = View.VISIBLE
        } else {
            binding?.ivFreeTag?.visibility = View.GONE
        }
        
        if (hintAppointmentBean != null) {
            val countdown = hintAppointmentBean.countdown
            
            // Zero or a negative countdown hides the label. Values above 999 are capped in the
            // text, so 1500 shows "999+s" while 42 shows "42s".
            if (countdown > 0) {
                binding?.tvCountdown?.visibility = View.VISIBLE
                if (countdown > 999) {
                    binding?.tvCountdown?.text = CommonUtils.getAppContext().getString(R.string.appointment_countdown, "999+s")
                } else {
                    binding?.tvCountdown?.text = CommonUtils.getAppContext().getString(R.string.appointment_countdown, "${countdown}s")
                }
            } else {
                binding?.tvCountdown?.visibility = View.GONE
            }
        } else {
            binding?.tvCountdown?.visibility = View.GONE
        }
        
        binding?.tvAppoint?.apply {
            setOnClickListener(object : NoDoubleClickListener() {
                // setOnClickListener replaces the listener from the previous bind, so a recycled
                // holder acts on its current bean. The bean is marked booked before it is
                // serialized, so the stored JSON carries hasAppoint = true and a later bind from
                // that data shows the booked state.
                override fun onNoDoubleClick(view: View?) {
                    // 如果已经appoint，不处理点击
                    if (hintAppointmentBean == null || hintAppointmentBean.hasAppoint) return

                    // 执行appointment逻辑
                    callback?.invoke(29, bindingAdapterPosition)
                    
                    // 更新appointment状态
                    hintAppointmentBean.hasAppoint = true
                    
                    // 更新数据库
                    val updatedContent = JsonUtils.toJson(hintAppointmentBean)
                    // The JSON is encrypted with MessageCrypto.encryptWithSuffix inside the
                    // database block, and only the row whose id equals bean.msgId is overwritten.
                    AppDatabase.runWithDatabase { db ->
                        val encrypted = MessageCrypto.encryptWithSuffix(updatedContent)
                        db.userDao.updateContent(encrypted, bean.msgId)
                    }
                    
                    // 更新UI状态
                    applyAppointState(true)
                    binding?.tvAppoint?.text = CommonUtils.getAppContext().getString(R.string.appointment_success)
                }
            })
        }
    }
    
    private fun applyAppointState(isAppoint: Boolean) {
        if (isAppoint) {
            binding?.tvAppoint?.setBackgroundResource(R.drawable.shape_f5f5f5_16dp)
            binding?.tvAppoint?.setTextColor(Color.parseColor("#4dff0064"))
            binding?.tvAppoint?.text = CommonUtils.getAppContext().getString(R.string.appointment_success)
            // Passes 0 in place of the call icon resource that the unbooked state sets.
            binding?.tvAppoint?.let { SpannableUtils.setLeftDrawable(it, 0) }
        } else {
            binding?.tvAppoint?.setBackgroundResource(R.drawable.shape_ff0064_16dp)
            binding?.tvAppoint?.setTextColor(Color.parseColor("#FFFFFF"))
            binding?.tvAppoint?.text = CommonUtils.getAppContext().getString(R.string.appointment_text)
            binding?.tvAppoint?.let { SpannableUtils.setLeftDrawable(it, R.drawable.card_icon_call) }
        }
    }
    
    companion object {
        private val TAG = CardAppointmentVideoViewHolder::class.java.simpleName
    }
}
