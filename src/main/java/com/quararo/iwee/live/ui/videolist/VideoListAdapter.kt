/*
 * Backs a RecyclerView list of VideoListItem with two card layouts: ordinary video cards, and room
 * cards for "party_room" and "show_room" items. getItemViewType turns item_type into 0, 1 or 2,
 * but onCreateViewHolder inflates the room layout only for 2, so "anchor" and all other types
 * share the video layout. onBindViewHolder fills each card and installs click handlers that either
 * report to the listener or open a room through navigateToEvbeRo, which also logs a click event.
 * The attach and detach callbacks report to the listener, restart the live animation and send a
 * room exposure event at most once a minute per live id. textureContainers links member ids to
 * bound room-card frames so that bindTextureView, called from outside, can put an RTC video view
 * into the right card.
 */
package com.quararo.iwee.live.ui.videolist

import analytics2.Event
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import binding.ItemVideoListBinding
import binding.ItemVideoPartyBinding
import app.permission.SafeAccess
import com.core.common.bean.member.OnlineStatus
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.common.utils.SpannableUtils
import com.core.rtc.RtcService
import com.core.uikit.view.UiKitSVGAImageView
import com.quararo.iwee.live.data.VideoListItem
import image.ImageLoader
import locale.LocaleUtils
import app.resources.ProfileRouter
import res.R
import router.Router
import rtc.RtcProvider
import text.StringUtils
import java.util.Locale
import java.util.Random

class VideoListAdapter(
    private val context: Context,
    listener: ((event: Int, data: VideoListItem?, position: Int) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only through the constructor. Codes passed here: 1 for a plain card click, 2 when a card
     * attaches to the window, 3 for the call icon, and 4 when a card detaches.
     */
    var listener = listener
        private set

    /**
     * Refilled in place by setItems, so the list object never changes and outside readers always
     * see the current contents.
     */
    var items = mutableListOf<VideoListItem>()
        private set

    /**
     * Placeholder avatars. One is picked at random on every bind, so a card can show a different
     * placeholder each time it is rebound.
     */
    private val avatarIcons = listOf(
        R.drawable.default_avatar1,
        R.drawable.default_avatar2,
        R.drawable.default_avatar3,
        R.drawable.default_avatar4,
        R.drawable.default_avatar5
    )

    /**
     * Maps a member id, which may be null, to the frame of the room card currently bound for it.
     * onBindViewHolder keeps each frame under at most one key.
     */
    private var textureContainers = HashMap<String?, FrameLayout>()
    /**
     * Maps a live id string to the time, in milliseconds, when its exposure event was last sent. A
     * null live id becomes the key "null", so all such items share one throttle entry.
     */
    private var exposeTimes = HashMap<String, Long>()

    inner class LiveCardViewHolder(val binding: ItemVideoPartyBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class VideoViewHolder(val binding: ItemVideoListBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Copies the caller's elements into the adapter's own list and then redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<VideoListItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        // The id comes from the item's hashCode, and a null item gives 0. Items with equal hash
        // codes therefore get the same id.
        val item = SafeAccess.safeGetListItem(items, position)
        return item.hashCode().toLong()
    }

    /**
     * For example, "show_room" gives 2 and a room card, "anchor" gives 1, and an unknown or null
     * type gives 0. Both 1 and 0 are inflated as video cards.
     */
    override fun getItemViewType(position: Int): Int {
        val item = SafeAccess.safeGetListItem(items, position)
        return when (item?.item_type) {
            "party_room", "show_room" -> 2
            "anchor" -> 1
            else -> 0
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The rest of the bind uses safe calls throughout, so a null item shows empty or default
        // views instead of failing.
        val item = SafeAccess.safeGetListItem(items, position)
        when (holder) {
            is VideoViewHolder -> {
                val binding = holder.binding

                // Language type 1 is treated as right-to-left. This flips the order of the
                // location text and the direction of the tag rotation.
                val isRTL = LocaleUtils.getLanguageType(Locale.getDefault()) == 1

                holder.binding.tvNickname.text = item?.nickname ?: ""

                if(isRTL){
                    // With distance "3km", nation "EG" and a flag F, right-to-left gives "3km EGF"
                    // and left-to-right gives "EGF 3km". An empty nation clears the text, even
                    // when a distance is present.
                    holder.binding.tvLocation.text = if (!TextUtils.isEmpty(item?.nation)) "${item?.target_distance_str ?: ""} ${item?.nation}${item?.nation_flag}" else ""
                    holder.binding.tvTag.rotation = -45f
                }else{
                    holder.binding.tvLocation.text = if (!TextUtils.isEmpty(item?.nation)) "${item?.nation}${item?.nation_flag} ${item?.target_distance_str ?: ""}" else ""
                    holder.binding.tvTag.rotation = 45f
                }

                ImageLoader.load(
                    binding.ivAvatar,
                    item?.avatar,
                    avatarIcons[Random().nextInt(avatarIcons.size)]
                )

                // A null or zero price hides the label. A price of 20 shows "20/" followed by the
                // price_unit string.
                if ((item?.price ?: 0) > 0) {
                    binding.tvPrice.visibility = VISIBLE
                    binding.tvPrice.text = "${item?.price}/${CommonUtils.getAppContext().getString(R.string.price_unit)}"
                } else {
                    binding.tvPrice.visibility = View.GONE
                }

                // The language text direction follows isRTL as well, so the label lines up with
                // the rest of the card.
                if (StringUtils.isNullOrEmpty(item?.system_language)) {
                    binding.tvLanguage.visibility = View.GONE
                } else {
                    binding.tvLanguage.text = item?.system_language ?: ""; binding.tvLanguage.textDirection = if (isRTL) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
                    binding.tvLanguage.visibility = VISIBLE
                }

                // The numeric status is first turned into a name. Any name other than busy, online
                // or active, including whatever a null status maps to, shows the offline text and
                // icon.
                when (OnlineStatus.codeToValue(item?.status ?: 0)) {
                    "busy" -> {
                        holder.binding.tvStatus.text = context.getString(R.string.status_busy)
                        holder.binding.tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.status_busy_icon,
                            0,
                            0,
                            0
                        )
                    }

                    "online" -> {
                        holder.binding.tvStatus.text = context.getString(R.string.status_online)
                        holder.binding.tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.status_online_icon,
                            0,
                            0,
                            0
                        )
                    }

                    "active" -> {
                        holder.binding.tvStatus.text = context.getString(R.string.status_active)
                        holder.binding.tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.status_active_icon,
                            0,
                            0,
                            0
                        )
                    }

                    else -> {
                        holder.binding.tvStatus.text = context.getString(R.string.status_offline)
                        holder.binding.tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.status_offline_icon,
                            0,
                            0,
                            0
                        )
                    }
                }

                // Only the tag types "new" and "recommend" show a badge. Any other value hides it.
                when (item?.tag_type) {
                    "new" -> {
                        holder.binding.tvTag.visibility = View.VISIBLE
                        holder.binding.tvTag.text = context.getString(R.string.tag_new)
                        holder.binding.tvTag.setBackgroundResource(R.drawable.new_tag_background)
                    }

                    "recommend" -> {
                        holder.binding.tvTag.visibility = View.VISIBLE
                        holder.binding.tvTag.text = context.getString(R.string.tag_recommend)
                        holder.binding.tvTag.setBackgroundResource(R.drawable.recommend_tag_background)
                    }

                    else -> holder.binding.tvTag.visibility = View.GONE

                }

                // The item and holder are captured here, but the position is read at click time.
                // It therefore reflects moves since binding, and it is NO_POSITION if the row has
                // been removed.
                holder.binding.root.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        if (item?.party_info != null) {
                            navigateToEvbeRo(item, holder.bindingAdapterPosition)
                        } else {
                            // 普通卡片点击，通知监听器
                            listener?.invoke(1, item, holder.bindingAdapterPosition)
                        }
                    }
                })

                // The free badge depends only on free == 1, whatever the status.
                if (item?.free == 1) {
                    binding.ivFreeBadge.visibility = VISIBLE
                    binding.ivFreeBadge.setImageResource(SpannableUtils.getFreeCallIcon())
                } else {
                    binding.ivFreeBadge.visibility = View.GONE
                }

                // Busy members get the countdown icon, and the countdown text shows only while the
                // value is positive. For example, 42 gives "<busy_countdown> 42s" and 1500 gives
                // "<busy_countdown> 999+s".
                if (OnlineStatus.codeToValue(item?.status ?: 0) == "busy") {
                    binding.ivCall.setImageResource(R.drawable.new_busy_countdown_icon)
                    if ((item?.countdown ?: 0) > 0) {
                        binding.tvCountdown.visibility = View.VISIBLE
                        val countdownText = buildString {
                            append(CommonUtils.getAppContext().getString(R.string.busy_countdown))
                            append(" ")
                            val countdownValue = item?.countdown ?: 0
                            if (countdownValue > 999) {
                                append("999+")
                            } else {
                                append(countdownValue)
                            }
                            append("s")
                        }
                        binding.tvCountdown.text = countdownText
                    } else {
                        binding.tvCountdown.visibility = View.GONE
                    }
                } else {
                    // Members who are not busy never show a countdown. Their call icon is the free
                    // icon when free == 1 and the paid icon otherwise.
                    binding.tvCountdown.visibility = View.GONE
                    if (item?.free == 1) {
                        binding.ivCall.setImageResource(R.drawable.free_icon)
                    } else {
                        binding.ivCall.setImageResource(R.drawable.paid_icon)
                    }
                }

                // Reports code 3 for every status, busy included. The listener decides what a call
                // on a busy member does.
                holder.binding.ivCall.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        listener?.invoke(3, item, holder.bindingAdapterPosition)
                    }
                })


                // A live member shows the live layout with a restarted animation in place of the
                // status label, so the two never appear together.
                if (item?.show_live == 1) {
                    binding.layoutLive.visibility = VISIBLE
                    playLiveEffect(binding.svgaLive)
                    holder.binding.tvStatus.visibility = View.GONE
                } else {
                    binding.layoutLive.visibility = View.GONE
                    holder.binding.tvStatus.visibility = VISIBLE
                }
            }

            is LiveCardViewHolder -> {
                // Room cards always start the live animation and navigate only on click. They
                // never report code 1.
                val binding = holder.binding

                ImageLoader.load(
                    binding.ivAvatar,
                    item?.avatar,
                    avatarIcons[Random().nextInt(avatarIcons.size)]
                )

                // 存储TextureView容器的引用
                if (textureContainers[item?.member_id] !== binding.flTextureContainer) {
                    // The frame is cleared only when it is not already registered for this member.
                    // Rebinding the same member keeps its video, while a recycled frame that moves
                    // to a new member drops the old member's video.
                    binding.flTextureContainer.removeAllViews()
                }
                // Removing every other key that points at this frame keeps bindTextureView from
                // writing into a frame that now shows a different member.
                textureContainers.values.removeAll { it === binding.flTextureContainer }
                textureContainers[item?.member_id] = binding.flTextureContainer

                // The rank image shows only when the icon is non-null and the rank level is above
                // zero. A missing icon or a level of 0 hides it.
                val rankIcon = item?.party_info?.rank_info?.rank_icon ?: ""
                item?.party_info?.rank_info?.rank_icon?.let {


                    val rank = binding.ivRank

                    val level = item?.party_info?.rank_info?.rank ?: 0
                    if (level > 0) {
                        rank.visibility = VISIBLE
                        ImageLoader.load(rank, rankIcon)
                    } else {
                        rank.visibility = View.GONE
                    }


                } ?: run {
                    // 参数为空时的逻辑
                    binding.ivRank.visibility = View.GONE
                }

                // The audience count is shown as given, and "0" is used when it is missing.
                binding.tvAudience.text = String.format(
                    "%s",
                    item?.party_info?.total_audience ?: "0"
                )

                binding.tvNationFlag.text = if (!TextUtils.isEmpty(item?.nation_flag)) item?.nation_flag.toString() else ""


                binding.tvNickname.text = item?.nickname

                // 直播图标动画效果
                playLiveEffect(binding.svgaLive)

                // 房间卡片点击事件
                holder.binding.root.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // A room card without party_info does nothing when clicked, and the
                        // listener is not told either.
                        if (item?.party_info != null) {
                            navigateToEvbeRo(item, holder.bindingAdapterPosition)
                        }
                    }
                })
            }
        }
    }

    /**
     * Only view type 2 gets the room layout. Types 0 and 1 both get the video layout, which
     * onBindViewHolder depends on when it checks the holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> { // Room card
                val binding = ItemVideoPartyBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LiveCardViewHolder(binding)
            }

            else -> { // Default video item
                val binding = ItemVideoListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                VideoViewHolder(binding)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Guards against stale or out-of-range positions before reading the item. Code 2 goes to
        // the listener every time the card attaches.
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION && holder.bindingAdapterPosition < items.size) {
            listener?.invoke(2, SafeAccess.safeGetListItem(items,holder.bindingAdapterPosition), holder.bindingAdapterPosition)

            val item = SafeAccess.safeGetListItem(items, holder.bindingAdapterPosition)
            if (item?.item_type == "party_room" || item?.item_type == "show_room") {
                // The cast holds because room item types always get view type 2, and therefore a
                // LiveCardViewHolder.
                holder as LiveCardViewHolder
                // 直播图标动画效果
                playLiveEffect(holder.binding.svgaLive)
                    // 记录暴光时间
                val expose = exposeTimes[item?.party_info?.live_id.toString()]
                // Throttles exposure events per live id. With a first attach at 0 s the event is
                // sent, a re-attach at 30 s is skipped, and one at 61 s sends again and resets the
                // timer.
                if (expose == null || System.currentTimeMillis() - expose > 60 * 1000) {
                    exposeTimes[item?.party_info?.live_id.toString()] = System.currentTimeMillis()
                    // room_type is the fixed value "party_room" for both room item types.
                    val event = Event("party_live_card_expose")
                    //卡片位置
                    event.putInt("card_position", holder.bindingAdapterPosition)
                    //房间类型
                    event.putString("room_type", "party_room")
                    //直播id
                    event.putInt("room_live_id", item?.party_info?.live_id ?: 0)
                    //页面名称
                    event.putString("\$title", "video_list_page")
                    //页面中文名称
                    event.putString("title_cn", "视频列表页")
                    //房主的usercode
                    event.putString("room_owner_id", item?.member_id)
                    //国家简码
                    event.putString("room_owner_country", item?.nation)
                    //观众人数
                    event.putString("total_number", item?.party_info?.total_audience)
                    CustomEventTracker.trackEventFromJson(event)
                }

            }

            if (holder is VideoViewHolder) {
                // This checks the visibility of the animation view itself, not of layoutLive,
                // before restarting it.
                if (holder.binding.svgaLive.visibility == VISIBLE) {
                    playLiveEffect(holder.binding.svgaLive)
                }
            }

        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION && holder.bindingAdapterPosition < items.size) {

            // Reports code 4 with the item at the holder's current position, using the same guard
            // as on attach.
            listener?.invoke(4, SafeAccess.safeGetListItem(items, holder.bindingAdapterPosition), holder.bindingAdapterPosition)
        }
    }

    /**
     * Stops any running effect first, then starts the live asset again with a loop count of -1.
     * Every call therefore restarts the animation from the beginning.
     */
    private fun playLiveEffect(liveEffect: UiKitSVGAImageView?) {
        liveEffect?.stopEffect()
        liveEffect?.setmLoops(-1)
        liveEffect?.showEffect("svg_live_white.svga")
    }

    /**
     * Gets a video view from the RTC service for the member, channel and RTC uid, and puts it in
     * the frame registered for that member. It has an effect only after that member's room card
     * has been bound. A missing view or an unregistered member leaves the card unchanged.
     */
    fun bindTextureView(item: VideoListItem?) {
        val textureView =
            RtcService.getInstance(context, RtcProvider.AGORA.value)
                ?.let {
                    it.getTextureViewEx(
                        item?.member_id?.toInt() ?: 0,
                        item?.party_info?.rtc_server?.channel_id,
                        item?.party_info?.rtc_server?.rtc_uid ?: 0
                    )
                }
        if (textureView != null) {
            // Clearing the frame first keeps it to a single video view when this method is called
            // again for the same member.
            textureContainers[item?.member_id]?.removeAllViews()
            textureContainers[item?.member_id]?.addView(textureView)
        }
    }

    companion object

    /**
     * Both callers pass only items with non-null party_info. Mode 4 without join_directly == 1
     * opens the owner's profile, and every other case opens the live room. For example, mode 4
     * with join_directly 0 opens the profile, while mode 4 with join_directly 1 or mode 2 opens
     * the room.
     */
    private fun navigateToEvbeRo(item: VideoListItem, position: Int) {
        when {
            item.party_info?.mode == 4 && item.party_info == null -> {
                ProfileRouter.openProfile(item.member_uid, source = "video_list")
            }
            item.party_info?.mode == 4 && item.party_info?.join_directly != 1 -> {
                ProfileRouter.openProfile(item.member_uid, source = "video_list")
            }
            else -> {
                // Passes the live id, room id, mode, the fixed source 8 and the page name as route
                // arguments.
                Router.navigate(
                    "/evbeRo/live",
                    "live_id" to item.party_info?.live_id,
                    "room_id" to item.party_info?.room_id,
                    "room_mode" to item.party_info?.mode,
                    "source" to 8,
                    "page" to "video_list_card"
                )
            }
        }
        // The click event is logged after either kind of navigation, with the same fields as the
        // exposure event and the position that was passed in.
        val event = Event("party_live_card_click")
        //卡片位置
        event.putInt("card_position", position)
        //房间类型
        event.putString("room_type", "party_room")
        //直播id
        event.putInt("room_live_id", item.party_info?.live_id ?: 0)
        //页面名称
        event.putString("\$title", "video_list_page")
        //页面中文名称
        event.putString("title_cn", "视频列表页")
        //被点击对象的usercode
        event.putString("room_owner_id", item.member_id)
        //国家简码
        event.putString("room_owner_country", item.nation)
        //观众人数
        event.putString("total_number", item.party_info?.total_audience)
        CustomEventTracker.trackEventFromJson(event)
    }
}
