/*
 * Builds the top area of a party room screen from a room bean: owner avatar and frame, room name
 * with a follow icon, an announcement button, a rank chip, wish progress and a weekly consumption
 * reward banner. Most other public methods pass their argument straight to one of three child
 * views, barrageView, topAudienceView or anchorBoxLayout. The view keeps the current room bean in
 * a field, which initView and setEvbeRo set and which several methods change in place. The header
 * is drawn only by initView, and clicks reach the room listener only after setOnTopLiveListener
 * has stored it.
 */
package com.zaldanor.evbero.party.view

import image.ImageLoader
import app.party.room.EvbeRoHelper
import evbero.R
import app.databinding3.PartyCpApplyPlaymateBinding
import databinding.WeekRewardItemBinding
import app.log2.LogFacade
import app.navigation.AppLinkType
import app.ui.MicLayoutUtils
import banner.BaseBannerAdapter
import banner.BannerHolder
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.live.AnchorAward
import com.core.common.bean.member.Member
import com.core.common.bean.member.PartyUserTask
import com.core.common.bean.member.PartyUserTaskInfo
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import text.StringUtils
import com.core.uikit.view.ConfirmQuitDialog
import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.data.bean.NorviTraWishInfoBean
import com.zaldanor.evbero.data.msg.MsgContent
import com.zaldanor.evbero.dialog.EvbeRoSettingInfoDialog
import com.youth.banner.listener.OnBannerListener
import user.UserManager
import svga.SvgaResolver
import dialog.Navigator
import party.live.NorviTraListener
import java.math.BigDecimal
import java.util.ArrayList
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager

class EvbeRoTopView : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Inflated once, when the view is constructed, with this layout as the parent. Every child
     * access goes through safe calls on it.
     */
    private val binding: PartyCpApplyPlaymateBinding? =
        PartyCpApplyPlaymateBinding.bind(View.inflate(context, R.layout.party_cp_apply_playmate, this))

    /**
     * Stays null until setOnTopLiveListener runs. Calls made through it while it is null do
     * nothing.
     */
    private var onTopViewLiveListener: NorviTraListener? = null

    /**
     * Shared state read by setMicLayout, refreshFollow, setWeekBanner and the wish click.
     * refreshFollow, setRoomName, setIntroduction and setWeekBanner change this object in place
     * rather than replacing it.
     */
    private var norviTraRoomInfoBean: NorviTraRoomInfoBean? = null

    /**
     * A null bean returns at once and keeps whatever the view showed before. Click handlers set up
     * below capture this parameter, so a later setEvbeRo changes the field but not what these
     * handlers read.
     */
    fun initView(norviTraRoomInfoBean: NorviTraRoomInfoBean?, manager: FragmentManager? = null) {
        if (norviTraRoomInfoBean == null) return
        this.norviTraRoomInfoBean = norviTraRoomInfoBean
        binding?.barrageView?.initView(norviTraRoomInfoBean)

        // Runs after the field is assigned, because setMicLayout reads the seat count from the
        // field and not from the parameter.
        setMicLayout()
        binding?.topAudienceView?.initView(norviTraRoomInfoBean)
        //头像
        if (norviTraRoomInfoBean.owner_member?.avatar_frame?.dynamic_url.isNullOrEmpty()) {
            // With no dynamic frame URL, only the avatar and the static frame are shown.
            binding?.avatarView?.showAvatarStatesWithUrl(
                norviTraRoomInfoBean.owner_member?.avatar,
                norviTraRoomInfoBean.owner_member?.avatar_frame?.static_url
            )
        } else {
            // The dynamic frame name is joined onto the svga_res/ folder and resolved against the
            // app context. For example, a dynamic_url of a.svga gives the path svga_res/a.svga
            // before resolving.
            val url = "svga_res/${
                norviTraRoomInfoBean.owner_member?.avatar_frame?.dynamic_url
            }".let { SvgaResolver.resolvePath(CommonUtils.appContext, it) }
            binding?.avatarView?.showAvatarWithUrl(
                norviTraRoomInfoBean.owner_member?.avatar, norviTraRoomInfoBean.owner_member?.avatar_frame?.static_url, url
            )

        }
        binding?.tvRoomName?.visibility = VISIBLE
        binding?.tvRoomName?.text = norviTraRoomInfoBean.room_name ?: ""
        // The announcement icon shows only when the introduction is non-empty. setIntroduction
        // repeats this check for later changes.
        if (StringUtils.isEmpty(norviTraRoomInfoBean.introduction)) {
            binding?.ivAnnouncement?.visibility = GONE
        } else {
            binding?.ivAnnouncement?.visibility = VISIBLE
        }
        //排名
        norviTraRoomInfoBean.rank_info?.apply {
            // apply returns its receiver, so this block runs only when rank_info is non-null, and
            // the ?: run branch runs only when it is null. The exposure event below is tracked on
            // every initView that has rank info.
            binding?.rankLayout?.visibility = VISIBLE
            // The chip background colour depends on which app build is running, not on the rank.
            if (CommonUtils.isComLiveApp()) {
                binding?.rankLayout?.setNormalBackgroundColor(Color.parseColor("#33FF8500"))
            } else {
                binding?.rankLayout?.setNormalBackgroundColor(Color.parseColor("#36614EE9"))
            }
            // A positive rank loads the rank icon and the ranked text. Zero or a negative rank
            // shows the unranked text only.
            if (rank > 0) {
                ImageLoader.load(binding?.ivRankIcon, rank_icon)
                binding?.tvRank?.text = CommonUtils.appContext.getString(R.string.party_room_ranked)
            } else {
                binding?.tvRank?.text = CommonUtils.appContext.getString(R.string.party_room_unranked)
            }
            EvbeRoHelper.trackPopupExpose(
                popupType = "room_owner_ranking",
                liveId = norviTraRoomInfoBean.live_id,
                ownerId = norviTraRoomInfoBean.owner_member?.id,
                titleCn = "房间内主播排名",
                popupPosition = "live_element_expose",
                memberId = norviTraRoomInfoBean.owner_member?.member_id,
                mode = norviTraRoomInfoBean.mode
            )
        } ?: run {
            // With no rank info the whole chip is hidden.
            binding?.rankLayout?.visibility = GONE
        }
        //关注
        when (norviTraRoomInfoBean.owner_member?.follow_type) {
            // A follow_type of null, 1 or 9 counts as followed, and any other value counts as not
            // followed. No call is made when the owner or the owner's id is null.
            null, 1, 9 -> {
                //已关注
                norviTraRoomInfoBean.owner_member?.apply {
                    if (id != null) {
                        refreshFollow(true, id)
                    }
                }
            }

            else -> {
                //未关注
                norviTraRoomInfoBean.owner_member?.apply {
                    if (id != null) {
                        refreshFollow(false, id)
                    }
                }
            }
        }
        setOwnerWish(norviTraRoomInfoBean.wish_info)
        //排名
        binding?.rankLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                EvbeRoHelper.trackPopupExpose(
                    popupType = "room_owner_ranking",
                    liveId = norviTraRoomInfoBean.live_id,
                    ownerId = norviTraRoomInfoBean.owner_member?.id,
                    titleCn = "房间内主播排名",
                    memberId = norviTraRoomInfoBean.owner_member?.member_id,
                    mode = norviTraRoomInfoBean.mode
                )
                // Opens the owner's rank link in half mode.
                CommonUtils.handleUrlAction(
                    context,
                    AppLinkType.APP_URL.type,
                    norviTraRoomInfoBean.rank_info?.rank_link,
                    "half"
                )
            }
        })
        //头像
        binding?.avatarView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                EvbeRoHelper.trackPopupExpose(
                    popupType = "room_avatar",
                    liveId = norviTraRoomInfoBean.live_id,
                    ownerId = norviTraRoomInfoBean.owner_member?.id,
                    titleCn = "房间头像",
                    memberId = norviTraRoomInfoBean.owner_member?.member_id,
                    mode = norviTraRoomInfoBean.mode
                )
                // Tapping the avatar passes the owner member to onMemberJoin.
                onTopViewLiveListener?.onMemberJoin(norviTraRoomInfoBean.owner_member)
            }
        })

        //房间名称
        binding?.tvRoomName?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                EvbeRoHelper.trackPopupExpose(
                    popupType = "avatar_follow",
                    liveId = norviTraRoomInfoBean.live_id,
                    ownerId = norviTraRoomInfoBean.owner_member?.id,
                    titleCn = "头像处关注",
                    memberId = norviTraRoomInfoBean.owner_member?.member_id,
                    mode = norviTraRoomInfoBean.mode
                )
                // When the owner opens their own room, the tap opens the room settings dialog.
                // Anyone else's tap goes to onMemberLeave with the owner. While the owner is
                // followed, refreshFollow disables this text view, so the tap does nothing then.
                if (norviTraRoomInfoBean.owner_member?.id == UserManager.instance.currentUser.id) {
                    Navigator.showDialog(
                        EvbeRoSettingInfoDialog.newInstance(
                            norviTraRoomInfoBean,
                            { })
                    )
                } else {
                    onTopViewLiveListener?.onMemberLeave(norviTraRoomInfoBean.owner_member)
                }
            }
        })
        binding?.ivAnnouncement?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                EvbeRoHelper.trackPopupExpose(
                    popupType = "room_announcement",
                    liveId = norviTraRoomInfoBean.live_id,
                    ownerId = null,
                    titleCn = "房间公告",
                    mode = norviTraRoomInfoBean.mode
                )
                // The dialog shows the captured bean's introduction. A later setIntroduction
                // changes that text only while the field still points at the same object.
                Navigator.showDialog(
                    ConfirmQuitDialog.newInstance(
                        titleText = CommonUtils.appContext.getString(R.string.party_room_announcement),
                        contentText = norviTraRoomInfoBean.introduction,
                        contentCenter = false,
                        callback = {}
                    )
                )
            }
        })
        // The weekly banner is built only when the bean carries weekly reward data. Otherwise the
        // banner is left as it was.
        if (norviTraRoomInfoBean.week_consume_reward != null) {
            setWeekBanner()
        }
    }

    /**
     * A null wish hides the wish layout. A non-null wish shows the gift icon, the received/total
     * count and either the finished or the unfinished state.
     */
    fun setOwnerWish(wishInfo: NorviTraWishInfoBean?) {
        wishInfo?.run {
            binding?.apply {
                LogFacade.info("dev", "received_num = $received_num")
                ImageLoader.load(ivWishGift, gift?.icon_url)
                wishLayout.visibility = VISIBLE
                wishLayout.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        onTopViewLiveListener?.onWish(norviTraRoomInfoBean?.owner_member!!, wishInfo)
                    }
                })
                // Received and total show as two texts, for example 3 and /10.
                tvWishReceived.text = "%s".format(received_num)
                tvWishTotal.text = "/%s".format(wish_num)
                // The finished state appears once received reaches the goal. For example, 5 of 5
                // is finished and 4 of 5 is not.
                if (received_num >= wish_num) {
                    wishUnfinished.visibility = GONE
                    wishFinished.visibility = VISIBLE
                } else {
                    wishUnfinished.visibility = VISIBLE
                    wishFinished.visibility = GONE
                }
            }
        } ?: run { binding?.wishLayout?.visibility = GONE }
    }

    /**
     * 关注状态修改
     * @param status
     */
    fun refreshFollow(status: Boolean, id: String?) {
        // A null id, or the current user's own id, clears the follow icon and returns without
        // touching the bean.
        if (id == null || id == UserManager.instance.currentUser.id){
            binding?.tvRoomName?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
            return
        }
        // When the owner is followed, the bean is marked with follow_type 1, the name is disabled
        // so it can't be tapped again, the icon is cleared and barrageView is told.
        if (status && id == norviTraRoomInfoBean?.owner_member?.id) {
            binding?.tvRoomName?.setEnabled(false)
            norviTraRoomInfoBean?.owner_member?.follow_type = 1
            binding?.tvRoomName?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
            binding?.barrageView?.refreshFollow(true, id)
        }
        // When the owner is not followed, the bean gets follow_type 3, the name is enabled again
        // and the follow drawable goes in the right-hand slot. An id that is not the owner's
        // matches neither branch and changes nothing.
        if (!status && id == norviTraRoomInfoBean?.owner_member?.id) {
            binding?.tvRoomName?.setEnabled(true)
            norviTraRoomInfoBean?.owner_member?.follow_type = 3
            val drawable: Drawable? =
                ContextCompat.getDrawable(context, R.drawable.party_room_follow);
            binding?.tvRoomName?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )

        }
    }

    /**
     * Changes the bean in place as well as the label, so later reads of room_name see the new
     * name.
     */
    fun setRoomName(name: String) {
        norviTraRoomInfoBean?.room_name = name
        binding?.tvRoomName?.text = name
    }

    /**
     * 刷新麦位结构
     */
    fun setMicLayout() {
        // Tells the message list how far down to start, based on the seat count of the current
        // room bean.
        binding?.barrageView?.setMsgListTop(MicLayoutUtils.seatCount(norviTraRoomInfoBean))
    }

    /**
     * 更新申请麦位
     * @param containsCount
     */
    fun updateApplyMic(containsCount: Int?){
        binding?.barrageView?.updateApplyMic(containsCount)
    }

    fun showRewardDialog(event: MsgContent) {
        // Passes the listener as it is now, which may be null if setOnTopLiveListener has not run
        // yet.
        binding?.anchorBoxLayout?.showRewardDialog(event, onTopViewLiveListener)
    }

    fun setGameBetView(msgContent: MsgContent) {
        binding?.anchorBoxLayout?.setGameBetView(msgContent)
    }

    fun setBanner(operationPositionBean: OperationPositionBean?) {
        binding?.barrageView?.setBannerNew(operationPositionBean)
    }

    fun showGame() {
        binding?.barrageView?.showGame()
    }

    /**
     * Stores the listener for this view's own clicks and hands it to both child views. Call this
     * before clicks are expected to reach the room.
     */
    fun setOnTopLiveListener(onTopViewLiveListener: NorviTraListener) {
        this.onTopViewLiveListener = onTopViewLiveListener
        binding?.barrageView?.setOnTopLiveListener(onTopViewLiveListener)
        binding?.topAudienceView?.setOnTopLiveListener(onTopViewLiveListener)
    }

    fun stopBanner() {
        binding?.barrageView?.stopBanner()
    }

    fun startBanner() {
        binding?.barrageView?.startBanner()
    }

    fun destroyBanner() {
        binding?.barrageView?.destroyBanner()
    }

    fun cancelAnchorBox() {
        binding?.anchorBoxLayout?.cancelCountDown()
    }

    fun addMessage(bean: NorviTraChatMsgBean?) {
        binding?.barrageView?.addMessageDeque(bean)
    }

    /**
     * Shows a room notice on the public screen as a tips line.
     */
    fun receiverNotice(msg: MsgContent?) {
        // A null message or null content adds nothing. Otherwise the content is queued as a
        // message with meta_type tips.
        val notice = msg?.content ?: return
        addMessage(NorviTraChatMsgBean().apply {
            text = notice
            meta_type = "tips"
        })
    }

    /**
     * Replaces the bean and updates barrageView and the seat layout only. Avatar, name, rank and
     * wish are not redrawn, and the initView click handlers keep reading the earlier bean.
     */
    fun setEvbeRo(norviTraRoomInfoBean: NorviTraRoomInfoBean?) {
        this.norviTraRoomInfoBean = norviTraRoomInfoBean
        binding?.barrageView?.updateRoom(norviTraRoomInfoBean)
        setMicLayout()
    }

    fun showUserTask(full: PartyUserTask?) {
        binding?.barrageView?.showUserTask(full)
    }

    /**
     * 更新任务
     * @param info
     */
    fun updateUserTask(info: PartyUserTaskInfo?) {
        binding?.barrageView?.updateUserTask(info)
    }

    fun setMicLimitView(msgContent: MsgContent) {
        binding?.anchorBoxLayout?.setMicLimitView(msgContent)
    }

    /**
     * 显示自己的位置
     */
    fun showMineMic() {
        binding?.barrageView?.showMineMic()
    }

    /**
     * Binds one weekly reward tier as an icon, a current/total text and a progress bar. The bar's
     * drawable is chosen by the item's type.
     */
    class WeekRewardAdapter(dataList: ArrayList<NorviTraRoomInfoBean.WeekConsumeRewardItem>?) :
        BaseBannerAdapter<NorviTraRoomInfoBean.WeekConsumeRewardItem>(dataList) {

        override fun onBindView(
            holder: BannerHolder, data: NorviTraRoomInfoBean.WeekConsumeRewardItem, position: Int, size: Int
        ) {
            val binding = WeekRewardItemBinding.bind(holder.itemView)
            ImageLoader.load(binding.ivBoxIcon, data.box_icon_url)
            val builder = StringBuilder()
            // A null value counts as 0. Values from 0 to 999 print as they are. Any other value,
            // negative ones included, is divided by 1000, cut down to one decimal, and given a k.
            // For example, 1250 gives 1.2k and 2000 gives 2k, because stripTrailingZeros removes
            // the .0.
            val currentConsume = data.current_consume ?: 0
            if (currentConsume in 0..<1000) builder.append("$currentConsume")
            else {
                val value = BigDecimal.valueOf(currentConsume.toLong(), 3).setScale(1, BigDecimal.ROUND_DOWN)
                    .stripTrailingZeros().toPlainString()
                builder.append("${value}k")
            }
            builder.append("/")
            val consumeTotal = data.consume_total ?: 0
            if (consumeTotal in 0..<1000) builder.append("$consumeTotal")
            else {
                val value = BigDecimal.valueOf(consumeTotal.toLong(), 3).setScale(1, BigDecimal.ROUND_DOWN)
                    .stripTrailingZeros().toPlainString()
                builder.append("${value}k")
            }
            binding.tvConsume.text = builder
            if (data.type == "game") {
                binding.progressBar.progressDrawable =
                    ContextCompat.getDrawable(CommonUtils.appContext, R.drawable.week_game_reward_progress)
            } else {
                binding.progressBar.progressDrawable =
                    ContextCompat.getDrawable(CommonUtils.appContext, R.drawable.week_gift_reward_progress)
            }
            // With a zero total, the method returns before the division, so the progress is not
            // set on this bind.
            if (consumeTotal == 0) return
            // Integer percent, capped at 100 once the total is reached, with a floor of 4 so a
            // small amount still shows. For example, 30 of 1000 gives 3, raised to 4, and 600 of
            // 1000 gives 60.
            var curProgress = if (currentConsume < consumeTotal) {
                ((currentConsume * 100) / consumeTotal)
            } else 100
            if (curProgress < 4) curProgress = 4
            binding.progressBar.progress = curProgress
        }
    }

    /**
     * Any totals passed in are written into the bean first, so a call with no arguments rebuilds
     * the banner from the stored totals.
     */
    fun setWeekBanner(gameConsume: Int? = null, giftConsume: Int? = null) {
        val weekRewardList = ArrayList<NorviTraRoomInfoBean.WeekConsumeRewardItem>()
        if (gameConsume != null) {
            norviTraRoomInfoBean?.week_consume_reward?.game_consume = gameConsume
        }
        if (giftConsume != null) {
            norviTraRoomInfoBean?.week_consume_reward?.gift_consume = giftConsume
        }
        // Picks the first game tier whose consume_total is above the current game total, or the
        // last tier once every goal is reached. For example, tiers of 1000, 5000 and 10000 with
        // 3000 spent pick the 5000 tier. The chosen item is changed in place, and return@let stops
        // after one item. An empty tier list adds nothing.
        norviTraRoomInfoBean?.week_consume_reward?.week_game_reward?.let { gameRewards ->
            val gameConsume = norviTraRoomInfoBean?.week_consume_reward?.game_consume ?: 0
            gameRewards.forEachIndexed { index, item ->
                val originItem = item
                if (gameConsume < (originItem.consume_total
                        ?: 0) || index == gameRewards.size - 1) {
                    originItem.apply {
                        current_consume = gameConsume
                        type = "game"
                        weekRewardList.add(this)
                    }
                    return@let
                }
            }
        }
        // Same choice for gift tiers, so the list holds at most one game item followed by one gift
        // item.
        norviTraRoomInfoBean?.week_consume_reward?.week_gift_reward?.let { giftRewards ->
            val giftConsume = norviTraRoomInfoBean?.week_consume_reward?.gift_consume ?: 0
            giftRewards.forEachIndexed { index, item ->
                val originItem = item
                if (giftConsume < (originItem.consume_total
                        ?: 0) || index == giftRewards.size - 1) {
                    originItem.apply {
                        current_consume = giftConsume
                        type = "gift"
                        weekRewardList.add(this)
                    }
                    return@let
                }
            }
        }

        // The banner shows only when at least one tier was chosen. Intercept is turned off only
        // when both items are present.
        binding?.weekBanner?.isVisible = weekRewardList.size > 0
        if (weekRewardList.size > 1) {
            binding?.weekBanner?.setIntercept(false)
        }
        binding?.weekBanner?.apply {
            // Each call attaches a new adapter built over the new list.
            setAdapter(WeekRewardAdapter(weekRewardList))
                .setOnBannerListener(object : OnBannerListener<NorviTraRoomInfoBean.WeekConsumeRewardItem> {
                    override fun OnBannerClick(
                        data: NorviTraRoomInfoBean.WeekConsumeRewardItem, position: Int
                    ) {
                        // If the bean has no rule URL, a tap does nothing. Otherwise the URL gets
                        // the item's type appended, week_game_reward for game items and
                        // week_gift_reward for all others, and opens in half mode.
                        norviTraRoomInfoBean?.week_consume_reward?.week_consume_reward_url?.let { ruleUrl ->
                            var realRuleUrl = ruleUrl
                            if (data.type == "game") {
                                realRuleUrl += "&type=week_game_reward"
                            } else {
                                realRuleUrl += "&type=week_gift_reward"
                            }
                            CommonUtils.handleUrlAction(
                                context = context,
                                linkType = AppLinkType.APP_URL.type,
                                url = realRuleUrl,
                                "half"
                            )
                        }
                    }
                })
        }


    }

    /**
     * 主播宝箱
     * @param duration
     * @param containsList
     */
    fun showAnchorBox(roomOwnerId: String, duration: Int, containsList: ArrayList<AnchorAward>?, liveId: String?, roomId: String?, liveRoomInfoBean: NorviTraRoomInfoBean?) {
        // Forwards every argument unchanged to anchorBoxLayout.
        binding?.anchorBoxLayout?.showLiveTimeReward(roomOwnerId, duration, containsList, liveId, roomId, liveRoomInfoBean)
    }

    fun addTopView(member: Member?, message: String?) {
        binding?.topAudienceView?.addTopView(member, message)
    }

    fun removeTopView(member: Member?, message: String?) {
        binding?.topAudienceView?.removeTopView(member, message)
    }

    fun updateTopAvatar(list: ArrayList<Member>? = null, memberId: String?) {
        binding?.topAudienceView?.updateTopAvatar(list, memberId)
    }

    fun updateMessageUnreadCount(count: Int) {
        binding?.barrageView?.updateMessageUnreadCount(count)
    }

    /**
     * Updates the bean first, then sets the announcement icon from the stored value. If there is
     * no bean, the icon follows the empty check on a null value.
     */
    fun setIntroduction(introduction: String) {
        norviTraRoomInfoBean?.introduction = introduction
        if (StringUtils.isEmpty(norviTraRoomInfoBean?.introduction)) {
            binding?.ivAnnouncement?.visibility = GONE
        } else {
            binding?.ivAnnouncement?.visibility = VISIBLE
        }
    }

    fun setPlayingGame(isPlay: Boolean) {
        binding?.anchorBoxLayout?.setPlayingGame(isPlay)
    }

    companion object {
        const val TAG = "EvbeRoTopView"
    }
}
