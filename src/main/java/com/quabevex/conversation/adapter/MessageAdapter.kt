/*
 * Shows a conversation's messages in a RecyclerView, picking a row layout and view holder for each
 * message from its numeric item type. getItemViewType reads the type from the shared messages
 * list, onCreateViewHolder inflates the matching layout, and onBindViewHolder branches on the same
 * number to a bind helper for that holder. Most bind helpers then fill the row's avatar, and every
 * full bind ends by setting the timestamp label and resetting the row margins. The context and
 * inflater are captured on the first onCreateViewHolder call. Partial refreshes arrive as
 * payloads: the new bean is written into the list before the holder is rebound.
 */
package com.quabevex.conversation.adapter

import res.BubbleDrawables
import res.ColorRes
import res.LayoutIds
import res.ResIds
import image.ImageLoader
import logging.LogHolder
import app.resources.ProfileRouter
import app.util.DensityUtils
import app.util.TimeUtils
import com.quabevex.conversation.adapter.viewholder.CardAppointmentVideoViewHolder
import com.quabevex.conversation.adapter.viewholder.CardInfoViewHolder
import com.quabevex.conversation.adapter.viewholder.CustomActionViewHolder
import com.quabevex.conversation.adapter.viewholder.BothSideReceiverViewHolder
import com.quabevex.conversation.adapter.viewholder.BothSideTextViewHolder
import com.quabevex.conversation.adapter.viewholder.EmptyMessageViewHolder
import com.quabevex.conversation.adapter.viewholder.GiftLeftViewHolder
import com.quabevex.conversation.adapter.viewholder.GiftRightViewHolder
import com.quabevex.conversation.adapter.viewholder.HintViewHolder
import com.quabevex.conversation.adapter.viewholder.HintVideoLeftViewHolder
import com.quabevex.conversation.adapter.viewholder.HintVideoRightViewHolder
import com.quabevex.conversation.adapter.viewholder.ImageAdditionalViewHolder
import com.quabevex.conversation.adapter.viewholder.ImageLeftViewHolder
import com.quabevex.conversation.adapter.viewholder.ImageMessageViewHolder
import com.quabevex.conversation.adapter.viewholder.ImageRightViewHolder
import com.quabevex.conversation.adapter.viewholder.LivePartyViewHolder
import com.quabevex.conversation.adapter.viewholder.MomentViewHolder
import com.quabevex.conversation.adapter.viewholder.EvbeRoRankViewHolder
import com.quabevex.conversation.adapter.viewholder.PartyViewHolder
import com.quabevex.conversation.adapter.viewholder.QaButtonViewHolder
import com.quabevex.conversation.adapter.viewholder.QaOptionViewHolder
import com.quabevex.conversation.adapter.viewholder.SimpleMessageViewHolder
import com.quabevex.conversation.adapter.viewholder.TeamViewHolder
import com.quabevex.conversation.adapter.viewholder.TextMessageViewHolder
import com.quabevex.conversation.adapter.viewholder.TextViewHolder
import com.quabevex.conversation.adapter.viewholder.UserInfoViewHolder
import com.quabevex.conversation.adapter.viewholder.VideoLeftViewHolder
import com.garsavo.bean.MessageUIBean
import com.garsavo.msg.bean.Additional
import message.util.ConversationFilter
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * The constructor list is kept by reference rather than copied, so changes the caller makes to it
 * show up here. The adapter also writes into it during payload refreshes.
 */
class MessageAdapter(dataList: MutableList<MessageUIBean> = ArrayList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private val TAG = MessageAdapter::class.java.simpleName
    }

    /**
     * Null until the first onCreateViewHolder call, which sets it from the parent view; it is not
     * changed after that.
     */
    var context: Context? = null
        private set
    /**
     * Created together with context; inflate force-unwraps it, so it must be set before any layout
     * is inflated.
     */
    private var layoutInflater: LayoutInflater? = null
    /**
     * Its current value is read at each bind call and handed to the holders that take it, so a
     * listener assigned later only reaches rows bound after that.
     */
    var itemClickListener: ((Int, Int) -> Unit)? = null

    /**
     * getItemViewType, getItemCount, getItemId and every bind helper index into this list by
     * adapter position. The setter is private, but the list contents can still be changed from
     * outside.
     */
    var messages: MutableList<MessageUIBean> = dataList
        private set


    // 绑定头像及点击事件
    private fun bindSenderInfo(viewHolder: RecyclerView.ViewHolder, data: MessageUIBean) {
        // Rows whose layout has no ivAvatar view are skipped silently through the safe call.
        val imageView = viewHolder.itemView.findViewById<ImageView>(ResIds.ivAvatar)
        imageView?.let {
            ImageLoader.loadImage(it, data.headUrl, BubbleDrawables.avatarPlaceholder, true)
            it.setOnClickListener {
                // The system-sender check runs at click time against the bean captured at bind
                // time. Taps on a system sender's avatar do nothing, and every other sender opens
                // the profile for data.userId.
                if (ConversationFilter.isSystem(data.rawMsg?.send_uid)) {
                    return@setOnClickListener
                }
                ProfileRouter.openProfile(data.userId, true, "msg_detail")
            }
        }
    }

    // 绑定头像事件,客服和系统消息使用固定头像
    private fun bindStatusAvatar(viewHolder: RecyclerView.ViewHolder, data: MessageUIBean) {
        // The customer-service check comes before the system check, so a sender matching both gets
        // the customer-service drawable. Only senders matching neither get the remote headUrl
        // loaded with a placeholder.
        val imageView = viewHolder.itemView.findViewById<ImageView>(ResIds.ivAvatar)
        imageView?.let {
            if (ConversationFilter.isCustomerService(data.rawMsg?.send_uid)) {
                it.setImageResource(BubbleDrawables.avatarCustomerService)
            } else if(ConversationFilter.isSystem(data.rawMsg?.send_uid)) {
                it.setImageResource(BubbleDrawables.avatarSystem)
            } else {
                ImageLoader.loadImage(it, data.headUrl, BubbleDrawables.avatarPlaceholder, true)
            }
            // The click listener is set in all three cases, but it opens a profile only when the
            // sender is neither system nor customer service.
            it.setOnClickListener {
                if (!ConversationFilter.isSystem(data.rawMsg?.send_uid) && !ConversationFilter.isCustomerService(data.rawMsg?.send_uid)) {
                    ProfileRouter.openProfile(data.userId, true, "msg_detail")
                }
            }
        }
    }





    /**
     * The payload path passes the new bean as data after writing it into messages[position], so
     * both the content and the avatar see the same bean. A full bind passes null and uses the list
     * entry.
     */
    private fun bindTextLeftHolder(viewHolder: BothSideReceiverViewHolder, position: Int, data: MessageUIBean? = null) {
        viewHolder.bind(data ?: messages[position])
        bindStatusAvatar(viewHolder, messages[position])
    }

    private fun bindTextRightHolder(viewHolder: TextViewHolder, position: Int, data: MessageUIBean? = null) {
        viewHolder.bindData(data ?: messages[position])
        bindStatusAvatar(viewHolder, messages[position])
    }

    /**
     * Unlike the left/right text helpers, this one uses bindSenderInfo, so the avatar is always
     * loaded from headUrl and never swapped for a fixed system or service image.
     */
    private fun bindCardTextHolder(viewHolder: BothSideTextViewHolder, position: Int) {
        viewHolder.bind(messages[position])
        bindSenderInfo(viewHolder, messages[position])
    }

    // 绑定CardInfo类型
    private fun bindCardInfoHolder(viewHolder: CardInfoViewHolder, position: Int) {
        // The holder receives the click listener and fills its own views; the adapter adds no
        // avatar binding here.
        viewHolder.bindData(messages[position], itemClickListener)
    }

    private fun bindMiddleHolder(viewHolder: CustomActionViewHolder, position: Int) {
        viewHolder.bind(messages[position])
        bindStatusAvatar(viewHolder, messages[position])
    }

    private fun bindLinkHolder(viewHolder: TextMessageViewHolder, position: Int) {
        viewHolder.bind(messages[position])
        bindSenderInfo(viewHolder, messages[position])
    }

    // 绑定图片类型,左边视图
    private fun bindImageLeftHolder(viewHolder: ImageLeftViewHolder, position: Int, data: MessageUIBean? = null) {
        viewHolder.bindData(data ?: messages[position])
        bindStatusAvatar(viewHolder, messages[position])
    }

    // 绑定视频类型,左边视图
    private fun bindVideoLeftHolder(viewHolder: VideoLeftViewHolder, position: Int, data: MessageUIBean? = null) {
        // data wins over the list entry when given. In practice the payload path has already
        // stored the same bean at this position.
        val model = data ?: messages[position]
        viewHolder.bindData(model)
        bindStatusAvatar(viewHolder, messages[position])
    }

    // 绑定视频类型,左边提示
    private fun bindHintVideoLeftHolder(viewHolder: HintVideoLeftViewHolder, position: Int, data: MessageUIBean? = null) {
        viewHolder.bindData(data ?: messages[position], itemClickListener)
        bindStatusAvatar(viewHolder, messages[position])
    }

    private fun bindReplyHolder(viewHolder: ImageAdditionalViewHolder, position: Int, data: MessageUIBean? = null) {
        viewHolder.bindData(data ?: messages[position])
        bindStatusAvatar(viewHolder, messages[position])
    }

    // 绑定视频类型,右边提示
    private fun bindHintVideoRightHolder(viewHolder: HintVideoRightViewHolder, position: Int) {
        // Takes no data parameter, so the payload path has no branch for this holder; it is
        // refreshed only by a full bind.
        viewHolder.bindData(messages[position], itemClickListener)
        bindStatusAvatar(viewHolder, messages[position])
    }

    /**
     * Only content is bound here; no avatar or click handling is added by the adapter.
     */
    private fun bindRedEnvelopeHolder(viewHolder: HintViewHolder, position: Int) {
        viewHolder.bind(messages[position])
    }

    private fun bindWithdrawHolder(viewHolder: QaOptionViewHolder, position: Int) {
        viewHolder.bind(messages[position])
    }

    private fun bindNoticeHolder(viewHolder: QaButtonViewHolder, position: Int) {
        viewHolder.bind(messages[position])
    }

    /**
     * As with the other content-only helpers, this holder binds the bean itself without the
     * adapter adding an avatar.
     */
    private fun bindHintHolder(viewHolder: EvbeRoRankViewHolder, position: Int) {
        viewHolder.bind(messages[position])
    }

    private fun bindLinkCardHolder(viewHolder: UserInfoViewHolder, position: Int) {
        viewHolder.bind(messages[position], itemClickListener)
    }

    /**
     * Content is bound first, then the sender avatar loaded from headUrl with the system-only
     * click check.
     */
    private fun bindRecallHolder(viewHolder: ImageMessageViewHolder, position: Int) {
        viewHolder.bindData(messages[position])
        bindSenderInfo(viewHolder, messages[position])
    }

    // 绑定图片类型,右边视图
    private fun bindImageRightHolder(viewHolder: ImageRightViewHolder, position: Int, data: MessageUIBean? = null) {
        viewHolder.bindData(data ?: messages[position])
        bindSenderInfo(viewHolder, messages[position])
    }


    /**
     * The holder is given no content; only the avatar view, if the layout has one, is filled.
     */
    private fun bindEmptyHolder(viewHolder: EmptyMessageViewHolder, position: Int) {
        bindStatusAvatar(viewHolder, messages[position])
    }

    /**
     * Only the sender avatar is bound. The same layout is also inflated for unknown view types,
     * but those go through EmptyMessageViewHolder and never reach this helper.
     */
    private fun bindFooterHolder(viewHolder: SimpleMessageViewHolder, position: Int) {
        bindSenderInfo(viewHolder, messages[position])
    }

    // 绑定礼物类型,左边视图
    private fun bindGiftLeftHolder(viewHolder: GiftLeftViewHolder, position: Int) {
        // The left gift row uses the status avatar, which can show fixed system or service images.
        // The right gift row below uses bindSenderInfo.
        viewHolder.bindData(messages[position], itemClickListener)
        bindStatusAvatar(viewHolder, messages[position])
    }

    // 绑定礼物类型,右边视图
    private fun bindGiftRightHolder(viewHolder: GiftRightViewHolder, position: Int) {
        viewHolder.bindData(messages[position], itemClickListener)
        bindSenderInfo(viewHolder, messages[position])
    }

    // 绑定团队事件
    private fun bindTeamHolder(viewHolder: TeamViewHolder, position: Int) {
        viewHolder.bindData(messages[position], itemClickListener)
    }

    // 绑定预约视频卡片
    private fun bindAppointmentVideoHolder(viewHolder: CardAppointmentVideoViewHolder, position: Int) {
        viewHolder.bindData(messages[position], itemClickListener)
    }

    private fun bindGroupHolder(viewHolder: LivePartyViewHolder, position: Int) {
        viewHolder.bindData(messages[position], itemClickListener)
        bindStatusAvatar(viewHolder, messages[position])
    }

    private fun bindTipHolder(viewHolder: MomentViewHolder, position: Int) {
        viewHolder.bind(messages[position])
    }

    private fun bindSystemTipHolder(viewHolder: PartyViewHolder, position: Int) {
        viewHolder.bindData(messages[position], itemClickListener)
        bindSenderInfo(viewHolder, messages[position])
    }

    /**
     * Statuses fall into two colors. For example, COIN_FAIL, COIN_OVERDUE and COIN_STRIPPED give
     * coinTextFailed, while COIN_DEFAULT, COIN_SUCCESS and any unlisted value give coinTextNormal.
     */
    fun getCoinTextColor(context: Context, status: Int): Int {
        return when(status) {
            Additional.CoinStatus.COIN_DEFAULT.status -> ContextCompat.getColor(context, ColorRes.coinTextNormal)
            Additional.CoinStatus.COIN_SUCCESS.status -> ContextCompat.getColor(context, ColorRes.coinTextNormal)
            Additional.CoinStatus.COIN_FAIL.status -> ContextCompat.getColor(context, ColorRes.coinTextFailed)
            Additional.CoinStatus.COIN_OVERDUE.status -> ContextCompat.getColor(context, ColorRes.coinTextFailed)
            Additional.CoinStatus.COIN_STRIPPED.status -> ContextCompat.getColor(context, ColorRes.coinTextFailed)
            else -> ContextCompat.getColor(context, ColorRes.coinTextNormal)
        }
    }

    /**
     * Uses the same two groups as getCoinTextColor: the three failure-like statuses get
     * bgCoinFailed, and everything else, including unknown values, gets bgCoinNormal. The result
     * can be null, as ContextCompat.getDrawable allows.
     */
    fun getCoinDrawable(context: Context, status: Int): Drawable? {
        return when(status) {
            Additional.CoinStatus.COIN_DEFAULT.status -> ContextCompat.getDrawable(context, BubbleDrawables.bgCoinNormal)
            Additional.CoinStatus.COIN_SUCCESS.status -> ContextCompat.getDrawable(context, BubbleDrawables.bgCoinNormal)
            Additional.CoinStatus.COIN_FAIL.status -> ContextCompat.getDrawable(context, BubbleDrawables.bgCoinFailed)
            Additional.CoinStatus.COIN_OVERDUE.status -> ContextCompat.getDrawable(context, BubbleDrawables.bgCoinFailed)
            Additional.CoinStatus.COIN_STRIPPED.status -> ContextCompat.getDrawable(context, BubbleDrawables.bgCoinFailed)
            else -> ContextCompat.getDrawable(context, BubbleDrawables.bgCoinNormal)
        }
    }

    /**
     * Unlike the two helpers above, this one has three outcomes. COIN_SUCCESS gets its own color,
     * failure-like statuses share coinStatusFailed, and COIN_DEFAULT plus unknown values get
     * coinStatusDefault.
     */
    fun getCoinStatusColor(context: Context, status: Int): Int {
        return when(status) {
            Additional.CoinStatus.COIN_DEFAULT.status -> ContextCompat.getColor(context, ColorRes.coinStatusDefault)
            Additional.CoinStatus.COIN_SUCCESS.status -> ContextCompat.getColor(context, ColorRes.coinStatusSuccess)
            Additional.CoinStatus.COIN_FAIL.status -> ContextCompat.getColor(context, ColorRes.coinStatusFailed)
            Additional.CoinStatus.COIN_OVERDUE.status -> ContextCompat.getColor(context, ColorRes.coinStatusFailed)
            Additional.CoinStatus.COIN_STRIPPED.status -> ContextCompat.getColor(context, ColorRes.coinStatusFailed)
            else -> ContextCompat.getColor(context, ColorRes.coinStatusDefault)
        }
    }

    /**
     * The raw itemType is used as the view type. Every value must match a branch in
     * onCreateViewHolder and in onBindViewHolder, or the row falls through to the defaults there.
     */
    override fun getItemViewType(position: Int): Int {
        return messages[position].itemType
    }

    private fun inflate(resId: Int, parent: ViewGroup) : View {
        // The !! throws if layoutInflater is still null. Inside this class it is only called from
        // onCreateViewHolder, after the inflater has been set.
        return layoutInflater?.inflate(resId, parent, false)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The context is taken from the first parent only; later parents do not replace it or the
        // inflater.
        if (context == null) {
            context = parent.context
            layoutInflater = LayoutInflater.from(parent.context)
        }
        val startTime = System.currentTimeMillis()
        // Each branch pairs one type number with one layout and holder, and passes the adapter
        // itself to the holder. Any unlisted number gets an EmptyMessageViewHolder over the
        // itemSimpleMessage layout. onBindViewHolder has no branch for such a number, so only its
        // time and margin steps apply.
        return when(viewType) {
            1 -> TeamViewHolder(inflate(LayoutIds.itemTeam, parent), this) // 会话团队
            30 -> LivePartyViewHolder(inflate(LayoutIds.itemLiveParty, parent), this)
            31 -> PartyViewHolder(inflate(LayoutIds.itemParty, parent), this)

            2 -> EmptyMessageViewHolder(inflate(LayoutIds.itemEmptyMessage, parent), this)
            3 -> SimpleMessageViewHolder(inflate(LayoutIds.itemSimpleMessage, parent), this)

            4 -> HintViewHolder(inflate(LayoutIds.itemHint, parent), this)
            25 -> EvbeRoRankViewHolder(inflate(LayoutIds.itemEvbeRoRank, parent), this)

            5 -> TextViewHolder(inflate(LayoutIds.itemText, parent), this)
            6 -> TextMessageViewHolder(inflate(LayoutIds.itemTextMessage, parent), this)

            7 -> ImageLeftViewHolder(inflate(LayoutIds.itemImageLeft, parent), this) // 左边图片
            8 -> ImageRightViewHolder(inflate(LayoutIds.itemImageRight, parent), this) // 右边图片
            23 -> VideoLeftViewHolder(inflate(LayoutIds.itemVideoLeft, parent), this) // 左边视频
            17 -> HintVideoLeftViewHolder(inflate(LayoutIds.itemHintVideoLeft, parent), this)
            18 -> HintVideoRightViewHolder(inflate(LayoutIds.itemHintVideoRight, parent), this)
            20 -> ImageAdditionalViewHolder(inflate(LayoutIds.itemImageAdditional, parent), this)
            21 -> ImageMessageViewHolder(inflate(LayoutIds.itemImageMessage, parent), this)

            13 -> CardInfoViewHolder(inflate(LayoutIds.itemCardInfo, parent), this) // CardInfo
            11 -> BothSideReceiverViewHolder(inflate(LayoutIds.itemBothSideReceiver, parent), this)
            12 -> BothSideTextViewHolder(inflate(LayoutIds.itemBothSideText, parent), this)
            26 -> UserInfoViewHolder(inflate(LayoutIds.itemUserInfo, parent), this)
            27 -> MomentViewHolder(inflate(LayoutIds.itemMoment, parent), this)

            16 -> CustomActionViewHolder(inflate(LayoutIds.itemCustomAction, parent), this)
            10 -> GiftRightViewHolder(inflate(LayoutIds.itemGiftRight, parent), this) // 礼物事件 右
            9 -> GiftLeftViewHolder(inflate(LayoutIds.itemGiftLeft, parent), this) // 礼物事件 左

            29 -> CardAppointmentVideoViewHolder(inflate(LayoutIds.itemCardAppointmentVideo, parent), this) // 预约视频卡片
            19 -> QaOptionViewHolder(inflate(LayoutIds.itemQaOption, parent), this)
            22 -> QaButtonViewHolder(inflate(LayoutIds.itemQaButton, parent), this)

            else -> EmptyMessageViewHolder(inflate(LayoutIds.itemSimpleMessage, parent), this)
        }
    }

    /**
     * Only the first payload is used, and it must be a MessageUIBean or the cast throws. For
     * example, a new bean for position 3 held by an ImageRightViewHolder replaces messages[3] and
     * rebinds the image and avatar. For a holder type not listed, the list is still updated but
     * nothing is rebound until the next full bind.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, position)
        } else {
            // 局部刷新：用payload中的新数据替换当前项并重新绑定
            messages[position] = payloads[0] as MessageUIBean
            when (viewHolder) {
                is ImageRightViewHolder -> bindImageRightHolder(viewHolder, position, payloads[0] as MessageUIBean)
                is TextViewHolder -> bindTextRightHolder(viewHolder, position, payloads[0] as MessageUIBean)
                is BothSideReceiverViewHolder -> bindTextLeftHolder(viewHolder, position, payloads[0] as MessageUIBean)
                is ImageLeftViewHolder -> bindImageLeftHolder(viewHolder, position, payloads[0] as MessageUIBean)
                is ImageAdditionalViewHolder -> bindReplyHolder(viewHolder, position, payloads[0] as MessageUIBean)
                is VideoLeftViewHolder -> bindVideoLeftHolder(viewHolder, position, payloads[0] as MessageUIBean)
                is HintVideoLeftViewHolder -> bindHintVideoLeftHolder(viewHolder, position, payloads[0] as MessageUIBean)
            }
        }
    }

    /**
     * A full bind runs three steps in order: content by type, then the timestamp label, then the
     * margins. The margin step runs even for types with no branch.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        LogHolder.getLogger().info(TAG, "onBindViewHolder position = $position")
        val stopTime = System.currentTimeMillis()
        // Each cast assumes the holder was created by onCreateViewHolder for this same type
        // number. A holder of another class here throws ClassCastException.
        when (getItemViewType(position)) {
            2 -> bindEmptyHolder(viewHolder as EmptyMessageViewHolder, position)
            4 -> bindRedEnvelopeHolder(viewHolder as HintViewHolder, position)


            7 -> bindImageLeftHolder(viewHolder as ImageLeftViewHolder, position)
            8 -> bindImageRightHolder(viewHolder as ImageRightViewHolder, position)
            23 -> bindVideoLeftHolder(viewHolder as VideoLeftViewHolder, position)
            17 -> bindHintVideoLeftHolder(viewHolder as HintVideoLeftViewHolder, position)
            18 -> bindHintVideoRightHolder(viewHolder as HintVideoRightViewHolder, position)
            20 -> bindReplyHolder(viewHolder as ImageAdditionalViewHolder, position)
            21 -> bindRecallHolder(viewHolder as ImageMessageViewHolder, position)


            5 -> bindTextRightHolder(viewHolder as TextViewHolder, position)

            11 -> bindTextLeftHolder(viewHolder as BothSideReceiverViewHolder, position)
            6 -> bindLinkHolder(viewHolder as TextMessageViewHolder, position)
            12 -> bindCardTextHolder(viewHolder as BothSideTextViewHolder, position)
            27 -> bindTipHolder(viewHolder as MomentViewHolder, position)

            //// CardInfo类型
            13 -> bindCardInfoHolder(viewHolder as CardInfoViewHolder, position)

            3 -> bindFooterHolder(viewHolder as SimpleMessageViewHolder, position)

            16 -> bindMiddleHolder(viewHolder as CustomActionViewHolder, position)
            10 -> bindGiftRightHolder(viewHolder as GiftRightViewHolder, position)
            9 -> bindGiftLeftHolder(viewHolder as GiftLeftViewHolder, position)
            26 -> bindLinkCardHolder(viewHolder as UserInfoViewHolder, position)
            25 -> bindHintHolder(viewHolder as EvbeRoRankViewHolder, position)


            19 -> bindWithdrawHolder(viewHolder as QaOptionViewHolder, position)
            22 -> bindNoticeHolder(viewHolder as QaButtonViewHolder, position)


            // 团队事件
            1 -> bindTeamHolder(viewHolder as TeamViewHolder, position)
            // 预约视频
            29 -> bindAppointmentVideoHolder(viewHolder as CardAppointmentVideoViewHolder, position)
            30 -> bindGroupHolder(viewHolder as LivePartyViewHolder, position)
            31 -> bindSystemTipHolder(viewHolder as PartyViewHolder, position)
        }

        // The time label is looked up by id, so layouts without tvTime skip this step. When
        // showTime is false the label is GONE and takes no space.
        val additional = messages[position]
        val tvTime = viewHolder.itemView.findViewById<TextView>(ResIds.tvTime)
        tvTime?.let { textView ->
            if (additional.showTime) {
                textView.visibility = View.VISIBLE
                // dateTime is formatted with the fixed arguments 5 and 1 on every row that shows a
                // time.
                textView.text = TimeUtils.formatTime(additional.dateTime, 5, 1)
            } else {
                textView.visibility = View.GONE
            }
        }

        // The margins are overwritten on every full bind, so a recycled row always ends with 5dp
        // converted to pixels at top and bottom, whatever row it showed before. A payload bind
        // skips this step.
        val defaultTimeMarginTop = 5
        val defaultTimeMarginBottom = 5
        // The cast relies on the item view's layout params being margin params, which
        // RecyclerView.LayoutParams are. Other params would make the cast throw.
        val layoutParams = viewHolder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, DensityUtils.dp2px(defaultTimeMarginTop), 0, DensityUtils.dp2px(defaultTimeMarginBottom))
        // Assigning layoutParams back makes the view request a new layout, so the changed margins
        // take effect.
        viewHolder.itemView.layoutParams = layoutParams
    }


    /**
     * Reads the live list size, so the list and any notify calls must stay in step.
     */
    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * The id is the bean's hashCode widened to Long. Beans with equal hash codes share an id, and
     * changing a bean's hashed fields changes its id.
     */
    override fun getItemId(position: Int): Long {
        return messages[position].hashCode().toLong()
    }


}
