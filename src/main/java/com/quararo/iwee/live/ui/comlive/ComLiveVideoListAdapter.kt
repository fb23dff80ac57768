/*
 * Shows a vertical list of rows, each holding up to four user cards: the first and fourth are
 * large cards and the second and third are small. Rows arrive through setItems or updateItems, and
 * onBindViewHolder sends each row through bindRow into the two card binders. Those binders fill
 * the avatar, text, tag, online status and live badge, and they set the click handlers. Party and
 * show room cards record their video container in textureContainers under member_id, so a row must
 * be bound before attachRtcTexture can place that member's RTC TextureView. Clicks and attach
 * events go to clickListener as code 1, 2 or 3, while a card tap on an item with party_info goes
 * to openNorviTra instead.
 */
package com.quararo.iwee.live.ui.comlive

import image.ImageLoader
import text.StringUtils
import rtc.RtcProvider
import app.resources.ProfileRouter
import resources.DrawableRes
import app.resources2.ResIdsPrimary
import analytics2.Event
import binding.ComLiveRowBinding
import binding.LargeCardBinding
import binding.SmallCardBinding
import router.Router
import locale.LocaleUtils
import app.permission.safeGetListItem
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.member.OnlineStatus
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.rtc.RtcService
import com.core.uikit.view.UiKitSVGAImageView
import com.quararo.iwee.live.data.VideoListItem
import java.util.Locale
import java.util.Random

/**
 * clickListener receives a code and the item: 1 for a card tap without party_info, 2 for each item
 * of a row attached to the window, and 3 for a tap on clickArea. context is used only to look up
 * the RTC service.
 */
class ComLiveVideoListAdapter(
    val context: Context,
    var clickListener: ((Int, VideoListItem) -> Unit)?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        val TAG: String = ComLiveVideoListAdapter::class.java.simpleName
    }

    /**
     * Each inner list is one row. The private setter routes changes through setItems or
     * updateItems, and neither of them notifies the adapter.
     */
    var items: List<List<VideoListItem>> = mutableListOf()
        private set

    /** Swaps the rows; the caller notifies the adapter. */
    fun setItems(rows: List<List<VideoListItem>>?) {
        // A null argument becomes an empty list, so getItemCount then reports 0 rows.
        items = rows ?: mutableListOf()
    }

    /**
     * 存储每个 member_id 对应的 FrameLayout
     */
    private val textureContainers = HashMap<String?, FrameLayout>()

    /**
     * Matches only these two exact strings, so a null or unknown item_type gives false.
     */
    private fun isPartyOrShowRoom(item: VideoListItem): Boolean =
        item.item_type == "party_room" || item.item_type == "show_room"

    /**
     * 循环播放直播标志的 SVGA 特效
     */
    private fun playLiveBadgeEffect(svga: UiKitSVGAImageView?) {
        // The running effect is stopped before the loop count is set and the asset shown, so a
        // re-bound or re-attached card starts the badge again. A null view turns all three calls
        // into no-ops.
        svga?.stopEffect()
        svga?.setmLoops(-1)
        svga?.showEffect("svg_live_white.svga")
    }

    /**
     * 绑定每行的卡片数据
     */
    fun bindRow(
        binding: ComLiveRowBinding,
        rowItems: List<VideoListItem>,
    ) {
        // 第一个卡片：大卡片
        val item0 = rowItems.safeGetListItem(0)
        // A slot with no item is hidden but keeps its old data. For a row of 3 items, card3 is
        // GONE. Items past index 3 are never shown.
        binding.card0.cardLayout.visibility = if (item0 != null) View.VISIBLE else View.GONE
        item0?.let { bindLargeCard(binding.card0, it) }

        // 第二、三个卡片：小卡片
        val item1 = rowItems.safeGetListItem(1)
        binding.card1.cardLayout.visibility = if (item1 != null) View.VISIBLE else View.GONE
        item1?.let { bindSmallCard(binding.card1, it) }

        val item2 = rowItems.safeGetListItem(2)
        binding.card2.cardLayout.visibility = if (item2 != null) View.VISIBLE else View.GONE
        item2?.let { bindSmallCard(binding.card2, it) }

        // 第四个卡片：大卡片
        val item3 = rowItems.safeGetListItem(3)
        binding.card3.cardLayout.visibility = if (item3 != null) View.VISIBLE else View.GONE
        item3?.let { bindLargeCard(binding.card3, it) }
    }

    /**
     * 配置板块-大卡片（第1，4卡片）- 设置
     */
    fun bindLargeCard(
        card: LargeCardBinding,
        item: VideoListItem,
    ) {
        // 头像加载 + 随机占位图
        ImageLoader.load(card.avatar, item.avatar, avatarPlaceholders[Random().nextInt(avatarPlaceholders.size)])

        // 文本
        card.nickname.text = item.nickname ?: ""
        // 国家Emoji
        card.nationFlag.text = if (TextUtils.isEmpty(item.nation_flag)) "" else item.nation_flag.toString()
        // 根据布局方向旋转标签
        if (LocaleUtils.getLanguageType(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            // Mirrors the corner tag's slant for right-to-left layouts: -45 degrees instead of 45.
            card.tagView.rotation = -45f
        } else {
            card.tagView.rotation = 45f
        }

        // 根据语言类型控制语言显示
        if (StringUtils.isEmpty(item.system_language)) {
            card.systemLanguage.visibility = View.GONE
        } else {
            card.systemLanguage.text = item.system_language ?: ""
            card.systemLanguage.visibility = View.VISIBLE
        }

        // 标签：仅 new / recommend 显示；其余（含 null）隐藏
        when (item.tag_type) {
            "new" -> {
                card.tagView.visibility = View.VISIBLE
                card.tagView.text = CommonUtils.getAppContext().getString(ResIdsPrimary.str_refer_tab_new)
                card.tagView.setBackgroundResource(DrawableRes.tagNewBackground)
            }

            "recommend" -> {
                card.tagView.visibility = View.VISIBLE
                card.tagView.text = CommonUtils.getAppContext().getString(ResIdsPrimary.str_recommend_tag)
                card.tagView.setBackgroundResource(DrawableRes.tagRecommendBackground)
            }

            else -> {
                card.tagView.visibility = View.GONE
            }
        }

        // 根据用户在线状态控制在线圆点等状态显示
        val statusValue = OnlineStatus.codeToValue(item.status ?: 0)
        // A null status is read as code 0. Any value other than busy, online or active falls
        // through to the offline text and icon.
        when (statusValue) {
            "busy" -> {
                card.statusView.text = CommonUtils.getAppContext().getString(ResIdsPrimary.str_online_status2)
                card.statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.busyIcon, 0, 0, 0)
            }

            "online" -> {
                card.statusView.text = CommonUtils.getAppContext().getString(ResIdsPrimary.str_online_status3)
                card.statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.onlineIcon, 0, 0, 0)
            }

            "active" -> {
                card.statusView.text = CommonUtils.getAppContext().getString(ResIdsPrimary.str_online_status1)
                card.statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.activeIcon, 0, 0, 0)
            }

            else -> {
                card.statusView.text = CommonUtils.getAppContext().getString(ResIdsPrimary.str_online_status4)
                card.statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.offlineIcon, 0, 0, 0)
            }
        }

        // 根据字段控制免费显示
        if (item.free != 1) {
            // Only free == 1 shows the tag, and null hides it. Party and show rooms hide it again
            // just below, even when free is 1.
            card.freeTag.visibility = View.GONE
        } else {
            card.freeTag.visibility = View.VISIBLE
        }

        // 根据字段item_type判断 party_room和show_room显示
        if (isPartyOrShowRoom(item)) {
            // For rooms, clickArea is hidden, so code 3 can't fire and only the whole-card click
            // is reachable.
            card.clickArea.visibility = View.GONE
            card.freeTag.visibility = View.GONE

            // 把 FrameLayout 存入 Map，供 attachRtcTexture 挂载 TextureView
            if (textureContainers[item.member_id] !== card.textureContainer) {
                // The container is cleared only when it isn't already the one mapped to this
                // member. Example: rebinding member "42" into the container that already shows
                // 42's video keeps the video, while binding member "7" into it clears 42's video.
                card.textureContainer.removeAllViews()
            }
            // Removes any other member's entry for this container, so a later attachRtcTexture for
            // the earlier member can't draw into this recycled card.
            textureContainers.values.removeAll { it === card.textureContainer }
            // If the same member_id is bound in two cards, the later bind wins and only that
            // container receives the video.
            textureContainers[item.member_id] = card.textureContainer
            card.textureContainer.visibility = View.VISIBLE
        } else {
            card.clickArea.visibility = View.VISIBLE
            // 需要把textureContainer内容移除
            card.textureContainer.removeAllViews()
            card.textureContainer.visibility = View.GONE
        }

        // 根据show_live或item_type为party_room和show_room显示直播标志
        if (item.show_live == 1 || isPartyOrShowRoom(item)) {
            // The badge shows when show_live is 1 or the item is a room. Only party_room gets the
            // "Party" label, so a show_room with show_live 0 still reads "LIVE". The status line
            // becomes INVISIBLE rather than GONE, so it keeps its layout space.
            card.liveBadge.visibility = View.VISIBLE
            if (item.item_type == "party_room") {
                card.liveLabel.text = "Party"
                card.liveBadge.setBackgroundResource(DrawableRes.partyBackground)
            } else {
                card.liveLabel.text = "LIVE"
                card.liveBadge.setBackgroundResource(DrawableRes.liveBackground)
            }
            // 播放直播图标中的SVGA特效
            playLiveBadgeEffect(card.svga)
            // 在线状态 在liveBadge显示时隐藏
            card.statusView.visibility = View.INVISIBLE
        } else {
            // 直播隐藏，状态显示
            card.liveBadge.visibility = View.GONE
            card.statusView.visibility = View.VISIBLE
        }

        // 点击整个卡片 -> 有派对信息则进入派对直播，否则回调类型 1
        card.cardLayout.setOnClickListener(
            object : NoDoubleClickListener() {
                // The listener is replaced on every bind and captures this item. A non-null
                // party_info goes to openNorviTra and skips callback 1 entirely.
                override fun onNoDoubleClick(view: View) {
                    if (item.party_info != null) {
                        openNorviTra(item)
                    } else {
                        clickListener?.invoke(1, item)
                    }
                }
            },
        )
        // 点击 clickArea -> 回调类型 3
        card.clickArea.setOnClickListener(
            object : NoDoubleClickListener() {
                // Fires only for non-room cards, since rooms hide clickArea.
                override fun onNoDoubleClick(view: View) {
                    clickListener?.invoke(3, item)
                }
            },
        )
    }

    /**
     * 配置板块-小卡片（第2，3卡片）- 设置
     */
    fun bindSmallCard(
        card: SmallCardBinding,
        item: VideoListItem,
    ) {
        // 头像加载 + 随机占位图（和大卡统一）
        ImageLoader.load(card.avatar, item.avatar, avatarPlaceholders[Random().nextInt(avatarPlaceholders.size)])

        // 文本
        card.nickname.text = item.nickname ?: ""
        // 国家Emoji
        card.nationFlag.text = if (TextUtils.isEmpty(item.nation_flag)) "" else item.nation_flag.toString()
        // 根据布局方向旋转标签
        if (LocaleUtils.getLanguageType(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            // Runs the same steps as bindLargeCard on SmallCardBinding. Both binders write to
            // textureContainers and use the same click codes, so a change to one must be copied to
            // the other.
            card.tagView.rotation = -45f
        } else {
            card.tagView.rotation = 45f
        }

        // 根据语言类型控制语言显示
        if (StringUtils.isEmpty(item.system_language)) {
            card.systemLanguage.visibility = View.GONE
        } else {
            card.systemLanguage.text = item.system_language ?: ""
            card.systemLanguage.visibility = View.VISIBLE
        }

        // 标签：仅 new / recommend 显示；其余（含 null）隐藏
        when (item.tag_type) {
            "new" -> {
                card.tagView.visibility = View.VISIBLE
                card.tagView.text = CommonUtils.getAppContext().getString(ResIdsPrimary.str_refer_tab_new)
                card.tagView.setBackgroundResource(DrawableRes.tagNewBackground)
            }

            "recommend" -> {
                card.tagView.visibility = View.VISIBLE
                card.tagView.text = CommonUtils.getAppContext().getString(ResIdsPrimary.str_recommend_tag)
                card.tagView.setBackgroundResource(DrawableRes.tagRecommendBackground)
            }

            else -> {
                card.tagView.visibility = View.GONE
            }
        }

        // 根据用户在线状态控制在线圆点等状态显示
        val statusValue = OnlineStatus.codeToValue(item.status ?: 0)
        when (statusValue) {
            "busy" -> {
                card.statusView.text = CommonUtils.getAppContext().getString(ResIdsPrimary.str_online_status2)
                card.statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.busyIcon, 0, 0, 0)
            }

            "online" -> {
                card.statusView.text = CommonUtils.getAppContext().getString(ResIdsPrimary.str_online_status3)
                card.statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.onlineIcon, 0, 0, 0)
            }

            "active" -> {
                card.statusView.text = CommonUtils.getAppContext().getString(ResIdsPrimary.str_online_status1)
                card.statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.activeIcon, 0, 0, 0)
            }

            else -> {
                card.statusView.text = CommonUtils.getAppContext().getString(ResIdsPrimary.str_online_status4)
                card.statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.offlineIcon, 0, 0, 0)
            }
        }

        // 根据字段控制免费显示
        if (item.free != 1) {
            card.freeTag.visibility = View.GONE
        } else {
            card.freeTag.visibility = View.VISIBLE
        }

        // 根据字段item_type判断 party_room和show_room显示
        if (isPartyOrShowRoom(item)) {
            card.clickArea.visibility = View.GONE
            card.freeTag.visibility = View.GONE

            // 把 FrameLayout 存入 Map，供 attachRtcTexture 挂载 TextureView
            if (textureContainers[item.member_id] !== card.textureContainer) {
                // Same rule as for large cards: a container already mapped to this member keeps
                // its TextureView, and a container taking a new member is emptied.
                card.textureContainer.removeAllViews()
            }
            textureContainers.values.removeAll { it === card.textureContainer }
            textureContainers[item.member_id] = card.textureContainer
            card.textureContainer.visibility = View.VISIBLE
        } else {
            card.clickArea.visibility = View.VISIBLE
            // 需要把textureContainer内容移除
            card.textureContainer.removeAllViews()
            card.textureContainer.visibility = View.GONE
        }

        // 根据show_live或item_type为party_room和show_room显示直播标志
        if (item.show_live == 1 || isPartyOrShowRoom(item)) {
            card.liveBadge.visibility = View.VISIBLE
            if (item.item_type == "party_room") {
                card.liveLabel.text = "Party"
                card.liveBadge.setBackgroundResource(DrawableRes.partyBackground)
            } else {
                card.liveLabel.text = "LIVE"
                card.liveBadge.setBackgroundResource(DrawableRes.liveBackground)
            }
            // 播放直播图标中的SVGA特效
            playLiveBadgeEffect(card.svga)
            // 在线状态 在liveBadge显示时隐藏
            card.statusView.visibility = View.INVISIBLE
        } else {
            // 直播隐藏，状态显示
            card.liveBadge.visibility = View.GONE
            card.statusView.visibility = View.VISIBLE
        }

        // 点击整个卡片 -> 有派对信息则进入派对直播，否则回调类型 1
        card.cardLayout.setOnClickListener(
            object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {
                    // Same routing as large cards: party_info decides between the party flow and
                    // callback 1.
                    if (item.party_info != null) {
                        openNorviTra(item)
                    } else {
                        clickListener?.invoke(1, item)
                    }
                }
            },
        )

        // 点击 clickArea -> 回调类型 3
        card.clickArea.setOnClickListener(
            object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {
                    clickListener?.invoke(3, item)
                }
            },
        )
    }

    /**
     * Counts rows, not cards; one row can hold up to four cards.
     */
    override fun getItemCount() = items.size

    /**
     * List.hashCode is built from the element hashes, so two equal rows give the same id. The
     * 32-bit hash is widened to Long, so different rows can still share an id.
     */
    override fun getItemId(position: Int): Long {
        // 以该行数据的 hashCode 作为 ID
        return items.get(position).hashCode().toLong()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // A single row layout holds all four cards, so viewType is ignored.
        val binding = ComLiveRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (holder is ItemViewHolder) {
            // Reads the holder's adapter position instead of the position argument.
            val actualPosition = holder.bindingAdapterPosition
            bindRow(holder.binding, items.get(actualPosition))
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // 附加到窗口时逐条回调类型 2，并重新播放派对/秀场房间的直播特效
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION && holder.bindingAdapterPosition < items.size) {
            val card = items.get(holder.bindingAdapterPosition)
            // Code 2 fires once per item in the row, including items past the fourth, which have
            // no card.
            card.forEachIndexed { cardIndex, item ->
                clickListener?.invoke(2, item)
                if (isPartyOrShowRoom(item)) {
                    // 找到对应的卡片
                    val binding = (holder as ItemViewHolder).binding
                    // Only indexes 0 to 3 map to a card; for a higher index no effect is played.
                    when (cardIndex) {
                        0 -> playLiveBadgeEffect(binding.card0.svga)
                        1 -> playLiveBadgeEffect(binding.card1.svga)
                        2 -> playLiveBadgeEffect(binding.card2.svga)
                        3 -> playLiveBadgeEffect(binding.card3.svga)
                    }
                }
            }
        }
    }

    fun attachRtcTexture(item: VideoListItem?) {
        // 通过 RTC 服务获取该条目的 TextureView
        val textureView =
            RtcService.getInstance(
                context,
                RtcProvider.AGORA.value,
            )?.getTextureViewEx(
                item?.member_id?.toInt() ?: 0,
                item?.party_info?.rtc_server?.channel_id,
                item?.party_info?.rtc_server?.rtc_uid ?: 0,
            )

        // 如果成功获取到TextureView，则添加到对应的容器中
        if (textureView != null) {
            // Clearing first keeps at most one TextureView per container. With no registered
            // container for this member_id, the view is fetched but never added.
            textureContainers[item?.member_id]?.removeAllViews()
            textureContainers[item?.member_id]?.addView(textureView)
        }
    }

    /**
     * 跳转至派对直播
     */
    fun openNorviTra(
        item: VideoListItem,
    ) {
        // 派对模式为 4 且不可直接加入时
        if (item.party_info?.mode == 4 && item.party_info?.join_directly != 1) {
            // 跳转个人主页
            ProfileRouter.openProfile(item.member_uid, source = "video_list")
        } else {
            // Reached unless mode is 4 and join_directly isn't 1. Example: mode 4 with
            // join_directly 1 navigates here, while mode 4 with a null join_directly opens the
            // profile. Null party fields go to the router as null values.
            Router.navigate(
                "/evbeRo/live",
                "live_id" to item.party_info?.live_id,
                "room_id" to item.party_info?.room_id,
                "room_mode" to item.party_info?.mode,
                "source" to 8,
                "page" to "video_list_card",
            )
        }

        // 埋点
        val event =
            Event("party_live_card_click").apply {
                // room_type is fixed to "party_room" whatever item_type is, and a null live_id is
                // sent as 0.
                putString("room_type", "party_room")
                putInt("room_live_id", item.party_info?.live_id ?: 0)

                putString("\$title", "video_list_page")
                putString("title_cn", "视频列表页")
                putString("room_owner_id", item.member_id)
                putString("room_owner_country", item.nation)
                putString("total_number", item.party_info?.total_audience)
            }

        // The event is sent after either branch, so profile opens and room entries are both
        // counted as card clicks.
        CustomEventTracker.trackEventFromJson(event)
    }

    /**
     * Keeps the row binding so bind and attach can reach all four cards.
     */
    inner class ItemViewHolder(
        val binding: ComLiveRowBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * 设置数据列表
     */
    fun updateItems(newList: List<List<VideoListItem>>) {
        /**
         * Works like setItems but takes a non-null list; the caller must still notify the adapter.
         */
        items = newList
    }

    /**
     * Each bind picks one of these five at random, index 0 to 4, so the same card can show a
     * different placeholder after it is rebound.
     */
    private val avatarPlaceholders =
        listOf(
            DrawableRes.avatarPlaceholder1,
            DrawableRes.avatarPlaceholder2,
            DrawableRes.avatarPlaceholder3,
            DrawableRes.avatarPlaceholder4,
            DrawableRes.avatarPlaceholder5,
        )
}
