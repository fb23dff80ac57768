/*
 * Lists members with avatar, nickname, optional WhatsApp number and an online-status icon, from a
 * list fixed at construction. Each bind fills the row from the bean at that position and
 * reattaches two click handlers. The chat button forwards the row position to onItemClick, which
 * the owner assigns. The number container copies the number to the clipboard and shows a toast.
 */
package com.zaldanor.business.pay.api.ui.dialog.adapter

import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.permission.safeGetListItem
import com.core.common.bean.member.OnlineStatus
import com.core.common.bean.member.response.CommonMemberBean
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.core.common.utils.setOnNoDoubleClickListener
import app.ui.binding.MemberItemBinding
import image.ImageLoader
import pay.DrawableIds
import pay.StringIds
import text.StringUtils

class MemberListAdapter(private val members: List<CommonMemberBean>?) : RecyclerView.Adapter<MemberListAdapter.MemberViewHolder>() {

    companion object {
        private val TAG = MemberListAdapter::class.java.simpleName
    }

    /**
     * Assigned by the owner, and while it is null, chat taps do nothing.
     */
    var onItemClick: ((Int) -> Unit)? = null

    inner class MemberViewHolder(val binding: MemberItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val bean: CommonMemberBean? = members.safeGetListItem(position)

        ImageLoader.load(holder.binding.avatarImage, bean?.avatar_url)
        holder.binding.nicknameText.text = bean?.nickname

        /**
         * When the number is missing, the whole number container is hidden, so its copy handler
         * cannot be tapped.
         */
        if (StringUtils.isEmpty(bean?.whatsapp)) {
            holder.binding.sclNumber.visibility = View.GONE
        } else {
            holder.binding.sclNumber.visibility = View.VISIBLE
            holder.binding.whatsappText.text = bean?.whatsapp
        }

        /**
         * A null bean or null status falls back to code 0 before mapping, and any value other than
         * "active", "online" or "busy" gets the offline icon.
         */
        val onlineStatus: String = OnlineStatus.codeToValue(bean?.online_status ?: 0)
        when (onlineStatus) {
            "active" -> holder.binding.statusIcon.setImageResource(DrawableIds.statusActive)
            "online" -> holder.binding.statusIcon.setImageResource(DrawableIds.statusOnline)
            "busy" -> holder.binding.statusIcon.setImageResource(DrawableIds.statusBusy)
            else -> holder.binding.statusIcon.setImageResource(DrawableIds.statusOffline)
        }

        /**
         * Both lambdas capture this bind's position and bean, and are replaced on the next bind of
         * the holder.
         */
        holder.binding.stvChat.setOnNoDoubleClickListener {
            notifyItemClick(position, it)
        }

        holder.binding.sclNumber.setOnNoDoubleClickListener {
            copyWhatsapp(bean, it)
        }
    }

    /**
     * Passes only the position on, and only when a callback is set.
     */
    private fun notifyItemClick(position: Int, view: View?) {
        onItemClick?.invoke(position)
    }

    // Copies the member's WhatsApp number to the clipboard
    private fun copyWhatsapp(bean: CommonMemberBean?, view: View?) {
        // Any exception raised while reaching the clipboard is printed, and the toast is skipped.
        try {
            val cm = CommonUtils.getAppContext()
                .getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            cm?.text = bean?.whatsapp
            ToastUtils.showToastResId(StringIds.copySuccess)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        return MemberViewHolder(
            MemberItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * A null member list gives zero rows.
     */
    override fun getItemCount(): Int = members?.size ?: 0

}
