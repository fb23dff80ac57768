/*
 * Binds the pinned online members strip. Each cell shows either a live-room status, when the
 * member is on mic, or a chat cell with avatar frame, unread badge, intimacy icon and free tag.
 * Assigning members replaces the whole list and refreshes every cell. A click enters the member's
 * room or profile when party info exists. Otherwise it reports the click, builds the conversation
 * id from the current user's id and the member's id, clears the unread count, posts
 * EventMsgItemClick and opens the conversation detail.
 */
package com.quabevex.conversation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ConversationTopOnlineBinding
import app.permission.safeGetListItem
import app.resources.ProfileRouter
import app.util.NetworkUtils
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.GiftDrawableMapper
import com.garsavo.bean.net.MemberExtendBean
import com.garsavo.event.EventMsgItemClick
import svga.SvgaResolver
import eventbus.EventBusHelper
import analytics.AnalyticsReporter
import router.Router
import user.UserManager

class ConversationTopOnlineAdapter : RecyclerView.Adapter<ConversationTopOnlineAdapter.TopOnlineViewHolder>() {
    companion object {
        private val TAG = ConversationTopOnlineAdapter::class.java.simpleName
    }

    inner class TopOnlineViewHolder(val binding: ConversationTopOnlineBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    /**
     * The setter refreshes on every assignment; changing beans inside the current list does not
     * refresh anything.
     */
    var members: List<MemberExtendBean.MemberStatusBean> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopOnlineViewHolder {
        val binding = ConversationTopOnlineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopOnlineViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TopOnlineViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.binding.apply {
            // The member may be null, so every read below uses a safe call and a null member
            // leaves the texts and images empty.
            val member = members.safeGetListItem(position)
            
            headSpreadView.setHeadUrl(member?.avatar)
            tvNickname.text = member?.nickname
            
            // 在线指示器
            ivOnline.visibility = if (member?.online_status == 1) View.VISIBLE else View.GONE
            
            // 解析状态信息
            val topPartyInfo = member?.party_info
            val avatarFrame = member?.avatar_frame
            
            when {
                // 在麦位状态：显示直播状态
                topPartyInfo?.is_on_mic == true -> {
                    headSpreadView.visibility = View.VISIBLE
                    headSpreadView.showLiveStatus(topPartyInfo.mode)
                    
                    // 隐藏其他元素
                    freeTag.visibility = View.GONE
                    ivIntimacyLevel.visibility = View.GONE
                    tvUnreadCount.visibility = View.GONE
                    avatarView.visibility = View.GONE
                }
                
                // 默认状态：显示正常聊天信息
                else -> {
                    // 显示头像和状态
                    avatarView.visibility = View.VISIBLE
                    
                    // 隐藏直播状态
                    headSpreadView.visibility = View.GONE
                    // The live status is stopped here so that a recycled cell that last showed a
                    // room does not keep it running.
                    headSpreadView.stopLiveStatus()
                    
                    if (avatarFrame?.dynamic_url.isNullOrEmpty()) {
                        avatarView.showAvatarStatesWithUrl(
                            member?.avatar,
                            avatarFrame?.static_url
                        )
                    } else {
                        val svgaName = "svga_res/${avatarFrame?.dynamic_url}"
                        val svgaPath = SvgaResolver.resolve(CommonUtils.getAppContext(), svgaName)
                        avatarView.showAvatarWithUrl(
                            member?.avatar,
                            avatarFrame?.static_url,
                            svgaPath
                        )
                    }
                    
                    // With a null member the unread badge is left as it was; it is updated only
                    // for a real member.
                    member?.let {
                        val unreadCount = it.unreadCount
                        tvUnreadCount.visibility = if (unreadCount > 0) View.VISIBLE else View.GONE
                        tvUnreadCount.text = if (unreadCount > 99) "99+" else unreadCount.toString()
                    }

                    // 显示亲密度等级
                    ivIntimacyLevel.visibility = View.VISIBLE
                    val intimacyLevel = member?.member_intimacy?.level ?: 0
                    ivIntimacyLevel.setImageResource(GiftDrawableMapper.getPrimaryResId(intimacyLevel))

                    freeTag.visibility = if (member?.free == 1) View.VISIBLE else View.GONE
                }
            }
            
            root.setOnClickListener(object :
                NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The branch checks only that party_info exists, not is_on_mic. So a member
                    // shown in the chat state can still open a room or profile on click.
                    if (topPartyInfo != null) {
                        // Every mode except 4 joins the room. In mode 4 the room opens only when
                        // join_directly is 1; for example, mode 4 with join_directly 0 opens the
                        // profile instead.
                        if (topPartyInfo.mode != 4 || topPartyInfo.join_directly == 1) {
                            Router.navigate(
                                "/evbeRo/live",
                                "live_id" to topPartyInfo.live_id,
                                "room_id" to topPartyInfo.room_id,
                                "room_mode" to topPartyInfo.mode,
                                "source" to 2,
                                "page" to "msg_list_page"
                            )
                        } else {
                            ProfileRouter.openProfile(member?.id, source = "msg_list")
                        }
                    } else {
                        AnalyticsReporter.reportElementClick(
                            member?.id,
                            "Messages",
                            "消息tab",
                            "intimates_top",
                            "置顶密友"
                        )

                        val myUid = UserManager.getInstance().getCurrentMember().id
                        // The id is built from the logged-in user's id and the member's id, and
                        // the same id is used for the event and the route below.
                        val conversationId =
                            NetworkUtils.buildConversationId(myUid, member?.id)

                        // The count is zeroed on the bean itself so the redraw shows no badge,
                        // even before the event is handled.
                        member?.unreadCount = 0
                        notifyItemChanged(position)

                        EventBusHelper.post(EventMsgItemClick(conversationId, member?.id))

                        Router.build("/msg/conversation_detail").withParam(
                            "conversation_id",
                            conversationId
                        ).start()
                    }
                }
            })
        }
    }

    override fun getItemCount(): Int = members.size
}
