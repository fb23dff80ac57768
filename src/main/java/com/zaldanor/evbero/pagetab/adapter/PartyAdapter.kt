/*
 * Feeds a RecyclerView of party list cards from a nullable list of room beans. Each card gets one
 * of three layouts from its item_type string: room cards, banner carousels or sweetie-room cards.
 * setItems replaces the list and redraws everything. getItemViewType, onCreateViewHolder and
 * onBindViewHolder then map each position to a view type, a holder and its bound content. Taps on
 * room cards go to the live page and send a party_live_card_click event. onViewAttachedToWindow
 * sends expose events, throttled per live id through time maps that persist across list
 * replacements.
 */
package com.zaldanor.evbero.pagetab.adapter

import text.StringUtils
import analytics2.Event
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.commom.OperationPositionBean.OperationBean
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.data.bean.PartyTabBean
import com.youth.banner.indicator.CircleIndicator
import databinding.PartyListItemBinding
import databinding.PartyListItemBannerBinding
import databinding.PartySweetieRoomBinding
import image.ImageLoader
import app.permission.safeGetListItem
import app.party.room.DrawableIds
import app.party.room.EvbeRoHelper
import app.party.room.StringRes
import router.Router
import app.util.DensityUtils
import java.util.Random

/**
 * tabBean may be null, and every read falls back to 0 for the entry type or an empty string for
 * the tab marks.
 */
class PartyAdapter(
    val tabBean: PartyTabBean.TabBean?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nullable, and it may hold null entries; every lookup by position goes through
     * safeGetListItem, and a null list counts as zero items.
     */
    private var items: List<NorviTraRoomInfoBean?>? = null
    /**
     * 房间 expose 事件频率限制（1分钟同一房间上报一次）
     * 用 Map<String, Long> 记录上次上报时间
     */
    private val partyExposeTimes = HashMap<String, Long>()

    /**
     * Mode 2 sweetie cards pick one of these three at random on each bind, so a rebound card can
     * change background.
     */
    private val sweetieBackgrounds = listOf(
        DrawableIds.sweetieBackground0,
        DrawableIds.sweetieBackground1,
        DrawableIds.sweetieBackground2
    )

    /**
     * One of these five is drawn at random per bind, and only when room_cover is non-null.
     */
    private val roomCoverPlaceholders = listOf(
        DrawableIds.roomCoverPlaceholder0,
        DrawableIds.roomCoverPlaceholder1,
        DrawableIds.roomCoverPlaceholder2,
        DrawableIds.roomCoverPlaceholder3,
        DrawableIds.roomCoverPlaceholder4
    )

    /**
     * 设置数据（完全替换）
     */
    fun setItems(newItems: List<NorviTraRoomInfoBean?>?) {
        items = newItems
        // The new list is not diffed against the old one, so every row is redrawn. The expose time
        // maps are kept, so throttling carries across replacements.
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        val item = items?.safeGetListItem(position)
        // The id is the bean's hashCode, so two equal-hashing beans share an id. A null or missing
        // item gets 0, so several null entries also share one.
        return item?.hashCode()?.toLong() ?: 0L
    }

    override fun getItemViewType(position: Int): Int {
        // voice_room and party_room both map to 1, banner to 2 and sweetie_room to 4. Any other or
        // missing type, a null bean included, maps to 0, which onCreateViewHolder still builds as
        // a room card.
        return when (items?.safeGetListItem(position)?.item_type) {
            "voice_room", "party_room" -> 1
            "banner" -> 2
            "sweetie_room" -> 4
            else -> 0
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> RoomViewHolder(
                PartyListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            2 -> BannerViewHolder(
                PartyListItemBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            4 -> SweetieRoomViewHolder(
                PartySweetieRoomBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> RoomViewHolder(
                PartyListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // bean may be null, so reads below are null-safe except bean!! in the head-adapter
        // callback, which is set up only after bean?.live_members found a non-empty list.
        val bean = items?.safeGetListItem(position)

        if (holder is RoomViewHolder) {
            val binding = holder.binding

            val ownerUser = bean?.owner_member

            // Load room cover
            bean?.room_cover?.let { url ->
                val placeholder =
                    roomCoverPlaceholders[Random().nextInt(roomCoverPlaceholders.size)]
                // With five placeholders, nextInt(5) returns 0 to 4. A fresh Random is created on
                // each bind.
                ImageLoader.load(binding.roomCover, url, placeholder)
            }

            // 排行图标始终隐藏
            bean?.rank_info?.rank_icon?.let { url ->
                if ((bean.rank_info?.rank ?: 0) > 0) {
                    binding.rankIcon.visibility = View.GONE
                    ImageLoader.load(binding.rankIcon, url)
                } else {
                    binding.rankIcon.visibility = View.GONE
                }
            } ?: run {
                binding.rankIcon.visibility = View.GONE
            }

            // 6 房主昵称
            binding.ownerNickname.text = ownerUser?.nickname
            // total_audience is shown as given, or "0" when null.
            binding.audienceCount.text = String.format("%s", bean?.total_audience ?: "0")
            // 7 国家图标
            binding.nationalFlag.text =
                if (!TextUtils.isEmpty(ownerUser?.national_flag)) ownerUser?.national_flag else ""


            // The seated-member strip shows only when live_members is non-empty. A null or empty
            // list hides it, clearing what a recycled view showed before.
            bean?.live_members?.takeIf { it.isNotEmpty() }?.let { list ->
                binding.memberList.visibility = View.VISIBLE
                // 关闭RecyclerView的动画效果
                binding.memberList.itemAnimator = null
                // A new PartyHeadAdapter is built on every bind, and a tap on any head runs
                // onLiveRoomClick for this card's bean.
                val headAdapter = PartyHeadAdapter(list) {
                    onLiveRoomClick(bean!!)
                }
                headAdapter.setHasStableIds(true)

                binding.memberList.adapter = headAdapter
            } ?: run {
                binding.memberList.visibility = View.GONE
            }


            //直播间标签
            if (!StringUtils.isEmpty(bean?.tag_icon)) {
                // Shown only when tag_icon is non-empty; the else branch hides it so a recycled
                // card does not keep an old tag.
                binding.tagIcon.visibility = View.VISIBLE
                ImageLoader.load(binding.tagIcon, bean?.tag_icon)
            } else {
                binding.tagIcon.visibility = View.GONE
            }

            // party_room and voice_room each get their own background, left icon and label text.
            // Any other item_type bound here through view type 0 hides the label.
            if(bean?.item_type == "party_room"){
                binding.roomLabel.visibility = View.VISIBLE
                binding.roomLabel.setBackgroundResource(DrawableIds.evbeRoLabelBackground)
                val drawableLeft = DrawableIds.evbeRoLabelIcon
                // The zeros leave the top, right and bottom drawables empty.
                binding.roomLabel.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, 0, 0, 0)
                // 设置文本
                binding.roomLabel.text = CommonUtils.getAppContext().getString(StringRes.evbeRoLabel)
            } else if(bean?.item_type == "voice_room"){
                binding.roomLabel.visibility = View.VISIBLE
                binding.roomLabel.setBackgroundResource(DrawableIds.voiceRoomLabelBackground)
                val drawableLeft = DrawableIds.voiceRoomLabelIcon
                binding.roomLabel.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, 0, 0, 0)
                // 设置文本
                binding.roomLabel.text = CommonUtils.getAppContext().getString(StringRes.voiceRoomLabel)
            }else{
                binding.roomLabel.visibility = View.GONE
            }
            // 8 直播间点击事件
            binding.root.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The route takes live_id, room_id and mode from the bean captured at bind
                    // time, plus the tab's entry type (default 0) and tab mark (default empty).
                    Router.navigate(
                        "/evbeRo/live",
                        "live_id" to bean?.live_id,
                        "room_id" to bean?.room_id,
                        "room_mode" to bean?.mode,
                        "source" to (tabBean?.enter_room_type ?: 0),
                        "page" to (tabBean?.tab_mark ?: "")
                    )
                    // The event carries the live id (0 when null), both tab marks, the owner id
                    // and country, and the seat count as the size of live_members (0 when null).
                    // It also sends the audience total as given, with room_type set to the fixed
                    // string party_room.
                    val customMap = Event("party_live_card_click")
                    customMap.putString("room_type", "party_room")
                    customMap.putInt("room_live_id", bean?.live_id ?: 0)
                    customMap.putString("\$title", tabBean?.tab_mark ?: "")
                    customMap.putString("title_cn", tabBean?.tab_mark_cn ?: "")
                    customMap.putString("room_owner_id", bean?.owner_member?.member_id ?: "")
                    customMap.putString("room_owner_country", bean?.owner_member?.nation)
                    customMap.putInt("on_seat_number", bean?.live_members?.size ?: 0)
                    customMap.putString("total_number", bean?.total_audience)
                    CustomEventTracker.trackEventFromJson(customMap)
                }
            })

        } else if (holder is BannerViewHolder) {
            val binding = holder.binding
            val adapter = binding.banner

            val mBannerDatas = bean?.banner_list

            // Passes true only for two or more banners. A null, empty or single-item list passes
            // false.
            adapter.setIntercept((mBannerDatas?.size ?: 0) > 1)

            // A new PartyBannerAdapter and CircleIndicator are attached on each bind.
            adapter.setAdapter(
                PartyBannerAdapter(
                    bean?.banner_list
                )
            )
                .setIndicator(CircleIndicator(adapter.context))
                .setOnBannerListener { data, _ ->
                    val bean = (data as? OperationBean)
                    // Banner data that is not an OperationBean becomes null, so the url action and
                    // tracking receive null fields.
                    CommonUtils.handleUrlAction(
                        adapter.context,
                        bean?.jump_type,
                        bean?.jump_url,
                        bean?.half_or_full
                    )

                    // Clicks report both tab marks, the fixed banner labels and the clicked
                    // banner's banner_id.
                    EvbeRoHelper.trackBannerClick(
                        "AppClickEvent",
                        tabBean?.tab_mark ?: "",
                        tabBean?.tab_mark_cn ?: "",
                        "lucky_star_banner",
                        "幸运星banner",
                        bean?.banner_id
                    )
                }

        } else if (holder is SweetieRoomViewHolder) {
            val binding = holder.binding

            // Only modes 2 and 3 set a background: 2 picks one of three at random, and 3 uses the
            // fixed mode drawable. Other modes leave the view's current background untouched.
            when (bean?.mode) {
                2 -> {
                    binding.cardBackground.setBackgroundResource(
                        sweetieBackgrounds[Random().nextInt(
                            sweetieBackgrounds.size
                        )]
                    )
                }

                3 -> {
                    binding.cardBackground.setBackgroundResource(DrawableIds.sweetieModeBackground)
                }
            }

            // 房间标题
            binding.roomName.text = bean?.room_name

            // 微醉偶像：优先取 mic_id==3 的麦位用户，没有则用房主
            var sweetieUser = bean?.owner_member
            // The first live member with mic_id 3 replaces the owner as the guest. For example,
            // members with mic_id 1 and 3 pick the second one. With no such member, the owner
            // fills both the owner and guest rows.
            bean?.live_members
                ?.firstOrNull { it.mic_id == 3 }
                ?.let { sweetieUser = it }

            // 房主信息
            binding.ownerNickname.text = bean?.owner_member?.nickname // 房主昵称
            ImageLoader.load(binding.ownerAvatar, bean?.owner_member?.avatar) // 房主头像

            // 微醉偶像信息
            binding.guestNickname.text = sweetieUser?.nickname         // 微醉偶像昵称
            // %s turns a null age into the text null.
            binding.guestAge.text = String.format("%s", sweetieUser?.age)

            ImageLoader.load(binding.guestAvatar, sweetieUser?.avatar)

            val svgaImageView = binding.liveEffect
            svgaImageView.setmLoops(-1)
            // The effect is restarted on every bind of a sweetie card, after its loop count is
            // set.
            svgaImageView.showEffect("svg_live_black.svga")

            // 微醉偶像国家信息
            binding.guestFlag.text =
                if (!TextUtils.isEmpty(sweetieUser?.national_flag)) sweetieUser?.national_flag else ""


            // Any sex other than 1, null included, takes the female icon and background. For
            // example, sex 2 or a null guest lands here, while sex 1 takes the male branch.
            if (sweetieUser?.sex != 1) {
                val drawableLeft =
                    ContextCompat.getDrawable(CommonUtils.getAppContext(), DrawableIds.femaleIcon)
                // setCompoundDrawables uses the drawable's own bounds, unlike the IntrinsicBounds
                // variant used for room labels, so the icon is sized to 10dp square first.
                drawableLeft?.setBounds(
                    0,
                    0,
                    DensityUtils.dpToPx(10),
                    DensityUtils.dpToPx(10)
                )
                binding.guestAge.setCompoundDrawables(
                    drawableLeft,
                    null,
                    null,
                    null
                )
                binding.guestAge.setBackgroundResource(DrawableIds.femaleAgeBackground)
            } else {
                val drawableLeft =
                    ContextCompat.getDrawable(CommonUtils.getAppContext(), DrawableIds.maleIcon)
                drawableLeft?.setBounds(
                    0,
                    0,
                    DensityUtils.dpToPx(10),
                    DensityUtils.dpToPx(10)
                )
                binding.guestAge.setCompoundDrawables(
                    drawableLeft,
                    null,
                    null,
                    null
                )
                binding.guestAge.setBackgroundResource(DrawableIds.maleAgeBackground)
            }

            // 8 直播间点击事件
            binding.root.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Unlike room cards, page is the fixed value room_list_card, and the event's
                    // room_type comes from getRoomTypeKey on the mode.
                    Router.navigate(
                        "/evbeRo/live",
                        "live_id" to bean?.live_id,
                        "room_id" to bean?.room_id,
                        "room_mode" to bean?.mode,
                        "page" to "room_list_card",
                        "source" to (tabBean?.enter_room_type ?: 0)
                    )
                    val customMap = Event("party_live_card_click")
                    customMap.putString("room_type", EvbeRoHelper.getRoomTypeKey(bean?.mode))
                    customMap.putInt("room_live_id", bean?.live_id ?: 0)
                    customMap.putString("\$title", tabBean?.tab_mark ?: "")
                    customMap.putString("title_cn", tabBean?.tab_mark_cn ?: "")
                    customMap.putString("room_owner_id", bean?.owner_member?.member_id ?: "")
                    customMap.putString("room_owner_country", bean?.owner_member?.nation)
                    customMap.putInt("on_seat_number", bean?.live_members?.size ?: 0)
                    customMap.putString("total_number", bean?.total_audience)
                    CustomEventTracker.trackEventFromJson(customMap)
                }
            })
        }
    }

    // onViewAttachedToWindow 上报 expose 事件
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Skips a holder whose binding position is unset or at or beyond the current list size.
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION
            || holder.bindingAdapterPosition >= (items?.size ?: 0)) return
        val bean = items?.safeGetListItem(holder.bindingAdapterPosition)
        bean ?: return
        // 房间 expose 加60秒防刷（有则跳过，无则上报并记录时间）
        EvbeRoHelper.logger.info(TAG, "item_type = ${bean.item_type}")
        // party_room and sweetie_room send expose events, and banner only records a time.
        // voice_room and unknown types send nothing.
        when (bean.item_type) {
            "party_room" -> {
                // Keyed by live_id as a string, so a null id becomes the key "null" and all such
                // rooms share one throttle slot.
                val key = bean.live_id.toString()
                val lastExpose = partyExposeTimes[key]
                // Fires when the key was never seen or its last report is more than 60,000 ms old.
                // For example, with a report at t=0, a reattach at 30 s is skipped, while one at
                // 61 s fires and resets the time.
                if (lastExpose == null || System.currentTimeMillis() - lastExpose > 60_000L) {
                    partyExposeTimes[key] = System.currentTimeMillis()
                    val event = Event("party_live_card_expose")
                    event.putString("room_type", "party_room")
                    event.putInt("room_live_id", bean.live_id ?: 0)
                    event.putString("\$title", tabBean?.tab_mark ?: "")
                    event.putString("title_cn", tabBean?.tab_mark_cn ?: "")
                    event.putString("room_owner_id", bean.owner_member?.member_id ?: "")
                    event.putString("room_owner_country", bean.owner_member?.nation)
                    event.putInt("on_seat_number", bean.live_members?.size ?: 0)
                    event.putString("total_number", bean.total_audience)
                    CustomEventTracker.trackEventFromJson(event)
                }
            }
            "sweetie_room" -> {
                // Shares partyExposeTimes with party_room cards, so a sweetie card and a party
                // card with the same live id throttle each other.
                val key = bean.live_id.toString()
                val lastExpose = partyExposeTimes[key]
                if (lastExpose == null || System.currentTimeMillis() - lastExpose > 60_000L) {
                    partyExposeTimes[key] = System.currentTimeMillis()
                    val event = Event("party_live_card_expose")
                    event.putString("room_type", EvbeRoHelper.getRoomTypeKey(bean.mode))
                    event.putInt("room_live_id", bean.live_id ?: 0)
                    event.putString("\$title", tabBean?.tab_mark ?: "")
                    event.putString("title_cn", tabBean?.tab_mark_cn ?: "")
                    event.putString("room_owner_id", bean.owner_member?.member_id ?: "")
                    event.putString("room_owner_country", bean.owner_member?.nation)
                    event.putInt("on_seat_number", bean.live_members?.size ?: 0)
                    event.putString("total_number", bean.total_audience)
                    CustomEventTracker.trackEventFromJson(event)
                }
            }
            "banner" -> {
                // Banner 同样有防刷：60秒内同一 banner_id 只记录一次曝光时间
                val key = bean.banner_list?.firstOrNull()?.banner_id.toString()
                // Keyed by the first banner's id, so a null or empty banner list gives the key
                // "null".
                val lastExpose = bannerExposeTimes[key]
                if (lastExpose == null || System.currentTimeMillis() - lastExpose > 60_000L) {
                    bannerExposeTimes[key] = System.currentTimeMillis()
                }
            }
        }
    }
    /**
     * Declared below its use, but it is initialised during construction with the other properties,
     * before any attach callback can read it.
     */
    private val bannerExposeTimes = HashMap<String, Long>()

    companion object {
        // Log tag for the item_type line written on attach.
        val TAG: String = PartyAdapter::class.java.simpleName
    }

    /**
     * Used only as the tap callback of the seated-member heads. It sends the same route and click
     * event as a party_room card tap, with room_type fixed to party_room.
     */
    private fun onLiveRoomClick(bean: NorviTraRoomInfoBean) {
        Router.navigate(
            "/evbeRo/live",
            "live_id" to bean.live_id,
            "room_id" to bean.room_id,
            "room_mode" to bean.mode,
            "source" to (tabBean?.enter_room_type ?: 0),
            "page" to (tabBean?.tab_mark ?: "")
        )

        val positionMap = Event("party_live_card_click")
        positionMap.putString("room_type", "party_room")
        positionMap.putInt("room_live_id", bean.live_id ?: 0)
        positionMap.putString("\$title", tabBean?.tab_mark ?: "")
        positionMap.putString("title_cn", tabBean?.tab_mark_cn ?: "")
        positionMap.putString("room_owner_id", bean.owner_member?.member_id ?: "")
        positionMap.putString("room_owner_country", bean.owner_member?.nation)
        positionMap.putInt("on_seat_number", bean.live_members?.size ?: 0)
        positionMap.putString("total_number", bean.total_audience)
        CustomEventTracker.trackEventFromJson(positionMap)

    }

    /**
     * inner, so each holder keeps a reference to this adapter; each holder only exposes its view
     * binding.
     */
    inner class RoomViewHolder(val binding: PartyListItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    inner class BannerViewHolder(val binding: PartyListItemBannerBinding) :
        RecyclerView.ViewHolder(binding.root)


    inner class SweetieRoomViewHolder(val binding: PartySweetieRoomBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )
}
