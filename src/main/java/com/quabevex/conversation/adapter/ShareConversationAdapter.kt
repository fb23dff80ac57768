/*
 * Lists conversations with a share button on each row, showing the partner's avatar, nickname and
 * last message preview. The caller fills the public conversations list. Each bind reads the
 * partner's live status from ConversationCache to choose between an on-mic animated head view and
 * a framed avatar. Share taps go to the constructor callback with the row position, partner uid
 * and conversation id. Avatar taps close open dialogs and open the partner's profile.
 */
package com.quabevex.conversation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemConversationBinding
import app.im2.ConversationCache
import app.resources.ProfileRouter
import svga.SvgaResolver
import text.StringUtils
import com.core.common.utils.CommonUtils
import com.core.common.utils.setOnNoDoubleClickListener
import com.garsavo.bean.ConversationUIBean
import dialog.NavigationDelegate

class ShareConversationAdapter(
    private val context: Context?,
    private var callback: (position: Int, partnerUid: String?, conversationId: String?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var conversations: MutableList<ConversationUIBean> = ArrayList()

    private fun bindConversation(
        holder: ConversationViewHolder,
        bean: ConversationUIBean,
        position: Int
    ) {
        val statusRes =
            ConversationCache.getMemberStatus(bean.rawBean?.target_uid)
        val partyInfo = statusRes?.party_info
        val frame = statusRes?.avatar_frame

        holder.binding.tvNickname.text = bean.nickname
        // All three avatar views start hidden so that a recycled row never shows two of them; the
        // branch below then makes one visible.
        holder.binding.plAvatar.visibility = View.GONE
        holder.binding.ivStatus.visibility = View.GONE
        holder.binding.headSpreadView.visibility = View.GONE

        if (partyInfo?.is_on_mic == true) {
            holder.binding.headSpreadView.apply {
                visibility = View.VISIBLE
                setHeadUrl(bean.headUrl)
                showLiveStatus(partyInfo.mode)
            }
        } else {
            holder.binding.headSpreadView.apply {
                visibility = View.GONE
                stopLiveStatus()
            }
            holder.binding.plAvatar.apply {
                visibility = View.VISIBLE
                // A non-empty dynamic frame url is resolved as an SVGA asset under svga_res/ and
                // drawn over the avatar along with the static frame url. Otherwise only the static
                // frame url is used.
                if (!frame?.dynamic_url.isNullOrEmpty()) {
                    val frameDrawable = SvgaResolver.resolve(
                        CommonUtils.getAppContext(),
                        "svga_res/" + frame?.dynamic_url
                    )
                    showAvatarWithUrl(
                        bean.headUrl,
                        frame?.static_url,
                        frameDrawable
                    )
                } else {
                    showAvatarStatesWithUrl(
                        bean.headUrl,
                        frame?.static_url
                    )
                }
            }
        }

        // 摘要
        bean.rawBean?.preview.let { preview ->
            if (!StringUtils.isEmpty(preview)) {
                holder.binding.tvPreview.text = preview
            }else{
                // The preview is cleared explicitly so that a recycled row does not keep the
                // previous conversation's text.
                holder.binding.tvPreview.text = ""
            }
        }

        // 分享按钮
        holder.binding.tvShare.isEnabled = bean.shareState
        holder.binding.tvShare.setOnNoDoubleClickListener {
            // The position passed here is the one captured when this row was bound.
            callback(position, bean.rawBean?.target_uid, bean.conversation_id)
        }

        holder.binding.plAvatar.setOnNoDoubleClickListener {
            // 查看个人资料
            NavigationDelegate.instance.dismissAll()
            ProfileRouter.openProfile(
                bean.rawBean?.target_uid,
                source = "party_room"
            )
        }


    }

    override fun getItemCount() = conversations.size

    override fun getItemViewType(position: Int): Int {
        return conversations[position].viewType
    }

    override fun getItemId(position: Int): Long {
        // Ids are derived from the bean's hashCode; RecyclerView uses them only when stable ids
        // are enabled on the adapter.
        return conversations[position].hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Both view types inflate the same conversation layout, so viewType decides which holders
        // are pooled together but not how rows look.
        return when (viewType) {
            0 -> {
                ConversationViewHolder(
                    ItemConversationBinding.inflate(inflater, parent, false)
                )
            }

            else -> {
                ConversationViewHolder(
                    ItemConversationBinding.inflate(inflater, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ConversationViewHolder is bound, and onCreateViewHolder creates no other type.
        when (holder) {
            is ConversationViewHolder -> bindConversation(holder, conversations[position], position)
        }
    }

    class ConversationViewHolder(val binding: ItemConversationBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private val TAG = ShareConversationAdapter::class.java.simpleName
    }
}
