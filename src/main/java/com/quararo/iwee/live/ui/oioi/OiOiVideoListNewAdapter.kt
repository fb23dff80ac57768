/*
 * Shows a feed in which each adapter row holds up to four VideoListItem cards. Slots 0 and 3 use
 * the wide LargeCardBinding layout, and slots 1 and 2 use the narrow SmallCardBinding layout.
 * Binding fills each card's avatar, texts, tag, online status, free tag and live badge, and wires
 * taps either to clickCallback or to party-room navigation with an analytics event. When a row is
 * attached to the window, each of its items is reported as an exposure, and the live animation
 * restarts for party and show rooms. Binding also records each party or show room card's texture
 * container in roomFrames, keyed by member_id.
 */
package com.quararo.iwee.live.ui.oioi

import image.ImageLoader
import analytics2.Event
import app.permission.SafeAccess
import app.resources.ProfileRouter
import resources.DrawableRes
import app.resources2.ResIdsPrimary
import text.StringUtils
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import binding.SmallCardBinding
import binding.ComLiveRowBinding
import binding.LargeCardBinding
import com.core.common.bean.member.OnlineStatus
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.uikit.view.UiKitSVGAImageView
import com.quararo.iwee.live.data.VideoListItem
import java.util.Locale
import java.util.Random
import locale.LocaleUtils
import router.Router

/**
 * Each adapter row is a list of cards. Callback codes: 1 is a tap on a card without party_info, 2
 * is an exposure when a row is attached, and 3 is a tap on clickArea.
 */
class OiOiVideoListNewAdapter(private val context: Context, var clickCallback: ((Int, VideoListItem) -> Unit)?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Placeholder drawables for avatar loading. One is picked at random on every bind, so the same
     * item can show a different placeholder after it is rebound.
     */
    private val avatarColors = listOf(
        DrawableRes.avatarPlaceholder1,
        DrawableRes.avatarPlaceholder2,
        DrawableRes.avatarPlaceholder3,
        DrawableRes.avatarPlaceholder4,
        DrawableRes.avatarPlaceholder5
    )

    /**
     * Each inner list is one row, and bindItems only displays indexes 0 to 3 of it. Outside code
     * can read the list but cannot assign it, so changes come only through submitList.
     */
    var dataList: List<List<VideoListItem>> = mutableListOf()
        private set

    /**
     * Stores the given list by reference without copying it, so later changes to newList's
     * contents show up the next time rows are bound.
     */
    fun submitList(newList: List<List<VideoListItem>>) {
        dataList = newList
    }

    /**
     * The count is in rows, not cards. For example, ten items grouped into rows of four give a
     * count of three.
     */
    override fun getItemCount(): Int = dataList.size

    /**
     * The id comes from the row list's hashCode, which combines its elements' hash codes. Two rows
     * with equal contents therefore get the same id.
     */
    override fun getItemId(position: Int): Long = dataList[position].hashCode().toLong()

    /**
     * There is only one view type, so every row inflates the same four-slot layout, and bindItems
     * hides the slots it does not use.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ComLiveRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BindingViewHolder) {
            val binding = holder.binding
            // Reads the row through the holder's bindingAdapterPosition rather than the position
            // argument.
            bindItems(binding, dataList[holder.bindingAdapterPosition])
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The guard covers a holder that has no adapter position (NO_POSITION), and a dataList
        // replaced with a shorter list after the holder was bound.
        val pos = holder.bindingAdapterPosition
        if (pos == RecyclerView.NO_POSITION || pos >= dataList.size) return

        val rowData = dataList[pos]

        // Every item in the row gets the exposure callback, but the when below has no branch past
        // index 3. For example, a five-item row gives five exposures and at most four animation
        // restarts.
        rowData.forEachIndexed { index, item ->
            // 曝光回调
            clickCallback?.invoke(2, item)

            // 进入屏幕时重新播放直播动画
            if (isPartyOrShowRoom(item)) {
                // The cast holds because onCreateViewHolder only ever creates BindingViewHolder.
                val binding = (holder as BindingViewHolder).binding
                when (index) {
                    0 -> playLiveEffect(binding.card0.svga)
                    1 -> playLiveEffect(binding.card1.svga)
                    2 -> playLiveEffect(binding.card2.svga)
                    3 -> playLiveEffect(binding.card3.svga)
                }
            }
        }
    }

    inner class BindingViewHolder(val binding: ComLiveRowBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Fills the four fixed slots: index 0 and 3 are wide cards, 1 and 2 are narrow. A slot whose
     * lookup gives null is set to GONE. For example, a two-item row shows card0 wide and card1
     * narrow, and hides card2 and card3.
     */
    private fun bindItems(binding: ComLiveRowBinding, list: List<VideoListItem>) {
        val item0 = SafeAccess.safeGetListItem(list, 0)
        binding.card0.apply {
            if (item0 != null) {
                cardLayout.visibility = View.VISIBLE
                bindWideItem(this, item0)
            } else {
                cardLayout.visibility = View.GONE
            }
        }

        val item1 = SafeAccess.safeGetListItem(list, 1)
        binding.card1.apply {
            if (item1 != null) {
                cardLayout.visibility = View.VISIBLE

                bindNarrowItem(this, item1)
            } else {
                cardLayout.visibility = View.GONE
            }
        }

        val item2 = SafeAccess.safeGetListItem(list, 2)
        binding.card2.apply {
            if (item2 != null) {
                cardLayout.visibility = View.VISIBLE
                bindNarrowItem(this, item2)
            } else {
                cardLayout.visibility = View.GONE
            }
        }

        val item3 = SafeAccess.safeGetListItem(list, 3)
        binding.card3.apply {
            if (item3 != null) {
                cardLayout.visibility = View.VISIBLE
                bindWideItem(this, item3)
            } else {
                cardLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Sets every view on both sides of each condition, so a recycled card never keeps state from
     * the item it showed before. The free tag is set from item.free first, and the party or show
     * room branch below can then hide it again, so this order matters.
     */
    private fun bindWideItem(binding: LargeCardBinding, item: VideoListItem) {
        ImageLoader.load(binding.avatar, item.avatar, avatarColors[Random().nextInt(avatarColors.size)])

        binding.nickname.text = item.nickname ?: ""
        binding.nationFlag.text = if (!TextUtils.isEmpty(item.nation_flag)) item.nation_flag.toString() else ""
        // Language type 1 tilts the tag to -45 degrees; every other type gets 45 degrees.
        if (LocaleUtils.getLanguageType(Locale.getDefault()) == 1) {
            binding.tagView.rotation = -45f
        } else {
            binding.tagView.rotation = 45f
        }
        if (StringUtils.isEmpty(item.system_language)) {
            binding.systemLanguage.visibility = View.GONE
        } else {
            binding.systemLanguage.text = item.system_language ?: ""
            binding.systemLanguage.visibility = View.VISIBLE
        }


        // Any tag_type other than "new" or "recommend", including null, hides the tag.
        when (item.tag_type) {
            "new" -> {
                binding.tagView.visibility = View.VISIBLE
                binding.tagView.text = CommonUtils.getAppContext().getString(ResIdsPrimary.str_refer_tab_new)
                binding.tagView.setBackgroundResource(DrawableRes.tagNewBackground)
            }

            "recommend" -> {
                binding.tagView.visibility = View.VISIBLE
                binding.tagView.text = CommonUtils.getAppContext().getString(ResIdsPrimary.str_recommend_tag)
                binding.tagView.setBackgroundResource(DrawableRes.tagRecommendBackground)
            }

            else -> {
                binding.tagView.visibility = View.GONE
            }
        }

        // A null status is treated as code 0. Any name that codeToValue returns besides active,
        // busy or online falls through to the offline text and icon.
        when (OnlineStatus.codeToValue(item.status ?: 0)) {
            "active" -> {
                binding.statusView.text = CommonUtils.getAppContext().getString(ResIdsPrimary.statusActive)
                binding.statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.activeIcon, 0, 0, 0)
            }

            "busy" -> {
                binding.statusView.text = CommonUtils.getAppContext().getString(ResIdsPrimary.statusBusy)
                binding.statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.busyIcon, 0, 0, 0)
            }

            "online" -> {
                binding.statusView.text = CommonUtils.getAppContext().getString(ResIdsPrimary.statusOnline)
                binding.statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.onlineIcon, 0, 0, 0)
            }

            else -> {
                binding.statusView.text = CommonUtils.getAppContext().getString(ResIdsPrimary.statusOffline)
                binding.statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.offlineIcon, 0, 0, 0)
            }
        }

        if (item.free != 1) {
            binding.freeTag.visibility = View.GONE
        } else {
            binding.freeTag.visibility = View.VISIBLE
        }

        // For party and show rooms, clickArea is hidden so only the card-level listener reacts.
        // The texture container is also stored in roomFrames under member_id, and a later bind
        // with the same member_id overwrites that entry. For other items the container's children
        // are removed before it is hidden.
        if (isPartyOrShowRoom(item)) {
            binding.clickArea.visibility = View.GONE
            binding.freeTag.visibility = View.GONE
            roomFrames[item.member_id] = binding.textureContainer
            binding.textureContainer.visibility = View.VISIBLE
        } else {
            binding.clickArea.visibility = View.VISIBLE
            binding.textureContainer.removeAllViews()
            binding.textureContainer.visibility = View.GONE
        }

        // 红点及状态文字切换
        if (item.show_live == 1 || isPartyOrShowRoom(item)) {
            // The badge shows when show_live is 1 or the item is a party or show room. Only
            // party_room gets the "Party" label, so show_room and plain show_live items read
            // "LIVE". The status view uses INVISIBLE rather than GONE, so it keeps its space while
            // the badge is shown.
            binding.liveBadge.visibility = View.VISIBLE
            if (item.item_type == "party_room") {
                binding.liveLabel.text = "Party"
                binding.liveBadge.setBackgroundResource(DrawableRes.partyBackground)
            } else {
                binding.liveLabel.text = "LIVE"
                binding.liveBadge.setBackgroundResource(DrawableRes.liveBackground)
            }
            // Restarts the badge animation on every bind. onViewAttachedToWindow restarts it again
            // for party and show rooms when the row comes back on screen.
            playLiveEffect(binding.svga)
            binding.statusView.visibility = View.INVISIBLE
        } else {
            binding.liveBadge.visibility = View.GONE
            binding.statusView.visibility = View.VISIBLE
        }

        // The listener captures this item, so binding a recycled card replaces it with one for the
        // new item. An item with party_info goes to navigateToEvbeRo, which also records the
        // analytics event.
        binding.cardLayout.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                if (item.party_info != null) {
                    navigateToEvbeRo(item)
                } else {
                    clickCallback?.invoke(1, item)
                }
            }

        })

        // clickArea is only visible for items that are not party or show rooms, so callback code 3
        // can only come from those items.
        binding.clickArea.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clickCallback?.invoke(3, item)
            }
        })
    }

    /**
     * Applies the same rules, in the same order, as bindWideItem, but to the narrow card layout
     * used for slots 1 and 2.
     */
    private fun bindNarrowItem(binding: SmallCardBinding, item: VideoListItem) {
        ImageLoader.load(binding.avatar, item.avatar, avatarColors[Random().nextInt(avatarColors.size)])

        binding.nickname.text = item.nickname ?: ""
        binding.nationFlag.text = if (!TextUtils.isEmpty(item.nation_flag)) item.nation_flag.toString() else ""
        if (LocaleUtils.getLanguageType(Locale.getDefault()) == 1) {
            binding.tagView.rotation = -45f
        } else {
            binding.tagView.rotation = 45f
        }

        if (StringUtils.isEmpty(item.system_language)) {
            binding.systemLanguage.visibility = View.GONE
        } else {
            binding.systemLanguage.text = item.system_language ?: ""
            binding.systemLanguage.visibility = View.VISIBLE
        }

        when (item.tag_type) {
            "new" -> {
                binding.tagView.visibility = View.VISIBLE
                binding.tagView.text = CommonUtils.getAppContext().getString(ResIdsPrimary.str_refer_tab_new)
                binding.tagView.setBackgroundResource(DrawableRes.tagNewBackground)
            }

            "recommend" -> {
                binding.tagView.visibility = View.VISIBLE
                binding.tagView.text = CommonUtils.getAppContext().getString(ResIdsPrimary.str_recommend_tag)
                binding.tagView.setBackgroundResource(DrawableRes.tagRecommendBackground)
            }

            else -> {
                binding.tagView.visibility = View.GONE
            }
        }

        when (OnlineStatus.codeToValue(item.status ?: 0)) {
            "active" -> {
                binding.statusView.text = CommonUtils.getAppContext().getString(ResIdsPrimary.statusActive)
                binding.statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.activeIcon, 0, 0, 0)
            }

            "busy" -> {
                binding.statusView.text = CommonUtils.getAppContext().getString(ResIdsPrimary.statusBusy)
                binding.statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.busyIcon, 0, 0, 0)
            }

            "online" -> {
                binding.statusView.text = CommonUtils.getAppContext().getString(ResIdsPrimary.statusOnline)
                binding.statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.onlineIcon, 0, 0, 0)
            }

            else -> {
                binding.statusView.text = CommonUtils.getAppContext().getString(ResIdsPrimary.statusOffline)
                binding.statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.offlineIcon, 0, 0, 0)
            }
        }

        if (item.free != 1) {
            binding.freeTag.visibility = View.GONE
        } else {
            binding.freeTag.visibility = View.VISIBLE
        }

        // Here too, the free tag hidden below takes priority over the item.free check above, and
        // the container is registered in roomFrames.
        if (isPartyOrShowRoom(item)) {
            binding.clickArea.visibility = View.GONE
            binding.freeTag.visibility = View.GONE
            roomFrames[item.member_id] = binding.textureContainer
            binding.textureContainer.visibility = View.VISIBLE
        } else {
            binding.clickArea.visibility = View.VISIBLE
            binding.textureContainer.removeAllViews()
            binding.textureContainer.visibility = View.GONE
        }

        // 红点及状态文字切换
        if (item.show_live == 1 || isPartyOrShowRoom(item)) {
            binding.liveBadge.visibility = View.VISIBLE
            if (item.item_type == "party_room") {
                binding.liveLabel.text = "Party"
                binding.liveBadge.setBackgroundResource(DrawableRes.partyBackground)
            } else {
                binding.liveLabel.text = "LIVE"
                binding.liveBadge.setBackgroundResource(DrawableRes.liveBackground)
            }
            playLiveEffect(binding.svga)
            binding.statusView.visibility = View.INVISIBLE
        } else {
            binding.liveBadge.visibility = View.GONE
            binding.statusView.visibility = View.VISIBLE
        }

        binding.cardLayout.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                if (item.party_info != null) {
                    navigateToEvbeRo(item)
                } else {
                    clickCallback?.invoke(1, item)
                }
            }
        })

        binding.clickArea.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clickCallback?.invoke(3, item)
            }
        })
    }

    /**
     * The map is shared by both card binders. Keys are nullable member_id values, so every item
     * with a null member_id writes to one shared entry.
     */
    private val roomFrames = HashMap<String?, FrameLayout>()

    /**
     * Only the exact strings "party_room" and "show_room" count, and a null item_type counts as
     * neither.
     */
    private fun isPartyOrShowRoom(item: VideoListItem): Boolean {
        return item.item_type == "party_room" || item.item_type == "show_room"
    }

    /**
     * 进入派对房（模式4且不可直接加入时打开个人页），并上报点击事件
     */
    private fun navigateToEvbeRo(item: VideoListItem) {
        // Only mode 4 can open a profile, and only when join_directly is anything other than 1,
        // including null. For example, mode 4 with join_directly 1 opens the room, mode 4 with
        // join_directly 0 opens the profile, and mode 2 always opens the room.
        if (item.party_info != null && item.party_info?.mode != null && item.party_info?.mode == 4) {
            if (item.party_info == null || item.party_info?.join_directly == null || item.party_info?.join_directly != 1) {
                ProfileRouter.openProfile(item.member_uid, source = "video_list")
            } else {
                Router.navigate(
                    path = "/evbeRo/live",
                    "live_id" to item.party_info?.live_id,
                    "room_id" to item.party_info?.room_id,
                    "room_mode" to item.party_info?.mode,
                    "source" to 8,
                    "page" to "video_list_card"
                )
            }
        } else {
            Router.navigate(
                path = "/evbeRo/live",
                "live_id" to item.party_info?.live_id,
                "room_id" to item.party_info?.room_id,
                "room_mode" to item.party_info?.mode,
                "source" to 8,
                "page" to "video_list_card"
            )
        }
        // The event is sent after either route, including the profile route, and room_live_id
        // falls back to 0 when live_id is null.
        val mEvent = Event("party_live_card_click")
        mEvent.putString("room_type", "party_room")
        mEvent.putInt("room_live_id", item.party_info?.live_id ?: 0)
        mEvent.putString("\$title", "video_list_page")
        mEvent.putString("title_cn", "视频列表页")
        mEvent.putString("room_owner_id", item.member_id)
        mEvent.putString("room_owner_country", item.nation)
        mEvent.putString("total_number", item.party_info?.total_audience)
        CustomEventTracker.trackEventFromJson(mEvent)
    }

    /**
     * 播放派对房效果
     */
    private fun playLiveEffect(view: UiKitSVGAImageView?) {
        // Stops any running effect before setting loops and showing the asset, so each call starts
        // the animation on a stopped view.
        view?.stopEffect()
        view?.setmLoops(-1)
        view?.showEffect("svg_live_white.svga")
    }

    companion object {
        /**
         * Uses the class's simple name as a constant tag.
         */
        val TAG = OiOiVideoListNewAdapter::class.java.simpleName
    }
}
