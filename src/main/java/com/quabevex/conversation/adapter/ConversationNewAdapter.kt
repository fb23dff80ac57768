/*
 * Renders each conversation row: nickname, preview, date and unread badge, an avatar with a static
 * or animated frame, an online dot, a weekly rank badge, and wealth and intimacy icons. listType
 * decides where per-member data comes from. For type 3 the uid is the raw bean's target_uid, and
 * the online state and wealth level come from ConversationCache's member status. Other types read
 * them from the item itself. Tapping a row clears its unread count, redraws it, posts
 * EventMsgItemClick, reports a card click with page info chosen by listType, and then opens the
 * conversation detail route.
 */
package com.quabevex.conversation.adapter

import resources.StringRes
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import databinding.ListHelper
import app.config3.ConfigManager
import app.im2.ConversationCache
import com.core.common.bean.member.OnlineStatus
import com.core.common.bean.member.response.MemberPropsBean
import com.core.common.bean.member.response.EvbeRoRankBean
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.GiftDrawableMapper
import com.garsavo.bean.ConversationUIBean
import com.garsavo.event.EventMsgItemClick
import svga.SvgaResolver
import eventbus.EventBusHelper
import analytics.AnalyticsReporter
import router.Router
import user.UserManager

class ConversationNewAdapter(
    private val context: Context?,
    private val listType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers assign or change this list directly; nothing here calls notify, so the caller must
     * refresh the adapter after changing it.
     */
    var items: MutableList<ConversationUIBean> = mutableListOf()

    private val currentMember by lazy { UserManager.getInstance().getCurrentMember() }

    override fun getItemCount(): Int = items.size
    /**
     * The id is the bean's hashCode widened to Long, so two rows whose beans hash equally get the
     * same id.
     */
    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()
    /**
     * The view type comes from each bean, but onCreateViewHolder ignores it and inflates the same
     * layout for every type.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType

    class ConversationViewHolder(val binding: ListHelper) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * Every holder this adapter creates is a ConversationViewHolder, so this check only
         * filters holders from elsewhere.
         */
        if (holder is ConversationViewHolder) {
            bindConversation(holder, items[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ConversationViewHolder(
            ListHelper.inflate(LayoutInflater.from(context), parent, false)
        )

    // 绑定会话 item
    private fun bindConversation(holder: ConversationViewHolder, item: ConversationUIBean, position: Int) {
        // The ripple background is reapplied on every bind, not once at creation.
        applySelectableBackground(holder.binding.layoutContainer)

        val conversationCache = ConversationCache
        // For listType 3 a null rawBean gives a null uid; for any other type the item's own id is
        // used.
        val uid = if (listType == 3) item.rawBean?.target_uid else item.id
        // If the cache has no status for the uid, every value below is null, and the type-3 wealth
        // level falls back to 0.
        val statusBean = conversationCache.getMemberStatus(uid)
        val partyInfo = statusBean?.party_info
        val onlineStatus = statusBean?.online_status
        val evbeRoRank = statusBean?.party_room_rank
        // For example, with listType 3 and a cached wealth level of 7, the row shows level 7; with
        // listType 1 it shows item.wealth_level and ignores the cache.
        val wealthLevel = if (listType == 3) statusBean?.wealth_level?.level ?: 0 else item.wealth_level
        val intimacyLevel = item.intimacy_level
        val avatarFrame = statusBean?.avatar_frame

        // Each helper sets both the visible and the hidden state, so a recycled row never keeps a
        // previous item's badges.
        bindTextContent(holder.binding, item)
        bindAvatar(holder.binding, item, avatarFrame)
        bindOnlineIndicator(holder.binding, item, onlineStatus)
        bindWeekRank(holder.binding, evbeRoRank)
        bindWealthLevel(holder.binding, wealthLevel)
        bindIntimacyLevel(holder.binding, intimacyLevel)
        bindClickListeners(holder.binding, item, position, onlineStatus)
    }

    private fun bindTextContent(binding: ListHelper, item: ConversationUIBean) {
        binding.tvNickname.text = item.nickname
        binding.tvPreview.text = item.preview
        binding.tvDate.text = item.dateStr
        val unreadCount = item.unreadCount
        // The count sets visibility and text separately: 0 hides the badge, 42 shows "42", 150
        // shows "99+". The text is written even while hidden.
        binding.tvUnreadCount.visibility = if (unreadCount > 0) View.VISIBLE else View.GONE
        binding.tvUnreadCount.text = if (unreadCount > 99) "99+" else unreadCount.toString()
    }

    private fun bindAvatar(binding: ListHelper, item: ConversationUIBean, avatarFrame: MemberPropsBean?) {
        // A null frame or a blank dynamic_url takes the static path. Otherwise the animated asset
        // is resolved under the "svga_res/" prefix, and the static URL is also passed along.
        if (avatarFrame?.dynamic_url.isNullOrEmpty()) {
            binding.avatarView.showAvatarStatesWithUrl(item.headUrl, avatarFrame?.static_url)
        } else {
            val svgaName = "svga_res/${avatarFrame?.dynamic_url}"
            val svgaPath = SvgaResolver.resolve(CommonUtils.getAppContext(), svgaName)
            binding.avatarView.showAvatarWithUrl(item.headUrl, avatarFrame?.static_url, svgaPath)
        }
    }

    private fun bindOnlineIndicator(binding: ListHelper, item: ConversationUIBean, onlineStatus: Int?) {
        // Type 3 trusts the cached status, where only the code 1 counts as online. Other types use
        // the item's is_online flag, where null counts as offline.
        binding.ivOnline.visibility = if (listType == 3) {
            if (onlineStatus == 1) View.VISIBLE else View.GONE
        } else {
            if (item.is_online == true) View.VISIBLE else View.GONE
        }
    }

    private fun bindWeekRank(binding: ListHelper, evbeRoRank: EvbeRoRankBean?) {
        val weekRank = evbeRoRank?.week_rank ?: 0
        // Both badges are hidden first; the branches below then turn on at most one of them.
        binding.ivWeekRank.visibility = View.GONE
        binding.tvWeekRank.visibility = View.GONE
        if (weekRank > 0) {
            // Ranks 1 to 3 show an image icon. Rank 4 and above show text, for example the
            // weekRank label followed by "5" for rank 5, on a background from the same mapper.
            if (weekRank in 1..3) {
                binding.tvWeekRank.visibility = View.GONE
                binding.ivWeekRank.visibility = View.VISIBLE
                binding.ivWeekRank.setImageResource(GiftDrawableMapper.getLevelResId(weekRank))
            } else {
                binding.ivWeekRank.visibility = View.GONE
                binding.tvWeekRank.visibility = View.VISIBLE
                binding.tvWeekRank.text = String.format("%s%s", CommonUtils.getAppContext().getString(StringRes.weekRank), weekRank)
                binding.tvWeekRank.background = ContextCompat.getDrawable(CommonUtils.getAppContext(), GiftDrawableMapper.getLevelResId(weekRank))
            }
        } else {
            binding.ivWeekRank.visibility = View.GONE
            binding.tvWeekRank.visibility = View.GONE
        }
    }

    private fun bindWealthLevel(binding: ListHelper, wealthLevel: Int) {
        binding.ivWealthLevel.visibility = if (wealthLevel > 0) View.VISIBLE else View.GONE
        // The icon resource is set even when level 0 hides the view.
        binding.ivWealthLevel.setImageResource(GiftDrawableMapper.getPackageStyleResId(wealthLevel))
        binding.ivWealthLevel.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val webUrl = ConfigManager.requireConfigStore().memberSetConstant.wealthLevel
                // A configured URL that already has a query gets "&__t=<millis>"; one without a
                // query gets "?__t=<millis>". The current time makes each opened URL different.
                val linkChar = if (webUrl.contains("?")) "&" else "?"
                val urlWithLink = "$webUrl${linkChar}__t=${System.currentTimeMillis()}"
                Router.navigate(
                    "/webview",
                    "no_title" to true,
                    "url" to urlWithLink,
                    "from_page" to "消息页面"
                )
            }
        })
    }

    private fun bindIntimacyLevel(binding: ListHelper, intimacyLevel: Int) {
        binding.ivIntimacyLevel.visibility = if (intimacyLevel > 0) View.VISIBLE else View.GONE
        binding.ivIntimacyLevel.setImageResource(GiftDrawableMapper.getPrimaryResId(intimacyLevel))
    }

    private fun bindClickListeners(binding: ListHelper, item: ConversationUIBean, position: Int, onlineStatus: Int?) {
        binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The unread count is cleared on the bean and the row is redrawn before the event,
                // report and navigation. The position used is the one captured when this row was
                // bound.
                item.unreadCount = 0
                notifyItemChanged(position)

                EventBusHelper.post(EventMsgItemClick(item.conversation_id, item.id))

                // 上报分析事件
                val (pageCode, pageName) = getPageInfo()
                AnalyticsReporter.reportCardClick(
                    item.id,
                    pageCode,
                    pageName,
                    "msg_card",
                    "消息卡片",
                    OnlineStatus.codeToValue(onlineStatus ?: 0)
                )

                // 路由跳转
                Router.build("/msg/conversation_detail").withParam("conversation_id", item.conversation_id).start()
            }
        })
    }

    // 辅助：根据 listType 返回页面信息
    private fun getPageInfo(): Pair<String, String> = when (listType) {
        1 -> "message_online_list_page" to "在线消息列表页"
        2 -> "message_like_list_page" to "重要消息列表页"
        3 -> "message_all_list_page" to "所有消息列表页"
        else -> "" to ""
    }

    // 应用 selectableItemBackground
    private fun applySelectableBackground(view: ViewGroup) {
        val attrs = intArrayOf(android.R.attr.selectableItemBackground)
        // With a null context, ta and the drawable are null, so the container's background is
        // cleared. The typed array is recycled right after its single read.
        val ta = context?.obtainStyledAttributes(attrs)
        val background = ta?.getDrawable(0)
        ta?.recycle()
        view.background = background
    }

    companion object {
        private val TAG: String = ConversationNewAdapter::class.java.simpleName
    }


}
