/*
 * Renders video-list cards for members and rooms, and reports user actions to onItemAction as an
 * action code with the item and its position. The codes are 1 for a card tap on an item without
 * party_info, 2 when a card is attached to the window, 3 for the action button and 4 for a tap on
 * an album picture. Cards with party_info handle the tap themselves: they open either the owner's
 * profile or the room, then track a click event. Each bind sets both the shown and the hidden
 * state of every optional view, because holders are reused. The live tag's SVGA effect starts on
 * bind and starts again on attach.
 */
package com.quararo.iwee.live.ui.oioi

import analytics2.Event
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingAdapter
import binding.ItemOiOiVideoBinding
import com.core.common.bean.member.OnlineStatus
import com.core.common.bean.member.Video
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.common.utils.SpannableUtils
import com.core.uikit.view.UiKitSVGAImageView
import com.quararo.iwee.live.data.VideoListItem
import image.ImageLoader
import app.resources.ProfileRouter
import res.DrawableRes
import res.IdRes
import app.resources2.LayoutRes
import res.StringRes
import router.Router
import text.StringUtils

/**
 * onItemAction is nullable and every call goes through a safe call, so a null callback drops all
 * actions.
 */
class OiOiVideoListAdapter(
    context: Context,
    list: ObservableArrayList<VideoListItem>,
    var onItemAction: ((actionType: Int, data: VideoListItem, position: Int) -> Unit)?
) : BaseBindingAdapter<VideoListItem, ItemOiOiVideoBinding>(context, list) {

    private val iconResIds: List<Int> =
        listOf(
            DrawableRes.videoListIcon1,
            DrawableRes.videoListIcon2,
            DrawableRes.videoListIcon3,
            DrawableRes.videoListIcon4,
            DrawableRes.videoListIcon5
        )

    /**
     * Every position uses the same item layout.
     */
    override fun getLayoutId(i: Int): Int {
        return LayoutRes.itemOiOiVideo
    }

    override fun getItemId(i: Int): Long {
        // The id comes from the item's hashCode, so items whose hash codes match share an id.
        return dataList[i].hashCode().toLong()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // bindingAdapterPosition is NO_POSITION while the holder has no valid position. The size
        // check keeps dataList access in range when the list has shrunk.
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION && holder.bindingAdapterPosition < dataList.size) {
            onItemAction?.invoke(2, dataList[holder.bindingAdapterPosition], holder.bindingAdapterPosition)
        }
        // findViewById is used because this callback only gets a plain ViewHolder, not the item
        // binding.
        val svgImageView = holder.itemView.findViewById<UiKitSVGAImageView>(IdRes.svgaLive)
        // Only a visible live tag gets its effect restarted, which matches the cards on which
        // onBindItem showed the tag.
        if (svgImageView.visibility == View.VISIBLE) {
            playSvgEffect(svgImageView)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(binding: ItemOiOiVideoBinding, item: VideoListItem, position: Int, selected: Boolean) {
        binding.tvNickname.setText(item.nickname ?: "")
        // The flag text goes before the nation; an empty nation clears the text entirely.
        binding.tvNation.setText(
            if (!TextUtils.isEmpty(item.nation)) item.nation_flag + item.nation else ""
        )
        ImageLoader.load(binding.ivAvatar, item.avatar)

        if (StringUtils.isEmpty(item.system_language)) {
            binding.tvLanguage.setVisibility(View.GONE)
        } else {
            binding.tvLanguage.setText(item.system_language)
            binding.tvLanguage.setVisibility(View.VISIBLE)
        }

        // A null status is treated as code 0. Any value other than active, online or busy gets the
        // default icon.
        when (OnlineStatus.codeToValue(item.status ?: 0)) {
            "active" -> binding.tvOnlineStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                DrawableRes.iconStatusActive,
                0,
                0,
                0
            )

            "online" -> binding.tvOnlineStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                DrawableRes.iconStatusOnline,
                0,
                0,
                0
            )

            "busy" -> binding.tvOnlineStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                DrawableRes.iconStatusBusy,
                0,
                0,
                0
            )

            else -> binding.tvOnlineStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                DrawableRes.iconStatusDefault,
                0,
                0,
                0
            )
        }

        // The route is chosen at tap time from the bound item: items with party_info go to
        // invokePartyClick, and all others are reported as action 1.
        binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                if (item.party_info != null) {
                    invokePartyClick(item, position)
                } else {
                    onItemAction?.invoke(1, item, position)
                }
            }
        })

        if (item.free == 1) {
            binding.ivFree.setVisibility(View.VISIBLE)
            binding.ivFree.setImageResource(
                SpannableUtils.getFreeCallIcon()
            )
        } else {
            binding.ivFree.setVisibility(View.GONE)
        }

        // free set to 1 hides the price even when the price is positive. For example, price 60
        // with free 0 shows "60/" followed by the price unit string.
        if ((item.price ?: 0) > 0 && item.free != 1) {
            binding.tvPrice.setVisibility(View.VISIBLE)
            binding.tvPrice.setText(
                item.price.toString() + "/" + CommonUtils.getAppContext()
                    .getString(StringRes.priceUnit)
            )
        } else {
            binding.tvPrice.setVisibility(View.GONE)
        }

        binding.btnAction.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                onItemAction?.invoke(3, item, position)
            }
        })

        // A new AlbumsAdapter and a three-column grid are created on each bind that has pictures.
        if (item.pictures.isNullOrEmpty()) {
            binding.rvAlbums.setVisibility(View.GONE)
        } else {
            binding.rvAlbums.setVisibility(View.VISIBLE)
            val picList = item.pictures
            val adapter = AlbumsAdapter(picList) { video, index ->
                onAlbumPictureClick(item, position, video, index)
            }
            binding.rvAlbums.setLayoutManager(GridLayoutManager(context, 3))
            binding.rvAlbums.setAdapter(adapter)
        }

        // show_room items get the LIVE label. Only party_room gets the Party label and its
        // background.
        if (item.show_live == 1 || isPartyOrShowRoom(item)) {
            binding.layoutLiveTag.setVisibility(View.VISIBLE)
            if (item.item_type == "party_room") {
                binding.tvLiveTag.setText("Party")
                binding.layoutLiveTag.setBackgroundResource(DrawableRes.bgPartyTag)
            } else {
                binding.tvLiveTag.setText("LIVE")
                binding.layoutLiveTag.setBackgroundResource(DrawableRes.bgLiveTag)
            }
            playSvgEffect(binding.svgaLive)
        } else {
            binding.layoutLiveTag.setVisibility(View.GONE)
        }
    }

    fun isPartyOrShowRoom(item: VideoListItem): Boolean {
        if (item.item_type == "party_room" || item.item_type == "show_room") {
            return true
        }
        return false
    }

    private fun invokePartyClick(item: VideoListItem, index: Int) {
        // Mode 4 rooms that can't be joined directly open the owner's profile instead of the room.
        if (item.party_info?.mode == 4 && item.party_info?.join_directly != 1) {
            ProfileRouter.openProfile(item.member_uid, source = "video_list")
        } else {
            // Live id, room id and mode are read from party_info with safe calls, so any of them
            // can be passed as null.
            Router.openWithParams(
                "/evbeRo/live",
                "live_id" to item.party_info?.live_id,
                "room_id" to item.party_info?.room_id,
                "room_mode" to item.party_info?.mode,
                "source" to 8,
                "page" to "video_list_card"
            )
        }


        // The event is tracked after either branch, so a profile open also counts as a party card
        // click.
        val eventBuilder = Event("party_live_card_click")
        eventBuilder.putInt("card_position", index)
        eventBuilder.putString("room_type", "party_room")
        eventBuilder.putInt("room_live_id", item.party_info?.live_id ?: 0)
        // The dollar sign is escaped so the key starts with a literal $ rather than a string
        // template.
        eventBuilder.putString("\$title", "video_list_page")
        eventBuilder.putString("title_cn", "视频列表页")
        eventBuilder.putString("room_owner_id", item.member_id)
        eventBuilder.putString("room_owner_country", item.nation)
        eventBuilder.putString("total_number", item.party_info?.total_audience)
        CustomEventTracker.trackEventFromJson(eventBuilder)
    }

    /**
     * Only the item and position reach the callback, as action 4; video and index are not passed
     * on.
     */
    private fun onAlbumPictureClick(
        item: VideoListItem, position: Int, video: Video?, index: Int
    ) {
        onItemAction?.invoke(4, item, position)
    }

    /**
     * Stops any current effect, then starts the same SVGA file with a loop count of -1, so each
     * bind or attach restarts it from a stopped state.
     */
    fun playSvgEffect(view: UiKitSVGAImageView?) {
        if (view != null) {
            view.stopEffect()
        }
        if (view != null) {
            view.setmLoops(-1)
            view.showEffect(
                "svg_live_white.svga"
            )
        }
    }

    companion object {

    }
}
