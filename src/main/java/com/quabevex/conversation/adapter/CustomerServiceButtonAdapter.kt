/*
 * Renders the items of a QAButtonDefBean as a list of buttons and turns a tap into a QAActionBean
 * posted through EventBusHelper. getItemViewType maps each item's action to a view type, and
 * onCreateViewHolder inflates the matching binding for that type. onBindViewHolder then styles the
 * button and attaches its click handler. Both holder kinds post the same event, carrying msgId,
 * the tapped position and the whole button definition, but only the type 1 path checks the group's
 * status before posting.
 */
package com.quabevex.conversation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseDialogBinding
import databinding.QaButtonItemBinding
import eventbus.EventBusHelper
import app.permission.safeGetListItem
import res.BubbleDrawables
import com.core.common.listeners.NoDoubleClickListener
import com.garsavo.bean.QAActionBean
import com.garsavo.bean.QAButtonDefBean

/**
 * context is only used to load the bubble drawables; msgId is copied into every posted event so
 * the receiver knows which message the buttons belong to.
 */
class CustomerServiceButtonAdapter(
    var context: Context,
    var qaButtonDef: QAButtonDefBean?,
    var msgId: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A null definition or a null item list gives zero rows.
     */
    override fun getItemCount(): Int {
        return qaButtonDef?.items?.size ?: 0
    }

    /**
     * "ReplacementOrder" gives type 1 and every other action gives type 2, including a null item
     * or a null action, so only type 1 rows get the QaButtonItemBinding layout.
     */
    override fun getItemViewType(position: Int): Int {
        val qaButtonDefItemBean = qaButtonDef?.items?.safeGetListItem(position)
        return when (qaButtonDefItemBean?.action) {
            "ReplacementOrder" -> 1
            "UsagService" -> 2
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var qaButtonDefItemBean = qaButtonDef?.items?.safeGetListItem(position)
        if (holder is ViewHolder2) {
            // Item status 0 shows the enabled bubble, and any other value or a null item shows the
            // disabled one. Each bind sets the background, so a recycled view never keeps its old
            // one.
            if (qaButtonDefItemBean?.status == 0) {
                holder.binding.button.background =
                    ContextCompat.getDrawable(context, BubbleDrawables.CHAT_LEFT)
            } else {
                holder.binding.button.background =
                    ContextCompat.getDrawable(context, BubbleDrawables.CHAT_LEFT_DISABLED)
            }
            // Kotlin's toString on a null title yields the text "null".
            holder.binding.button.text = qaButtonDefItemBean?.title.toString()
            holder.binding.button.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The action is posted only while the button group's status is 0
                    qaButtonDef?.run {
                        if (this.status == 0) {
                            var qaActionBean = QAActionBean()
                            qaActionBean.type = "QAButtonDef"
                            qaActionBean.msgId = msgId
                            // position is the value captured when the row was bound, so the event
                            // reports the row's index as of its last bind.
                            qaActionBean.position = position
                            qaActionBean.params = qaButtonDef
                            EventBusHelper.post(qaActionBean)
                        }
                    }
                }
            })
        } else if (holder is ViewHolder) {
            // This path has no status check, so every tap posts the event.
            holder.binding.button.setText(qaButtonDefItemBean?.title.toString())
            holder.binding.button.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    var qaActionBean = QAActionBean()
                    qaActionBean.type = "QAButtonDef"
                    qaActionBean.msgId = msgId
                    qaActionBean.position = position
                    qaActionBean.params = qaButtonDef
                    EventBusHelper.post(qaActionBean)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        // Type 1 gets ViewHolder2, and any other type, which in practice is getItemViewType's 2,
        // gets ViewHolder. Both branches assign a holder, so the !! below always has a value.
        when (viewType) {
            1 -> {
                viewHolder =
                    ViewHolder2(
                        QaButtonItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
            }

            else -> {
                viewHolder =
                    ViewHolder(
                        BaseDialogBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
            }
        }
        return viewHolder!!
    }

    class ViewHolder2(val binding: QaButtonItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    class ViewHolder(val binding: BaseDialogBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
