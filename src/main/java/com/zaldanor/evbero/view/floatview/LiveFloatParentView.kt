/*
 * Runs a live-room overlay that queues incoming events and plays them one at a time in separate
 * lanes: top banners, room-entry bars, gift icons flying to seats, two gift-notice lanes,
 * face-gift SVGA preloads and three barrage rows. Each lane is a ConcurrentLinkedDeque whose head
 * is the item on screen. The add and handle methods offer into a lane and post its what code to
 * the main-looper Handler only when the lane was empty. The Handler loads the item's image, starts
 * the item view's animation and, when the view reports end (2) or the load fails, polls the head
 * and reposts the same code 100 ms later, so a lane keeps cycling until it is empty. Taps (1) go
 * to OnTopViewLiveListener. The host supplies room info through initView or handleSendGiftMessage,
 * flight anchors through getGiftView and setSeatView, and calls destroyView to stop all lanes.
 */
package com.zaldanor.evbero.view.floatview

import app.databinding3.LiveFloatParentBinding
import app.fragment2.ScreenUtils
import app.live.TextFormatter
import app.party.room.EvbeRoHelper
import app.task.MainThread
import app.ui.PathUtils
import app.util.DensityUtils
import text.StringUtils
import svga.SvgaResolver
import svga.SvgaCache
import user.UserManager

import image.ImageLoader

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.business.gift.common.bean.GiftEnterAnimBean
import com.business.gift.common.widget.GiftFloatSingleView
import com.core.common.bean.gift.Gift
import com.core.common.bean.member.Member
import com.core.common.bean.member.PartyInfo
import com.core.common.utils.CommonUtils
import com.core.uikit.view.UiKitSVGAImageView
import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import com.zaldanor.evbero.data.bean.NorviTraGame
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.party.view.GiftFloatBarrageView

import java.util.concurrent.ConcurrentLinkedDeque

/**
 * Each of the three constructors installs the same Handler dispatch. After construction, every
 * change to a lane runs inside that dispatch on the main looper, posted through handlerMsg,
 * handleFaceGift or sendEmptyMessage.
 */
class LiveFloatParentView : ConstraintLayout {

    /**
     * Icon of the send-gift message now flying. addSendGiftMessage sets it and UPDATE_FLY_DURATION
     * clears it. handleSendGiftMessage reads a non-null value as the sign that the icon has loaded
     * and the flight chain is already running.
     */
    private var bmpFly: Bitmap? = null
    /**
     * Inflated and attached to this layout during property initialization, which runs before any
     * constructor body, so the containers exist before mHandler is installed. All view access goes
     * through safe calls.
     */
    private var mBinding: LiveFloatParentBinding? = LiveFloatParentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Host callbacks for taps on overlay items. onGameClick and onLiveRoomClick come only from
     * bannerClick. onMemberClick comes from the entry bar, both gift-notice lanes and the three
     * barrage rows.
     */
    interface OnTopViewLiveListener {
        fun onGameClick(game: NorviTraGame?)
        fun onLiveRoomClick(isInteract: Boolean, type: Int, partyInfo: Any?, game: NorviTraGame?)
        fun onMemberClick(sender: Member?)
    }

    //横幅信息
    val floatBannerViewDeque: ConcurrentLinkedDeque<NorviTraChatMsgBean> = ConcurrentLinkedDeque()

    //进房信息
    private val enterViewDeque: ConcurrentLinkedDeque<NorviTraChatMsgBean> = ConcurrentLinkedDeque()

    //送礼信息
    private val sendGiftDeque: ConcurrentLinkedDeque<NorviTraChatMsgBean> = ConcurrentLinkedDeque()

    // 动画 飞屏
    private val sendGiftV2Deque: ConcurrentLinkedDeque<NorviTraChatMsgBean> = ConcurrentLinkedDeque()

    /**
     * Bottom gift-notice lane, filled by addEnterGiftMessage together with sendGiftV2Deque (the
     * top lane). Its head is the notice shown in giftBottomContainer. The head is polled only when
     * that notice ends or its icon fails to load.
     */
    private val sendGiftV3Deque: ConcurrentLinkedDeque<NorviTraChatMsgBean> = ConcurrentLinkedDeque()

    //大礼物表情
    private val faceGiftDeque: ConcurrentLinkedDeque<Gift> = ConcurrentLinkedDeque()

    // 弹幕
    private val barrageTopDeque: ConcurrentLinkedDeque<NorviTraChatMsgBean> = ConcurrentLinkedDeque()

    /**
     * Middle barrage row. As in the other rows, the head stays in the deque while its view is on
     * screen. Size therefore counts the showing item, and an empty deque means the row is idle.
     */
    private val barrageMiddleDeque: ConcurrentLinkedDeque<NorviTraChatMsgBean> = ConcurrentLinkedDeque()

    /**
     * Bottom barrage row. addBarrage uses it when top and middle are busy and it is empty. After
     * that, it is used only when it is strictly shorter than both other rows.
     */
    private val barrageBottomDeque: ConcurrentLinkedDeque<NorviTraChatMsgBean> = ConcurrentLinkedDeque()

    /**
     * continuous_trace of the combo on the top gift lane. It is set when a message enters an empty
     * top lane and again when a message is displayed, and set to null when that notice ends.
     * addEnterGiftMessage compares against it to extend the running notice instead of queuing a
     * new one.
     */
    private var continuousTraceTop: String? = null

    /**
     * Bottom-lane counterpart of continuousTraceTop, with the same set and clear points on
     * sendGiftV3Deque and giftBottom.
     */
    private var continuousTraceBottom: String? = null

    // face_gift
    private var faceGiftId: Int = 0

    /**
     * Extra milliseconds earned by sends merged into the flying message. UPDATE_FLY_DURATION waits
     * this long once more before releasing the lane, then zeroes it. Example: merging 5 gifts at a
     * 200 ms interval adds 1000.
     */
    private var delayFly: Long = 0

    /**
     * Gap in ms between successive flights of one message. addSendGiftMessage picks 50, 100 or 200
     * from the gift count. The initial 200 is used only for merges made before the first message
     * is shown.
     */
    private var intervalFly: Long = 200

    /**
     * Send-gift message whose flights are running. Its giftCount is the number of flights still to
     * launch, and each UPDATE_GIFT_COUNT tick decrements it. handleSendGiftMessage merges a combo
     * into it only when it is the same object as sendGiftDeque's head.
     */
    private var msgFly: NorviTraChatMsgBean? = null

    /**
     * Current room data. mode gates banner clicks, week-box banners and flights. live_id separates
     * in-room banners from other-room banners in bannerClick. live_members supplies the seats for
     * flights.
     */
    private var norviTraRoomInfoBean: NorviTraRoomInfoBean? = null

    /**
     * View of the bottom gift-notice lane, replaced on every FLOAT_ENTER_SEND_GIFT_V2 message.
     * addEnterGiftMessage calls updateAnimDuration on it to extend a running combo.
     */
    private var giftBottom: GiftFloatSingleView? = null

    /**
     * View of the top gift-notice lane, replaced on every FLOAT_ENTER_SEND_GIFT message.
     * addEnterGiftMessage calls updateAnimDuration on it to extend a running combo.
     */
    private var giftTop: GiftFloatSingleView? = null

    /**
     * Start anchor for flights whose sender holds no seat. Its window position and centre become
     * the flight origin. If it is null, the origin falls to the window's top-left area.
     */
    private var ivGift: ImageView? = null

    /**
     * Main-looper Handler assigned in every constructor. Its callback returns true, so every
     * message is consumed there.
     */
    private lateinit var mHandler: Handler

    /**
     * Receives taps forwarded from overlay items. While it is null, taps are dropped, and
     * bannerClick skips the other-room branch.
     */
    private var onTopViewLiveListener: OnTopViewLiveListener? = null

    /**
     * Seat list. showAnimFly reads the child at index mic_id - 1 to locate a seat. getChildAt
     * returns null for an index outside the children, which leaves that seat's offset at 0.
     */
    private var rvSeat: RecyclerView? = null

    /**
     * Context-only constructor. Its Handler is the lane engine. Each lane branch clears its
     * container, peeks the head, loads an image and shows a view. On a failed load or an end
     * callback it polls the head and posts the same code 100 ms later, which stops by itself once
     * the deque is empty.
     */
    constructor(context: Context) : super(context) {
        mHandler = Handler(Looper.getMainLooper()) { msg ->
            when (msg.what) {
                // banner
                FLOAT_BANNER_MSG -> {
                    // An empty banner deque ends the loop. The next addBannerMessage into an empty
                    // deque restarts it.
                    if (!floatBannerViewDeque.isEmpty()) {
                        // Removes the previous banner view before the next one is added. The
                        // finished banner was already polled, so only the new head remains queued.
                        mBinding?.bannerContainer?.removeAllViews()
                        val bean = floatBannerViewDeque.peek()
                        // peek can return null if the deque emptied after the isEmpty check. The
                        // retry after 100 ms then sees an empty deque and stops.
                        if (bean == null) {
                            floatBannerViewDeque.poll()
                            handlerMsg(FLOAT_BANNER_MSG, 100)
                            return@Handler true
                        }
                        // 设置横幅间距
                        setBannerMargin(bean.getSmall_mete_type())
                        // 愿望横幅（SVGA）
                        if (bean.getSmall_mete_type() == "wish_svga") {
                            // The wish icon is loaded only to check that it is reachable.
                            // showEffect receives the URL, not the bitmap, and plays once on
                            // svgaWish. BannerEffectListener later polls the head and restarts the
                            // loop.
                            ImageLoader.loadBitmap(context, bean.icon_url) { bitmap ->
                                if (bitmap == null) {
                                    // 如果图片没有显示出来，则不展示
                                    floatBannerViewDeque.poll()
                                    handlerMsg(FLOAT_BANNER_MSG, 100)
                                } else {
                                    mBinding?.svgaWish?.visibility = VISIBLE
                                    mBinding?.svgaWish?.setmLoops(1)
                                    mBinding?.svgaWish?.showEffect("party_wish_finish.svga", "img_2191", bean.icon_url, BannerEffectListener(this))
                                }
                            }
                        } else if (bean.getSmall_mete_type() == "lucky_gift_award" || bean.getSmall_mete_type() == "game_reward") {
                            // 幸运礼物、游戏大奖
                            val itemView = LiveFloatingScreenWinView(context)
                            // Uses game.fish_icon when it is not empty, and otherwise icon_url.
                            ImageLoader.loadBitmap(context, if (StringUtils.isEmpty(bean.game?.fish_icon)) bean.icon_url else bean.game?.fish_icon) { bitmap ->
                                if (bitmap == null) {
                                    floatBannerViewDeque.poll()
                                    handlerMsg(FLOAT_BANNER_MSG, 100)
                                } else {
                                    // Square item, screen width by screen width, the same size as
                                    // the ranking_change and week_box_open banners.
                                    val params = LayoutParams(ScreenUtils.screenWidth(context), ScreenUtils.screenWidth(context))
                                    itemView.startEnterAnimation(bean, bitmap, ScreenUtils.screenWidth(context), norviTraRoomInfoBean) {
                                        // Callback codes match CLICK (1) and END (2). A click
                                        // opens a room or game through bannerClick. End drops this
                                        // banner and schedules the next one.
                                        if (it == 1){
                                            // 点击
                                            bannerClick(bean)
                                        }else if ( it == 2){
                                            // 结束
                                            floatBannerViewDeque.poll()
                                            handlerMsg(FLOAT_BANNER_MSG, 100)
                                        }
                                    }
                                    // Added to bannerContainer only after a successful load. A
                                    // failed load leaves the container empty for the 100 ms before
                                    // the next attempt.
                                    mBinding?.bannerContainer?.addView(itemView, params)
                                }
                            }
                        } else if (bean.getSmall_mete_type() == "big_wealth_gift") {
                            // 大礼物
                            val itemView = LiveFloatingBigGiftView(context)
                            ImageLoader.loadBitmap(context, bean.icon_url) { bitmap ->
                                if (bitmap == null) {
                                    floatBannerViewDeque.poll()
                                    handlerMsg(FLOAT_BANNER_MSG, 100)
                                } else {
                                    // Full-width strip 66dp high, built from icon_url rather than
                                    // bg_url.
                                    val params = LayoutParams(ScreenUtils.screenWidth(context), DensityUtils.dp(66))
                                    itemView.startEnterAnimation(bean, bitmap, ScreenUtils.screenWidth(context), norviTraRoomInfoBean) {
                                        if (it == 1){
                                            // 点击
                                            bannerClick(bean)
                                        }else if ( it == 2){
                                            // 结束
                                            floatBannerViewDeque.poll()
                                            handlerMsg(FLOAT_BANNER_MSG, 100)
                                        }
                                    }
                                    mBinding?.bannerContainer?.addView(itemView, params)
                                }
                            }
                        } else if (bean.getSmall_mete_type() == "ranking_change") {
                            // 排行榜变化
                            val itemView = LiveFloatingRankingChangeView(context)
                            // The ranking and week-box banners draw from bg_url, not icon_url.
                            ImageLoader.loadBitmap(context, bean.bg_url) { bitmap ->
                                if (bitmap == null) {
                                    floatBannerViewDeque.poll()
                                    handlerMsg(FLOAT_BANNER_MSG, 100)
                                } else {
                                    val params = LayoutParams(ScreenUtils.screenWidth(context), ScreenUtils.screenWidth(context))
                                    itemView.startEnterAnimation(bean, bitmap, ScreenUtils.screenWidth(context), norviTraRoomInfoBean) {
                                        if (it == 1){
                                            // 点击
                                            bannerClick(bean)
                                        }else if ( it == 2){
                                            // 结束
                                            floatBannerViewDeque.poll()
                                            handlerMsg(FLOAT_BANNER_MSG, 100)
                                        }
                                    }
                                    mBinding?.bannerContainer?.addView(itemView, params)
                                }
                            }
                        } else if (bean.getSmall_mete_type() == "week_box_open") {
                            // 周星礼物
                            val itemView = LiveFloatingWeekBoxView(context)
                            // addBannerMessage places this type right after the showing banner,
                            // and drops it entirely in live-room mode.
                            ImageLoader.loadBitmap(context, bean.bg_url) { bitmap ->
                                if (bitmap == null) {
                                    floatBannerViewDeque.poll()
                                    handlerMsg(FLOAT_BANNER_MSG, 100)
                                } else {
                                    val params = LayoutParams(ScreenUtils.screenWidth(context), ScreenUtils.screenWidth(context))
                                    itemView.startEnterAnimation(bean, bitmap, ScreenUtils.screenWidth(context), norviTraRoomInfoBean) {
                                        if (it == 1){
                                            // 点击
                                            bannerClick(bean)
                                        }else if ( it == 2){
                                            // 结束
                                            floatBannerViewDeque.poll()
                                            handlerMsg(FLOAT_BANNER_MSG, 100)
                                        }
                                    }
                                    mBinding?.bannerContainer?.addView(itemView, params)
                                }
                            }
                        } else if (bean.getSmall_mete_type() == "sweetie" || bean.getSmall_mete_type() == "chum") {
                            // CP banners load no image, so addCpBanner starts them in this same
                            // message.
                            addCpBanner(bean)
                        } else if (bean.getSmall_mete_type() == "consume_online_change" || bean.getSmall_mete_type() == "consume_week_change") {
                            // 消费榜变化
                            val itemView = LiveFloatingConsumeChangeView(context)
                            // The consume-rank banner loads no image, starts at once and handles
                            // only END. Taps on it are not forwarded.
                            val params = LayoutParams(ScreenUtils.screenWidth(context), DensityUtils.dp(54))
                            itemView.startEnterAnimation(bean, ScreenUtils.screenWidth(context), norviTraRoomInfoBean) {
                                if(it == 2){// 结束
                                    floatBannerViewDeque.poll()
                                    handlerMsg(FLOAT_BANNER_MSG, 100)
                                }
                            }
                            mBinding?.bannerContainer?.addView(itemView, params)
                        } else {
                            // Any other small_mete_type falls to the generic banner, which is 52dp
                            // high and built from bg_url.
                            val itemView = LiveFloatingScreenView(context)
                            ImageLoader.loadBitmap(context, bean.bg_url) { bitmap ->
                                if (bitmap == null) {
                                    floatBannerViewDeque.poll()
                                    handlerMsg(FLOAT_BANNER_MSG, 100)
                                } else {
                                    val params = LayoutParams(ScreenUtils.screenWidth(context), DensityUtils.dp(52))
                                    itemView.startEnterAnimation(bean, bitmap, ScreenUtils.screenWidth(context), norviTraRoomInfoBean) {
                                        if (it == 1){
                                            // 点击
                                            bannerClick(bean)
                                        }else if ( it == 2){
                                            // 结束
                                            floatBannerViewDeque.poll()
                                            handlerMsg(FLOAT_BANNER_MSG, 100)
                                        }
                                    }
                                    mBinding?.bannerContainer?.addView(itemView, params)
                                }
                            }
                        }
                    }
                }
                // 进入直播间
                FLOAT_ENTER_MSG -> {
                    // Enter-room lane. The bar image is the sender's enter_bar.static_url, which
                    // addEnterRoomMessage already required to be non-null.
                    if (!enterViewDeque.isEmpty()) {
                        mBinding?.enterRoomContainer?.removeAllViews()
                        val bean = enterViewDeque.peek()
                        val itemView = LiveFloatEnterRoomView(context)
                        ImageLoader.loadBitmap(context, bean.getSendMember()?.enter_bar?.static_url) { bitmap ->
                            if (bitmap == null) {
                                // 如果图片没有显示出来，则不展示
                                enterViewDeque.poll()
                                handlerMsg(FLOAT_ENTER_MSG, 100)
                            } else { //进房特效
                                // 243dp is passed as the bar width. A tap reports the sender to
                                // onMemberClick.
                                itemView.startEnterAnimation(bean, bitmap, DensityUtils.dp(243), norviTraRoomInfoBean) {
                                    if (it == 1){
                                        // 点击
                                        onTopViewLiveListener?.onMemberClick(bean.getSendMember())
                                    }else if ( it == 2){
                                        // 结束
                                        enterViewDeque.poll()
                                        handlerMsg(FLOAT_ENTER_MSG, 100)
                                    }
                                }
                                // Added with default layout params, unlike the banner items, which
                                // get explicit sizes.
                                mBinding?.enterRoomContainer?.addView(itemView)
                            }
                        }
                    }
                }
                // 送礼特效
                FLOAT_SEND_GIFT -> {
                    // Send-gift lane. Only the icon is loaded here. The flights and the release of
                    // the lane are driven by addSendGiftMessage through UPDATE_GIFT_COUNT and
                    // UPDATE_FLY_DURATION, not by a view callback.
                    if (!sendGiftDeque.isEmpty()) {
                        // Removes flight views left from the previous message before this
                        // message's flights are added to the same container.
                        mBinding?.sendGiftContainer?.removeAllViews()
                        val bean = sendGiftDeque.peek()
                        ImageLoader.loadBitmap(context, bean.gift?.icon_url) { bitmap ->
                            if (bitmap == null) {
                                // 如果图片没有显示出来，则不展示
                                sendGiftDeque.poll()
                                // 延时
                                handlerMsg(FLOAT_SEND_GIFT, 100)
                            } else {
                                // Hands over the icon and starts the flight chain. The head stays
                                // in sendGiftDeque until UPDATE_FLY_DURATION polls it.
                                addSendGiftMessage(bean, bitmap)
                            }
                        }
                    }
                }
                // 送礼特效
                FLOAT_ENTER_SEND_GIFT -> {
                    // Top gift-notice lane. A fresh view is assigned to giftTop as soon as the
                    // head is peeked, before its icon has loaded.
                    if (!sendGiftV2Deque.isEmpty()) {
                        mBinding?.giftTopContainer?.removeAllViews()
                        val bean = sendGiftV2Deque.peek()
                        giftTop = GiftFloatSingleView(context)
                        ImageLoader.loadBitmap(context, bean.gift?.icon_url) { bitmap ->
                            if (bitmap == null) {
                                // 如果图片没有显示出来，则不展示
                                sendGiftV2Deque.poll()
                                // 延时
                                handlerMsg(FLOAT_ENTER_SEND_GIFT, 100)
                            } else {
                                // 送礼特效
                                val params = LayoutParams(ScreenUtils.screenWidth(context), DensityUtils.dp(54))
                                val giftAnimBean = getGiftAnimBean(bean)
                                // Records the combo now displayed, so later sends with this trace
                                // reach updateAnimDuration on giftTop instead of the queue.
                                continuousTraceTop = bean.gift?.continuous_trace
                                giftTop?.startEnterAnimation(giftAnimBean, bitmap, DensityUtils.dp(243)) {
                                    if (it == 1) {
                                        // 点击
                                        onTopViewLiveListener?.onMemberClick(bean.getSendMember())
                                    } else if (it == 2) {
                                        // The trace is cleared when the notice ends, so a send
                                        // that arrives afterwards is queued as a new notice.
                                        continuousTraceTop = null
                                        // 结束
                                        sendGiftV2Deque.poll()
                                        handlerMsg(FLOAT_ENTER_SEND_GIFT, 100)
                                    }
                                }
                                // The view is detached from any former parent first, because
                                // addView throws IllegalStateException for a child that already
                                // has one. Any exception in this block is swallowed.
                                try {
                                    (giftTop?.parent as? ViewGroup)?.removeView(giftTop)
                                    mBinding?.giftTopContainer?.addView(giftTop, params)
                                } catch (_: Exception) {

                                }
                            }
                        }
                    }
                }
                // 送礼特效
                FLOAT_ENTER_SEND_GIFT_V2 -> {
                    // Bottom gift-notice lane, built like the top lane but working on giftBottom,
                    // continuousTraceBottom and giftBottomContainer.
                    if (!sendGiftV3Deque.isEmpty()) {
                        mBinding?.giftBottomContainer?.removeAllViews()
                        val bean = sendGiftV3Deque.peek()
                        giftBottom = GiftFloatSingleView(context)
                        ImageLoader.loadBitmap(context, bean.gift?.icon_url) { bitmap ->
                            if (bitmap == null) {
                                // 如果图片没有显示出来，则不展示
                                sendGiftV3Deque.poll()
                                // 延时
                                handlerMsg(FLOAT_ENTER_SEND_GIFT_V2, 100)
                            } else {
                                // 送礼特效
                                val params = LayoutParams(ScreenUtils.screenWidth(context), DensityUtils.dp(54))
                                val giftAnimBean = getGiftAnimBean(bean)
                                continuousTraceBottom = bean.gift?.continuous_trace
                                giftBottom?.startEnterAnimation(giftAnimBean, bitmap, DensityUtils.dp(243)) {
                                    if (it == 1) {
                                        // 点击
                                        onTopViewLiveListener?.onMemberClick(bean.getSendMember())
                                    } else if (it == 2) {
                                        continuousTraceBottom = null
                                        // 结束
                                        sendGiftV3Deque.poll()
                                        handlerMsg(FLOAT_ENTER_SEND_GIFT_V2, 100)
                                    }
                                }
                                try {
                                    (giftBottom?.parent as? ViewGroup)?.removeView(giftBottom)
                                    mBinding?.giftBottomContainer?.addView(giftBottom, params)
                                } catch (_: Exception) {

                                }
                            }
                        }
                    }
                }
                // 大礼物表情特效
                FACE_GIFT -> {
                    // Face-gift cycle: show the head's effect, then post FACE_GIFT_END after
                    // destroy_face_delay, or 5000 ms when it is absent. FACE_GIFT_END polls the
                    // head and posts FACE_GIFT again with no delay. Once the deque is empty,
                    // SvgaCache is cleared and faceGiftId is reset.
                    if (!faceGiftDeque.isEmpty()) {
                        val gift = faceGiftDeque.peek()
                        showFaceGiftEffect(gift)
                        handleFaceGift(FACE_GIFT_END, gift.face?.destroy_face_delay ?: 5000)
                    } else {
                        destroyAllItem()
                    }
                }
                // Ends the current face gift and immediately moves on to the next one.
                FACE_GIFT_END -> {
                    faceGiftDeque.poll()
                    handleFaceGift(FACE_GIFT, 0)
                }
                // Top barrage row. getBarrageIconUrl picks the icon by meta type, and a tap
                // reports the sender.
                FLOAT_BARRAGE_TOP -> {
                    if (!barrageTopDeque.isEmpty()) {
                        mBinding?.barrageTopContainer?.removeAllViews()
                        val bean = barrageTopDeque.peek()
                        val itemView = GiftFloatBarrageView(context)
                        ImageLoader.loadBitmap(context, getBarrageIconUrl(bean)) { bitmap ->
                            if (bitmap == null) {
                                // 如果图片没有显示出来，则不展示
                                barrageTopDeque.poll()
                                // 延时
                                handlerMsg(FLOAT_BARRAGE_TOP, 100)
                            } else {
                                itemView.startEnterAnimation(bean, bitmap) {
                                    if (it == 1) {
                                        // 点击
                                        onTopViewLiveListener?.onMemberClick(bean.getSendMember())
                                    } else if (it == 2) {
                                        // 结束
                                        barrageTopDeque.poll()
                                        handlerMsg(FLOAT_BARRAGE_TOP, 100)
                                    }
                                }
                                // Detach-then-add, with exceptions swallowed, as in the
                                // gift-notice lanes.
                                try {
                                    (itemView.parent as? ViewGroup)?.removeView(itemView)
                                    mBinding?.barrageTopContainer?.addView(itemView)
                                } catch (_: Exception) {
                                }
                            }
                        }
                    }
                }
                // Middle barrage row, the same cycle as the top row on barrageMiddleDeque and
                // barrageMiddleContainer.
                FLOAT_BARRAGE_MIDDLE -> {
                    if (!barrageMiddleDeque.isEmpty()) {
                        mBinding?.barrageMiddleContainer?.removeAllViews()
                        val bean = barrageMiddleDeque.peek()
                        val itemView = GiftFloatBarrageView(context)
                        ImageLoader.loadBitmap(context, getBarrageIconUrl(bean)) { bitmap ->
                            if (bitmap == null) {
                                // 如果图片没有显示出来，则不展示
                                barrageMiddleDeque.poll()
                                // 延时
                                handlerMsg(FLOAT_BARRAGE_MIDDLE, 100)
                            } else {
                                itemView.startEnterAnimation(bean, bitmap) {
                                    if (it == 1) {
                                        // 点击
                                        onTopViewLiveListener?.onMemberClick(bean.getSendMember())
                                    } else if (it == 2) {
                                        // 结束
                                        barrageMiddleDeque.poll()
                                        handlerMsg(FLOAT_BARRAGE_MIDDLE, 100)
                                    }
                                }
                                try {
                                    (itemView.parent as? ViewGroup)?.removeView(itemView)
                                    mBinding?.barrageMiddleContainer?.addView(itemView)
                                } catch (_: Exception) {
                                }
                            }
                        }
                    }
                }
                // Bottom barrage row, the same cycle on barrageBottomDeque and
                // barrageBottomContainer.
                FLOAT_BARRAGE_BOTTOM -> {
                    if (!barrageBottomDeque.isEmpty()) {
                        mBinding?.barrageBottomContainer?.removeAllViews()
                        val bean = barrageBottomDeque.peek()
                        val itemView = GiftFloatBarrageView(context)
                        ImageLoader.loadBitmap(context, getBarrageIconUrl(bean)) { bitmap ->
                            if (bitmap == null) {
                                // 如果图片没有显示出来，则不展示
                                barrageBottomDeque.poll()
                                // 延时
                                handlerMsg(FLOAT_BARRAGE_BOTTOM, 100)
                            } else {
                                itemView.startEnterAnimation(bean, bitmap) {
                                    if (it == 1) {
                                        // 点击
                                        onTopViewLiveListener?.onMemberClick(bean.getSendMember())
                                    } else if (it == 2) {
                                        // 结束
                                        barrageBottomDeque.poll()
                                        handlerMsg(FLOAT_BARRAGE_BOTTOM, 100)
                                    }
                                }
                                try {
                                    (itemView.parent as? ViewGroup)?.removeView(itemView)
                                    mBinding?.barrageBottomContainer?.addView(itemView)
                                } catch (_: Exception) {
                                }
                            }
                        }
                    }
                }
                // Each tick launches one flight to every target seat and decrements the remaining
                // count. It reposts itself after intervalFly only while more flights remain.
                // Example: with giftCount 3, flights start at 0, intervalFly and 2 × intervalFly,
                // and the tick that reads 1 does not repost.
                UPDATE_GIFT_COUNT -> {
                    val giftCount = msgFly?.giftCount ?: 0
                    EvbeRoHelper.logger.info(TAG, "UPDATE_GIFT_COUNT :: $giftCount")
                    if (giftCount > 0) {
                        showAnimFly(msgFly, bmpFly)
                        msgFly?.giftCount = (giftCount - 1)
                    }
                    if (giftCount > 1) {
                        handlerMsg(UPDATE_GIFT_COUNT, intervalFly)
                    }
                }
                // Release point of the send-gift lane. If merged sends added time, it waits
                // delayFly once more and zeroes it. Otherwise it clears the flight state, drops
                // the head and loads the next message after 100 ms. Example: a 4100 ms hold plus a
                // merge of 5 at 200 ms gives one extra 1000 ms wait.
                UPDATE_FLY_DURATION -> {
                    if (delayFly == 0L) {
                        msgFly = null
                        bmpFly = null
                        sendGiftDeque.poll()
                        handlerMsg(FLOAT_SEND_GIFT, 100)
                    } else {
                        handlerMsg(UPDATE_FLY_DURATION, delayFly)
                        delayFly = 0
                    }
                }
            }
            true
        }
    }

    /**
     * Constructor used for layout inflation. It installs the same what-code dispatch as the
     * context-only constructor, so a change to one lane's handling has to be made in all three
     * constructors.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        mHandler = Handler(Looper.getMainLooper()) { msg ->
            when (msg.what) {
                // banner
                FLOAT_BANNER_MSG -> {
                    // The banner lane is idle while its deque is empty. Nothing posts
                    // FLOAT_BANNER_MSG again until addBannerMessage offers into an empty deque.
                    if (!floatBannerViewDeque.isEmpty()) {
                        mBinding?.bannerContainer?.removeAllViews()
                        val bean = floatBannerViewDeque.peek()
                        if (bean == null) {
                            floatBannerViewDeque.poll()
                            handlerMsg(FLOAT_BANNER_MSG, 100)
                            return@Handler true
                        }
                        // 设置横幅间距
                        setBannerMargin(bean.getSmall_mete_type())
                        // 愿望横幅（SVGA）
                        if (bean.getSmall_mete_type() == "wish_svga") {
                            ImageLoader.loadBitmap(context, bean.icon_url) { bitmap ->
                                if (bitmap == null) {
                                    // 如果图片没有显示出来，则不展示
                                    floatBannerViewDeque.poll()
                                    handlerMsg(FLOAT_BANNER_MSG, 100)
                                } else {
                                    mBinding?.svgaWish?.visibility = VISIBLE
                                    mBinding?.svgaWish?.setmLoops(1)
                                    mBinding?.svgaWish?.showEffect("party_wish_finish.svga", "img_2191", bean.icon_url, BannerEffectListener(this))
                                }
                            }
                        } else if (bean.getSmall_mete_type() == "lucky_gift_award" || bean.getSmall_mete_type() == "game_reward") {
                            // 幸运礼物、游戏大奖
                            val itemView = LiveFloatingScreenWinView(context)
                            ImageLoader.loadBitmap(context, if (StringUtils.isEmpty(bean.game?.fish_icon)) bean.icon_url else bean.game?.fish_icon) { bitmap ->
                                if (bitmap == null) {
                                    floatBannerViewDeque.poll()
                                    handlerMsg(FLOAT_BANNER_MSG, 100)
                                } else {
                                    // LayoutParams here resolves to ConstraintLayout.LayoutParams,
                                    // because this class extends ConstraintLayout.
                                    val params = LayoutParams(ScreenUtils.screenWidth(context), ScreenUtils.screenWidth(context))
                                    itemView.startEnterAnimation(bean, bitmap, ScreenUtils.screenWidth(context), norviTraRoomInfoBean) {
                                        if (it == 1){
                                            // 点击
                                            bannerClick(bean)
                                        }else if ( it == 2){
                                            // 结束
                                            floatBannerViewDeque.poll()
                                            handlerMsg(FLOAT_BANNER_MSG, 100)
                                        }
                                    }
                                    mBinding?.bannerContainer?.addView(itemView, params)
                                }
                            }
                        } else if (bean.getSmall_mete_type() == "big_wealth_gift") {
                            // 大礼物
                            val itemView = LiveFloatingBigGiftView(context)
                            ImageLoader.loadBitmap(context, bean.icon_url) { bitmap ->
                                if (bitmap == null) {
                                    floatBannerViewDeque.poll()
                                    handlerMsg(FLOAT_BANNER_MSG, 100)
                                } else {
                                    val params = LayoutParams(ScreenUtils.screenWidth(context), DensityUtils.dp(66))
                                    itemView.startEnterAnimation(bean, bitmap, ScreenUtils.screenWidth(context), norviTraRoomInfoBean) {
                                        if (it == 1){
                                            // 点击
                                            bannerClick(bean)
                                        }else if ( it == 2){
                                            // 结束
                                            floatBannerViewDeque.poll()
                                            handlerMsg(FLOAT_BANNER_MSG, 100)
                                        }
                                    }
                                    mBinding?.bannerContainer?.addView(itemView, params)
                                }
                            }
                        } else if (bean.getSmall_mete_type() == "ranking_change") {
                            // 排行榜变化
                            val itemView = LiveFloatingRankingChangeView(context)
                            // An unreachable bg_url skips the banner: it is polled and the next
                            // banner is tried after 100 ms, with nothing shown.
                            ImageLoader.loadBitmap(context, bean.bg_url) { bitmap ->
                                if (bitmap == null) {
                                    floatBannerViewDeque.poll()
                                    handlerMsg(FLOAT_BANNER_MSG, 100)
                                } else {
                                    val params = LayoutParams(ScreenUtils.screenWidth(context), ScreenUtils.screenWidth(context))
                                    itemView.startEnterAnimation(bean, bitmap, ScreenUtils.screenWidth(context), norviTraRoomInfoBean) {
                                        if (it == 1){
                                            // 点击
                                            bannerClick(bean)
                                        }else if ( it == 2){
                                            // 结束
                                            floatBannerViewDeque.poll()
                                            handlerMsg(FLOAT_BANNER_MSG, 100)
                                        }
                                    }
                                    mBinding?.bannerContainer?.addView(itemView, params)
                                }
                            }
                        } else if (bean.getSmall_mete_type() == "week_box_open") {
                            // 周星礼物
                            val itemView = LiveFloatingWeekBoxView(context)
                            ImageLoader.loadBitmap(context, bean.bg_url) { bitmap ->
                                if (bitmap == null) {
                                    floatBannerViewDeque.poll()
                                    handlerMsg(FLOAT_BANNER_MSG, 100)
                                } else {
                                    val params = LayoutParams(ScreenUtils.screenWidth(context), ScreenUtils.screenWidth(context))
                                    itemView.startEnterAnimation(bean, bitmap, ScreenUtils.screenWidth(context), norviTraRoomInfoBean) {
                                        if (it == 1){
                                            // 点击
                                            bannerClick(bean)
                                        }else if ( it == 2){
                                            // 结束
                                            floatBannerViewDeque.poll()
                                            handlerMsg(FLOAT_BANNER_MSG, 100)
                                        }
                                    }
                                    mBinding?.bannerContainer?.addView(itemView, params)
                                }
                            }
                        } else if (bean.getSmall_mete_type() == "sweetie" || bean.getSmall_mete_type() == "chum") {
                            // CP banners bypass the bitmap step and use a 48dp strip built in
                            // addCpBanner.
                            addCpBanner(bean)
                        } else if (bean.getSmall_mete_type() == "consume_online_change" || bean.getSmall_mete_type() == "consume_week_change") {
                            // 消费榜变化
                            val itemView = LiveFloatingConsumeChangeView(context)
                            val params = LayoutParams(ScreenUtils.screenWidth(context), DensityUtils.dp(54))
                            // This start call takes no bitmap, unlike the other banner item views.
                            itemView.startEnterAnimation(bean, ScreenUtils.screenWidth(context), norviTraRoomInfoBean) {
                                if(it == 2){// 结束
                                    floatBannerViewDeque.poll()
                                    handlerMsg(FLOAT_BANNER_MSG, 100)
                                }
                            }
                            mBinding?.bannerContainer?.addView(itemView, params)
                        } else {
                            val itemView = LiveFloatingScreenView(context)
                            ImageLoader.loadBitmap(context, bean.bg_url) { bitmap ->
                                if (bitmap == null) {
                                    floatBannerViewDeque.poll()
                                    handlerMsg(FLOAT_BANNER_MSG, 100)
                                } else {
                                    val params = LayoutParams(ScreenUtils.screenWidth(context), DensityUtils.dp(52))
                                    itemView.startEnterAnimation(bean, bitmap, ScreenUtils.screenWidth(context), norviTraRoomInfoBean) {
                                        if (it == 1){
                                            // 点击
                                            bannerClick(bean)
                                        }else if ( it == 2){
                                            // 结束
                                            floatBannerViewDeque.poll()
                                            handlerMsg(FLOAT_BANNER_MSG, 100)
                                        }
                                    }
                                    mBinding?.bannerContainer?.addView(itemView, params)
                                }
                            }
                        }
                    }
                }
                // 进入直播间
                FLOAT_ENTER_MSG -> {
                    // Entry bars from the same sender are filtered out before they get here, so
                    // each queued bar belongs to a different member id.
                    if (!enterViewDeque.isEmpty()) {
                        mBinding?.enterRoomContainer?.removeAllViews()
                        val bean = enterViewDeque.peek()
                        val itemView = LiveFloatEnterRoomView(context)
                        ImageLoader.loadBitmap(context, bean.getSendMember()?.enter_bar?.static_url) { bitmap ->
                            if (bitmap == null) {
                                // 如果图片没有显示出来，则不展示
                                enterViewDeque.poll()
                                handlerMsg(FLOAT_ENTER_MSG, 100)
                            } else { //进房特效
                                itemView.startEnterAnimation(bean, bitmap, DensityUtils.dp(243), norviTraRoomInfoBean) {
                                    if (it == 1){
                                        // 点击
                                        onTopViewLiveListener?.onMemberClick(bean.getSendMember())
                                    }else if ( it == 2){
                                        // 结束
                                        enterViewDeque.poll()
                                        handlerMsg(FLOAT_ENTER_MSG, 100)
                                    }
                                }
                                mBinding?.enterRoomContainer?.addView(itemView)
                            }
                        }
                    }
                }
                // 送礼特效
                FLOAT_SEND_GIFT -> {
                    // The head stays in place for the whole flight sequence. Only
                    // UPDATE_FLY_DURATION or a failed icon load polls it.
                    if (!sendGiftDeque.isEmpty()) {
                        mBinding?.sendGiftContainer?.removeAllViews()
                        val bean = sendGiftDeque.peek()
                        ImageLoader.loadBitmap(context, bean.gift?.icon_url) { bitmap ->
                            if (bitmap == null) {
                                // 如果图片没有显示出来，则不展示
                                sendGiftDeque.poll()
                                // 延时
                                handlerMsg(FLOAT_SEND_GIFT, 100)
                            } else {
                                addSendGiftMessage(bean, bitmap)
                            }
                        }
                    }
                }
                // 送礼特效
                FLOAT_ENTER_SEND_GIFT -> {
                    if (!sendGiftV2Deque.isEmpty()) {
                        mBinding?.giftTopContainer?.removeAllViews()
                        val bean = sendGiftV2Deque.peek()
                        giftTop = GiftFloatSingleView(context)
                        ImageLoader.loadBitmap(context, bean.gift?.icon_url) { bitmap ->
                            if (bitmap == null) {
                                // 如果图片没有显示出来，则不展示
                                sendGiftV2Deque.poll()
                                // 延时
                                handlerMsg(FLOAT_ENTER_SEND_GIFT, 100)
                            } else {
                                // 送礼特效
                                val params = LayoutParams(ScreenUtils.screenWidth(context), DensityUtils.dp(54))
                                val giftAnimBean = getGiftAnimBean(bean)
                                // The trace may already have been set when the message was queued
                                // into an empty lane. It is set here again because a message
                                // queued behind others reaches the screen only now.
                                continuousTraceTop = bean.gift?.continuous_trace
                                giftTop?.startEnterAnimation(giftAnimBean, bitmap, DensityUtils.dp(243)) {
                                    if (it == 1) {
                                        // 点击
                                        onTopViewLiveListener?.onMemberClick(bean.getSendMember())
                                    } else if (it == 2) {
                                        continuousTraceTop = null
                                        // 结束
                                        sendGiftV2Deque.poll()
                                        handlerMsg(FLOAT_ENTER_SEND_GIFT, 100)
                                    }
                                }
                                try {
                                    (giftTop?.parent as? ViewGroup)?.removeView(giftTop)
                                    mBinding?.giftTopContainer?.addView(giftTop, params)
                                } catch (_: Exception) {

                                }
                            }
                        }
                    }
                }
                // 送礼特效
                FLOAT_ENTER_SEND_GIFT_V2 -> {
                    // Bottom gift-notice lane. A failed icon load drops the notice and retries the
                    // lane after 100 ms without touching continuousTraceBottom.
                    if (!sendGiftV3Deque.isEmpty()) {
                        mBinding?.giftBottomContainer?.removeAllViews()
                        val bean = sendGiftV3Deque.peek()
                        giftBottom = GiftFloatSingleView(context)
                        ImageLoader.loadBitmap(context, bean.gift?.icon_url) { bitmap ->
                            if (bitmap == null) {
                                // 如果图片没有显示出来，则不展示
                                sendGiftV3Deque.poll()
                                // 延时
                                handlerMsg(FLOAT_ENTER_SEND_GIFT_V2, 100)
                            } else {
                                // 送礼特效
                                val params = LayoutParams(ScreenUtils.screenWidth(context), DensityUtils.dp(54))
                                val giftAnimBean = getGiftAnimBean(bean)
                                continuousTraceBottom = bean.gift?.continuous_trace
                                giftBottom?.startEnterAnimation(giftAnimBean, bitmap, DensityUtils.dp(243)) {
                                    if (it == 1) {
                                        // 点击
                                        onTopViewLiveListener?.onMemberClick(bean.getSendMember())
                                    } else if (it == 2) {
                                        continuousTraceBottom = null
                                        // 结束
                                        sendGiftV3Deque.poll()
                                        handlerMsg(FLOAT_ENTER_SEND_GIFT_V2, 100)
                                    }
                                }
                                try {
                                    (giftBottom?.parent as? ViewGroup)?.removeView(giftBottom)
                                    mBinding?.giftBottomContainer?.addView(giftBottom, params)
                                } catch (_: Exception) {

                                }
                            }
                        }
                    }
                }
                // 大礼物表情特效
                FACE_GIFT -> {
                    if (!faceGiftDeque.isEmpty()) {
                        val gift = faceGiftDeque.peek()
                        showFaceGiftEffect(gift)
                        // destroy_face_delay goes straight to sendEmptyMessageDelayed, so it is
                        // read as milliseconds.
                        handleFaceGift(FACE_GIFT_END, gift.face?.destroy_face_delay ?: 5000)
                    } else {
                        destroyAllItem()
                    }
                }
                FACE_GIFT_END -> {
                    faceGiftDeque.poll()
                    handleFaceGift(FACE_GIFT, 0)
                }
                // A barrage item stays on screen until its own view reports END. The row then
                // advances after a further 100 ms.
                FLOAT_BARRAGE_TOP -> {
                    if (!barrageTopDeque.isEmpty()) {
                        mBinding?.barrageTopContainer?.removeAllViews()
                        val bean = barrageTopDeque.peek()
                        val itemView = GiftFloatBarrageView(context)
                        ImageLoader.loadBitmap(context, getBarrageIconUrl(bean)) { bitmap ->
                            if (bitmap == null) {
                                // 如果图片没有显示出来，则不展示
                                barrageTopDeque.poll()
                                // 延时
                                handlerMsg(FLOAT_BARRAGE_TOP, 100)
                            } else {
                                itemView.startEnterAnimation(bean, bitmap) {
                                    if (it == 1) {
                                        // 点击
                                        onTopViewLiveListener?.onMemberClick(bean.getSendMember())
                                    } else if (it == 2) {
                                        // 结束
                                        barrageTopDeque.poll()
                                        handlerMsg(FLOAT_BARRAGE_TOP, 100)
                                    }
                                }
                                try {
                                    (itemView.parent as? ViewGroup)?.removeView(itemView)
                                    mBinding?.barrageTopContainer?.addView(itemView)
                                } catch (_: Exception) {
                                }
                            }
                        }
                    }
                }
                FLOAT_BARRAGE_MIDDLE -> {
                    if (!barrageMiddleDeque.isEmpty()) {
                        mBinding?.barrageMiddleContainer?.removeAllViews()
                        val bean = barrageMiddleDeque.peek()
                        val itemView = GiftFloatBarrageView(context)
                        ImageLoader.loadBitmap(context, getBarrageIconUrl(bean)) { bitmap ->
                            if (bitmap == null) {
                                // 如果图片没有显示出来，则不展示
                                barrageMiddleDeque.poll()
                                // 延时
                                handlerMsg(FLOAT_BARRAGE_MIDDLE, 100)
                            } else {
                                itemView.startEnterAnimation(bean, bitmap) {
                                    if (it == 1) {
                                        // 点击
                                        onTopViewLiveListener?.onMemberClick(bean.getSendMember())
                                    } else if (it == 2) {
                                        // 结束
                                        barrageMiddleDeque.poll()
                                        handlerMsg(FLOAT_BARRAGE_MIDDLE, 100)
                                    }
                                }
                                try {
                                    (itemView.parent as? ViewGroup)?.removeView(itemView)
                                    mBinding?.barrageMiddleContainer?.addView(itemView)
                                } catch (_: Exception) {
                                }
                            }
                        }
                    }
                }
                FLOAT_BARRAGE_BOTTOM -> {
                    if (!barrageBottomDeque.isEmpty()) {
                        mBinding?.barrageBottomContainer?.removeAllViews()
                        val bean = barrageBottomDeque.peek()
                        val itemView = GiftFloatBarrageView(context)
                        ImageLoader.loadBitmap(context, getBarrageIconUrl(bean)) { bitmap ->
                            if (bitmap == null) {
                                // 如果图片没有显示出来，则不展示
                                barrageBottomDeque.poll()
                                // 延时
                                handlerMsg(FLOAT_BARRAGE_BOTTOM, 100)
                            } else {
                                itemView.startEnterAnimation(bean, bitmap) {
                                    if (it == 1) {
                                        // 点击
                                        onTopViewLiveListener?.onMemberClick(bean.getSendMember())
                                    } else if (it == 2) {
                                        // 结束
                                        barrageBottomDeque.poll()
                                        handlerMsg(FLOAT_BARRAGE_BOTTOM, 100)
                                    }
                                }
                                try {
                                    (itemView.parent as? ViewGroup)?.removeView(itemView)
                                    mBinding?.barrageBottomContainer?.addView(itemView)
                                } catch (_: Exception) {
                                }
                            }
                        }
                    }
                }
                // msgFly is null before any message has loaded, which reads as a count of 0 and
                // launches nothing.
                UPDATE_GIFT_COUNT -> {
                    val giftCount = msgFly?.giftCount ?: 0
                    EvbeRoHelper.logger.info(TAG, "UPDATE_GIFT_COUNT :: $giftCount")
                    if (giftCount > 0) {
                        showAnimFly(msgFly, bmpFly)
                        msgFly?.giftCount = (giftCount - 1)
                    }
                    if (giftCount > 1) {
                        handlerMsg(UPDATE_GIFT_COUNT, intervalFly)
                    }
                }
                UPDATE_FLY_DURATION -> {
                    // delayFly is zeroed after each extension, so a second extension happens only
                    // if another send is merged in the meantime.
                    if (delayFly == 0L) {
                        msgFly = null
                        bmpFly = null
                        sendGiftDeque.poll()
                        handlerMsg(FLOAT_SEND_GIFT, 100)
                    } else {
                        handlerMsg(UPDATE_FLY_DURATION, delayFly)
                        delayFly = 0
                    }
                }
            }
            true
        }
    }

    /**
     * Constructor that takes a default style attribute. It installs the same dispatch as the other
     * two constructors.
     */
    constructor(context: Context, attributeSet: AttributeSet, i: Int) : super(context, attributeSet, i) {
        mHandler = Handler(Looper.getMainLooper()) { msg ->
            when (msg.what) {
                // banner
                FLOAT_BANNER_MSG -> {
                    // Same banner loop: the head is polled only on a failed load or an END
                    // callback, so a banner whose view never reports END holds the lane.
                    if (!floatBannerViewDeque.isEmpty()) {
                        mBinding?.bannerContainer?.removeAllViews()
                        val bean = floatBannerViewDeque.peek()
                        if (bean == null) {
                            floatBannerViewDeque.poll()
                            handlerMsg(FLOAT_BANNER_MSG, 100)
                            return@Handler true
                        }
                        // 设置横幅间距
                        setBannerMargin(bean.getSmall_mete_type())
                        // 愿望横幅（SVGA）
                        if (bean.getSmall_mete_type() == "wish_svga") {
                            ImageLoader.loadBitmap(context, bean.icon_url) { bitmap ->
                                if (bitmap == null) {
                                    // 如果图片没有显示出来，则不展示
                                    floatBannerViewDeque.poll()
                                    handlerMsg(FLOAT_BANNER_MSG, 100)
                                } else {
                                    mBinding?.svgaWish?.visibility = VISIBLE
                                    mBinding?.svgaWish?.setmLoops(1)
                                    mBinding?.svgaWish?.showEffect("party_wish_finish.svga", "img_2191", bean.icon_url, BannerEffectListener(this))
                                }
                            }
                        } else if (bean.getSmall_mete_type() == "lucky_gift_award" || bean.getSmall_mete_type() == "game_reward") {
                            // 幸运礼物、游戏大奖
                            val itemView = LiveFloatingScreenWinView(context)
                            ImageLoader.loadBitmap(context, if (StringUtils.isEmpty(bean.game?.fish_icon)) bean.icon_url else bean.game?.fish_icon) { bitmap ->
                                if (bitmap == null) {
                                    floatBannerViewDeque.poll()
                                    handlerMsg(FLOAT_BANNER_MSG, 100)
                                } else {
                                    val params = LayoutParams(ScreenUtils.screenWidth(context), ScreenUtils.screenWidth(context))
                                    itemView.startEnterAnimation(bean, bitmap, ScreenUtils.screenWidth(context), norviTraRoomInfoBean) {
                                        if (it == 1){
                                            // 点击
                                            bannerClick(bean)
                                        }else if ( it == 2){
                                            // 结束
                                            floatBannerViewDeque.poll()
                                            handlerMsg(FLOAT_BANNER_MSG, 100)
                                        }
                                    }
                                    mBinding?.bannerContainer?.addView(itemView, params)
                                }
                            }
                        } else if (bean.getSmall_mete_type() == "big_wealth_gift") {
                            // 大礼物
                            val itemView = LiveFloatingBigGiftView(context)
                            ImageLoader.loadBitmap(context, bean.icon_url) { bitmap ->
                                if (bitmap == null) {
                                    floatBannerViewDeque.poll()
                                    handlerMsg(FLOAT_BANNER_MSG, 100)
                                } else {
                                    val params = LayoutParams(ScreenUtils.screenWidth(context), DensityUtils.dp(66))
                                    itemView.startEnterAnimation(bean, bitmap, ScreenUtils.screenWidth(context), norviTraRoomInfoBean) {
                                        if (it == 1){
                                            // 点击
                                            bannerClick(bean)
                                        }else if ( it == 2){
                                            // 结束
                                            floatBannerViewDeque.poll()
                                            handlerMsg(FLOAT_BANNER_MSG, 100)
                                        }
                                    }
                                    mBinding?.bannerContainer?.addView(itemView, params)
                                }
                            }
                        } else if (bean.getSmall_mete_type() == "ranking_change") {
                            // 排行榜变化
                            val itemView = LiveFloatingRankingChangeView(context)
                            ImageLoader.loadBitmap(context, bean.bg_url) { bitmap ->
                                if (bitmap == null) {
                                    floatBannerViewDeque.poll()
                                    handlerMsg(FLOAT_BANNER_MSG, 100)
                                } else {
                                    val params = LayoutParams(ScreenUtils.screenWidth(context), ScreenUtils.screenWidth(context))
                                    itemView.startEnterAnimation(bean, bitmap, ScreenUtils.screenWidth(context), norviTraRoomInfoBean) {
                                        if (it == 1){
                                            // 点击
                                            bannerClick(bean)
                                        }else if ( it == 2){
                                            // 结束
                                            floatBannerViewDeque.poll()
                                            handlerMsg(FLOAT_BANNER_MSG, 100)
                                        }
                                    }
                                    mBinding?.bannerContainer?.addView(itemView, params)
                                }
                            }
                        } else if (bean.getSmall_mete_type() == "week_box_open") {
                            // 周星礼物
                            val itemView = LiveFloatingWeekBoxView(context)
                            ImageLoader.loadBitmap(context, bean.bg_url) { bitmap ->
                                if (bitmap == null) {
                                    floatBannerViewDeque.poll()
                                    handlerMsg(FLOAT_BANNER_MSG, 100)
                                } else {
                                    val params = LayoutParams(ScreenUtils.screenWidth(context), ScreenUtils.screenWidth(context))
                                    itemView.startEnterAnimation(bean, bitmap, ScreenUtils.screenWidth(context), norviTraRoomInfoBean) {
                                        if (it == 1){
                                            // 点击
                                            bannerClick(bean)
                                        }else if ( it == 2){
                                            // 结束
                                            floatBannerViewDeque.poll()
                                            handlerMsg(FLOAT_BANNER_MSG, 100)
                                        }
                                    }
                                    mBinding?.bannerContainer?.addView(itemView, params)
                                }
                            }
                        } else if (bean.getSmall_mete_type() == "sweetie" || bean.getSmall_mete_type() == "chum") {
                            addCpBanner(bean)
                        } else if (bean.getSmall_mete_type() == "consume_online_change" || bean.getSmall_mete_type() == "consume_week_change") {
                            // 消费榜变化
                            val itemView = LiveFloatingConsumeChangeView(context)
                            // 54dp high, the same height as the gift-notice items.
                            val params = LayoutParams(ScreenUtils.screenWidth(context), DensityUtils.dp(54))
                            itemView.startEnterAnimation(bean, ScreenUtils.screenWidth(context), norviTraRoomInfoBean) {
                                if(it == 2){// 结束
                                    floatBannerViewDeque.poll()
                                    handlerMsg(FLOAT_BANNER_MSG, 100)
                                }

                            }
                            mBinding?.bannerContainer?.addView(itemView, params)
                        }else {
                            val itemView = LiveFloatingScreenView(context)
                            ImageLoader.loadBitmap(context, bean.bg_url) { bitmap ->
                                if (bitmap == null) {
                                    floatBannerViewDeque.poll()
                                    handlerMsg(FLOAT_BANNER_MSG, 100)
                                } else {
                                    val params = LayoutParams(ScreenUtils.screenWidth(context), DensityUtils.dp(52))
                                    itemView.startEnterAnimation(bean, bitmap, ScreenUtils.screenWidth(context), norviTraRoomInfoBean) {
                                        if (it == 1){
                                            // 点击
                                            bannerClick(bean)
                                        }else if ( it == 2){
                                            // 结束
                                            floatBannerViewDeque.poll()
                                            handlerMsg(FLOAT_BANNER_MSG, 100)
                                        }
                                    }
                                    mBinding?.bannerContainer?.addView(itemView, params)
                                }
                            }
                        }
                    }
                }
                // 进入直播间
                FLOAT_ENTER_MSG -> {
                    if (!enterViewDeque.isEmpty()) {
                        mBinding?.enterRoomContainer?.removeAllViews()
                        val bean = enterViewDeque.peek()
                        val itemView = LiveFloatEnterRoomView(context)
                        // A tap on the entry bar reports the entering member to onMemberClick.
                        ImageLoader.loadBitmap(context, bean.getSendMember()?.enter_bar?.static_url) { bitmap ->
                            if (bitmap == null) {
                                // 如果图片没有显示出来，则不展示
                                enterViewDeque.poll()
                                handlerMsg(FLOAT_ENTER_MSG, 100)
                            } else { //进房特效
                                itemView.startEnterAnimation(bean, bitmap, DensityUtils.dp(243), norviTraRoomInfoBean) {
                                    if (it == 1){
                                        // 点击
                                        onTopViewLiveListener?.onMemberClick(bean.getSendMember())
                                    }else if ( it == 2){
                                        // 结束
                                        enterViewDeque.poll()
                                        handlerMsg(FLOAT_ENTER_MSG, 100)
                                    }
                                }
                                mBinding?.enterRoomContainer?.addView(itemView)
                            }
                        }
                    }
                }
                // 送礼特效
                FLOAT_SEND_GIFT -> {
                    // Icon load for the send-gift head. On success, addSendGiftMessage overwrites
                    // msgFly and bmpFly with this message and its icon.
                    if (!sendGiftDeque.isEmpty()) {
                        mBinding?.sendGiftContainer?.removeAllViews()
                        val bean = sendGiftDeque.peek()
                        ImageLoader.loadBitmap(context, bean.gift?.icon_url) { bitmap ->
                            if (bitmap == null) {
                                // 如果图片没有显示出来，则不展示
                                sendGiftDeque.poll()
                                // 延时
                                handlerMsg(FLOAT_SEND_GIFT, 100)
                            } else {
                                addSendGiftMessage(bean, bitmap)
                            }
                        }
                    }
                }
                // 送礼特效
                FLOAT_ENTER_SEND_GIFT -> {
                    if (!sendGiftV2Deque.isEmpty()) {
                        mBinding?.giftTopContainer?.removeAllViews()
                        val bean = sendGiftV2Deque.peek()
                        giftTop = GiftFloatSingleView(context)
                        ImageLoader.loadBitmap(context, bean.gift?.icon_url) { bitmap ->
                            if (bitmap == null) {
                                // 如果图片没有显示出来，则不展示
                                sendGiftV2Deque.poll()
                                // 延时
                                handlerMsg(FLOAT_ENTER_SEND_GIFT, 100)
                            } else {
                                // 送礼特效
                                val params = LayoutParams(ScreenUtils.screenWidth(context), DensityUtils.dp(54))
                                val giftAnimBean = getGiftAnimBean(bean)
                                continuousTraceTop = bean.gift?.continuous_trace
                                // 243dp is the width argument handed to the gift-notice animation.
                                // The container params give the full screen width.
                                giftTop?.startEnterAnimation(giftAnimBean, bitmap, DensityUtils.dp(243)) {
                                    if (it == 1) {
                                        // 点击
                                        onTopViewLiveListener?.onMemberClick(bean.getSendMember())
                                    } else if (it == 2) {
                                        continuousTraceTop = null
                                        // 结束
                                        sendGiftV2Deque.poll()
                                        handlerMsg(FLOAT_ENTER_SEND_GIFT, 100)
                                    }
                                }
                                try {
                                    (giftTop?.parent as? ViewGroup)?.removeView(giftTop)
                                    mBinding?.giftTopContainer?.addView(giftTop, params)
                                } catch (_: Exception) {

                                }
                            }
                        }
                    }
                }
                // 送礼特效
                FLOAT_ENTER_SEND_GIFT_V2 -> {
                    if (!sendGiftV3Deque.isEmpty()) {
                        mBinding?.giftBottomContainer?.removeAllViews()
                        val bean = sendGiftV3Deque.peek()
                        giftBottom = GiftFloatSingleView(context)
                        ImageLoader.loadBitmap(context, bean.gift?.icon_url) { bitmap ->
                            if (bitmap == null) {
                                // 如果图片没有显示出来，则不展示
                                sendGiftV3Deque.poll()
                                // 延时
                                handlerMsg(FLOAT_ENTER_SEND_GIFT_V2, 100)
                            } else {
                                // 送礼特效
                                val params = LayoutParams(ScreenUtils.screenWidth(context), DensityUtils.dp(54))
                                val giftAnimBean = getGiftAnimBean(bean)
                                continuousTraceBottom = bean.gift?.continuous_trace
                                giftBottom?.startEnterAnimation(giftAnimBean, bitmap, DensityUtils.dp(243)) {
                                    if (it == 1) {
                                        // 点击
                                        onTopViewLiveListener?.onMemberClick(bean.getSendMember())
                                    } else if (it == 2) {
                                        continuousTraceBottom = null
                                        // 结束
                                        sendGiftV3Deque.poll()
                                        handlerMsg(FLOAT_ENTER_SEND_GIFT_V2, 100)
                                    }
                                }
                                try {
                                    (giftBottom?.parent as? ViewGroup)?.removeView(giftBottom)
                                    mBinding?.giftBottomContainer?.addView(giftBottom, params)
                                } catch (_: Exception) {

                                }
                            }
                        }
                    }
                }
                // 大礼物表情特效
                FACE_GIFT -> {
                    if (!faceGiftDeque.isEmpty()) {
                        val gift = faceGiftDeque.peek()
                        showFaceGiftEffect(gift)
                        // The end of this gift's display is scheduled as a separate message rather
                        // than driven by an SVGA callback.
                        handleFaceGift(FACE_GIFT_END, gift.face?.destroy_face_delay ?: 5000)
                    } else {
                        destroyAllItem()
                    }
                }
                FACE_GIFT_END -> {
                    faceGiftDeque.poll()
                    // Zero delay shows the next face gift straight away. showFaceGiftEffect alone
                    // decides whether the cache is cleared first.
                    handleFaceGift(FACE_GIFT, 0)
                }
                FLOAT_BARRAGE_TOP -> {
                    if (!barrageTopDeque.isEmpty()) {
                        mBinding?.barrageTopContainer?.removeAllViews()
                        val bean = barrageTopDeque.peek()
                        val itemView = GiftFloatBarrageView(context)
                        ImageLoader.loadBitmap(context, getBarrageIconUrl(bean)) { bitmap ->
                            if (bitmap == null) {
                                // 如果图片没有显示出来，则不展示
                                barrageTopDeque.poll()
                                // 延时
                                handlerMsg(FLOAT_BARRAGE_TOP, 100)
                            } else {
                                itemView.startEnterAnimation(bean, bitmap) {
                                    if (it == 1) {
                                        // 点击
                                        onTopViewLiveListener?.onMemberClick(bean.getSendMember())
                                    } else if (it == 2) {
                                        // 结束
                                        barrageTopDeque.poll()
                                        handlerMsg(FLOAT_BARRAGE_TOP, 100)
                                    }
                                }
                                try {
                                    (itemView.parent as? ViewGroup)?.removeView(itemView)
                                    mBinding?.barrageTopContainer?.addView(itemView)
                                } catch (_: Exception) {
                                }
                            }
                        }
                    }
                }
                FLOAT_BARRAGE_MIDDLE -> {
                    if (!barrageMiddleDeque.isEmpty()) {
                        mBinding?.barrageMiddleContainer?.removeAllViews()
                        val bean = barrageMiddleDeque.peek()
                        val itemView = GiftFloatBarrageView(context)
                        ImageLoader.loadBitmap(context, getBarrageIconUrl(bean)) { bitmap ->
                            if (bitmap == null) {
                                // 如果图片没有显示出来，则不展示
                                barrageMiddleDeque.poll()
                                // 延时
                                handlerMsg(FLOAT_BARRAGE_MIDDLE, 100)
                            } else {
                                itemView.startEnterAnimation(bean, bitmap) {
                                    if (it == 1) {
                                        // 点击
                                        onTopViewLiveListener?.onMemberClick(bean.getSendMember())
                                    } else if (it == 2) {
                                        // 结束
                                        barrageMiddleDeque.poll()
                                        handlerMsg(FLOAT_BARRAGE_MIDDLE, 100)
                                    }
                                }
                                try {
                                    (itemView.parent as? ViewGroup)?.removeView(itemView)
                                    mBinding?.barrageMiddleContainer?.addView(itemView)
                                } catch (_: Exception) {
                                }
                            }
                        }
                    }
                }
                FLOAT_BARRAGE_BOTTOM -> {
                    if (!barrageBottomDeque.isEmpty()) {
                        mBinding?.barrageBottomContainer?.removeAllViews()
                        val bean = barrageBottomDeque.peek()
                        val itemView = GiftFloatBarrageView(context)
                        ImageLoader.loadBitmap(context, getBarrageIconUrl(bean)) { bitmap ->
                            if (bitmap == null) {
                                // 如果图片没有显示出来，则不展示
                                barrageBottomDeque.poll()
                                // 延时
                                handlerMsg(FLOAT_BARRAGE_BOTTOM, 100)
                            } else {
                                itemView.startEnterAnimation(bean, bitmap) {
                                    if (it == 1) {
                                        // 点击
                                        onTopViewLiveListener?.onMemberClick(bean.getSendMember())
                                    } else if (it == 2) {
                                        // 结束
                                        barrageBottomDeque.poll()
                                        handlerMsg(FLOAT_BARRAGE_BOTTOM, 100)
                                    }
                                }
                                try {
                                    (itemView.parent as? ViewGroup)?.removeView(itemView)
                                    mBinding?.barrageBottomContainer?.addView(itemView)
                                } catch (_: Exception) {
                                }
                            }
                        }
                    }
                }
                UPDATE_GIFT_COUNT -> {
                    val giftCount = msgFly?.giftCount ?: 0
                    // Logs the count read before this tick's decrement.
                    EvbeRoHelper.logger.info(TAG, "UPDATE_GIFT_COUNT :: $giftCount")
                    if (giftCount > 0) {
                        showAnimFly(msgFly, bmpFly)
                        msgFly?.giftCount = (giftCount - 1)
                    }
                    if (giftCount > 1) {
                        handlerMsg(UPDATE_GIFT_COUNT, intervalFly)
                    }
                }
                UPDATE_FLY_DURATION -> {
                    if (delayFly == 0L) {
                        msgFly = null
                        bmpFly = null
                        sendGiftDeque.poll()
                        handlerMsg(FLOAT_SEND_GIFT, 100)
                    } else {
                        // Reposting before zeroing keeps the extension: the message carries the
                        // old delayFly, and the next run sees 0 unless another merge arrived.
                        handlerMsg(UPDATE_FLY_DURATION, delayFly)
                        delayFly = 0
                    }
                }
            }
            true
        }
    }

    /**
     * Ends a wish_svga banner. After a successful effect it keeps the banner for 5000 ms, then
     * drops the head, hides and stops svgaWish and posts the next banner. On error it does the
     * same through runDelayedOnMain with no explicit delay, but without stopEffect.
     */
    class BannerEffectListener(private val view: LiveFloatParentView) : UiKitSVGAImageView.EffectListener {
        override fun onSuccess(v: UiKitSVGAImageView) {
            // Runs on the main thread, as required for touching svgaWish and posting to mHandler
            // in the same step.
            MainThread.runDelayedOnMain(5000) {
                view.floatBannerViewDeque.poll()
                view.mBinding?.svgaWish?.visibility = GONE
                view.mBinding?.svgaWish?.stopEffect()
                view.handlerMsg(FLOAT_BANNER_MSG, 100)
            }
        }

        override fun onError() {
            MainThread.runDelayedOnMain {
                view.floatBannerViewDeque.poll()
                view.mBinding?.svgaWish?.visibility = GONE
                view.handlerMsg(FLOAT_BANNER_MSG, 100)
            }
        }
    }

    /**
     * Queues a banner. A push into an empty deque starts the loop; otherwise the running loop
     * reaches it later. week_box_open banners are dropped in live-room mode, and when others wait
     * they go second through insertQueue. Example: a queue of [A showing, B, C] plus week box W
     * becomes [A, W, B, C].
     */
    fun addBannerMessage(bean: NorviTraChatMsgBean?) {
        if (bean == null) return
        if (EvbeRoHelper.isLiveRoomMode(norviTraRoomInfoBean?.mode)) {
            if (bean.getSmall_mete_type() == "week_box_open") {
                return
            }
        }
        // Empty means no banner is showing, so this message is what starts the loop. Posting while
        // a banner shows would start a second cycle on the same deque.
        if (floatBannerViewDeque.isEmpty()) {
            floatBannerViewDeque.offer(bean)
            mHandler.sendEmptyMessage(FLOAT_BANNER_MSG)
        } else {
            if (bean.getSmall_mete_type() == "week_box_open") {
                insertQueue(floatBannerViewDeque, bean)
            } else {
                floatBannerViewDeque.offer(bean)
            }
        }
    }

    /**
     * Spreads barrage messages over three rows. Idle rows are filled first, in top, middle, bottom
     * order, and each such push starts that row's loop. With all rows busy, the message joins the
     * shortest row, whose running loop reaches it.
     */
    fun addBarrage(bean: NorviTraChatMsgBean?) {
        if (bean == null) return
        if (barrageTopDeque.isEmpty()) {
            barrageTopDeque.offer(bean)
            mHandler.sendEmptyMessage(FLOAT_BARRAGE_TOP)
        } else if (barrageMiddleDeque.isEmpty()) {
            barrageMiddleDeque.offer(bean)
            mHandler.sendEmptyMessage(FLOAT_BARRAGE_MIDDLE)
        } else if (barrageBottomDeque.isEmpty()) {
            barrageBottomDeque.offer(bean)
            mHandler.sendEmptyMessage(FLOAT_BARRAGE_BOTTOM)
        } else {
            val countTop = barrageTopDeque.size
            val countMiddle = barrageMiddleDeque.size
            val countBottom = barrageBottomDeque.size
            // Smallest of the three sizes. Ties go to top, then middle. Example: sizes 3, 2, 2
            // pick middle; sizes 2, 3, 1 pick bottom.
            val min = countTop.coerceAtMost(countMiddle).coerceAtMost(countBottom)
            if (min == countTop) {
                barrageTopDeque.offer(bean)
            } else if (min == countMiddle) {
                barrageMiddleDeque.offer(bean)
            } else {
                barrageBottomDeque.offer(bean)
            }
        }
    }

    /**
     * Routes a gift notice. It may queue a face effect for the receiver, and merges combo sends
     * into a notice already shown or queued for the same continuous_trace. Otherwise it creates a
     * new notice in one of two lanes.
     */
    fun addEnterGiftMessage(bean: NorviTraChatMsgBean?) {
        if (bean == null) return
        // 当前成员收到的表情礼物
        if (bean.getAcceptMember()?.id == UserManager.getInstance().getMember().id) {
            val gift = bean.gift
            if (gift != null && gift.face != null) {
                setFaceGiftDeque(gift)
            }
        }
        if (bean.gift?.continuous_trace != null) {
            // The combo is on screen in the top lane: after 100 ms the view receives the new
            // continuous_num through updateAnimDuration, and the message is not queued.
            if (bean.gift?.continuous_trace == continuousTraceTop && sendGiftV2Deque.peek()?.gift?.continuous_trace == continuousTraceTop) {
                MainThread.runDelayedOnMain(100) {
                    val giftCount = bean.gift?.continuous_num?.toInt()
                    if (giftCount != null && giftCount > 0) {
                        giftTop?.updateAnimDuration(Pair(giftCount, 0))
                    }
                }
                return
            } else if (bean.gift?.continuous_trace == continuousTraceBottom && sendGiftV3Deque.peek()?.gift?.continuous_trace == continuousTraceBottom) {
                MainThread.runDelayedOnMain(100) {
                    val giftCount = bean.gift?.continuous_num?.toInt()
                    if (giftCount != null && giftCount > 0) {
                        giftBottom?.updateAnimDuration(Pair(giftCount, 0))
                    }
                }
                return
            }
            // The combo is waiting in a lane: its count joins that queued bean's giftCountDeque.
            // forEach is inline, so return leaves addEnterGiftMessage.
            sendGiftV2Deque.forEach {
                if (bean.gift?.continuous_trace == it.gift?.continuous_trace) {
                    val giftCount = bean.gift?.continuous_num?.toInt()
                    if (giftCount != null) {
                        it.getGiftCountDeque()?.offer(Pair(giftCount, null))
                    }
                    return
                }
            }
            sendGiftV3Deque.forEach {
                if (bean.gift?.continuous_trace == it.gift?.continuous_trace) {
                    val giftCount = bean.gift?.continuous_num?.toInt()
                    if (giftCount != null) {
                        it.getGiftCountDeque()?.offer(Pair(giftCount, null))
                    }
                    return
                }
            }
        }
        // A new notice gets its own count deque, seeded with continuous_num when it parses.
        // getGiftAnimBean hands the deque on to the view.
        bean.setGiftCountDeque(ConcurrentLinkedDeque())
        bean.gift?.continuous_num?.toInt()?.let {
            bean.getGiftCountDeque()?.offer(Pair(it, null))
        }
        // Routing: an empty lane first, top before bottom, then the shorter lane, with ties going
        // to top. Example: sizes 2 and 2 go top; sizes 3 and 2 go bottom.
        if (sendGiftV2Deque.isEmpty()) {
            sendGiftV2Deque.offer(bean)
            continuousTraceTop = bean.gift?.continuous_trace
            mHandler.sendEmptyMessage(FLOAT_ENTER_SEND_GIFT)
        } else if (sendGiftV3Deque.isEmpty()) {
            sendGiftV3Deque.offer(bean)
            continuousTraceBottom = bean.gift?.continuous_trace
            mHandler.sendEmptyMessage(FLOAT_ENTER_SEND_GIFT_V2)
        } else if (sendGiftV2Deque.size <= sendGiftV3Deque.size) {
            sendGiftV2Deque.offer(bean)
        } else {
            sendGiftV3Deque.offer(bean)
        }
    }

    /**
     * Queues an entry bar only when the sender has an enter_bar with a static_url. A sender
     * already in the queue, including the bar on screen, is not queued again.
     */
    fun addEnterRoomMessage(bean: NorviTraChatMsgBean?) {
        if (bean == null) return
        if (bean.getSendMember()?.enter_bar == null) return
        if (bean.getSendMember()?.enter_bar?.static_url == null) return
        if (enterViewDeque.isEmpty()) {
            enterViewDeque.offer(bean)
            mHandler.sendEmptyMessage(FLOAT_ENTER_MSG)
        } else {
            // Compares member ids across the whole deque. Two senders whose ids are both null
            // count as the same member.
            var isOtherMember = true
            for (msg in enterViewDeque) {
                if (msg.getSendMember()?.id == bean.getSendMember()?.id) {
                    isOtherMember = false
                }
            }
            if (isOtherMember) {
                enterViewDeque.offer(bean)
            }
        }
    }

    /**
     * Removes the messages and callbacks queued on mHandler and empties the lane deques. The views
     * on screen and running animations are left as they are.
     */
    fun destroyView() {
        EvbeRoHelper.logger.info(TAG, "destroyView ::")
        floatBannerViewDeque.clear()
        enterViewDeque.clear()
        sendGiftDeque.clear()
        sendGiftV2Deque.clear()
        sendGiftV3Deque.clear()
        barrageTopDeque.clear()
        barrageMiddleDeque.clear()
        barrageBottomDeque.clear()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Stores the view whose window position starts flights from senders without a seat. Passing
     * null leaves flights to compute their start from zeros.
     */
    fun getGiftView(ivGift: ImageView?) {
        this.ivGift = ivGift
    }

    /**
     * Entry point for gift flights. It stores the room info, skips live-room mode, then either
     * merges a combo send into the flying message, adds its count to a queued message with the
     * same trace, or queues it as a new message.
     */
    fun handleSendGiftMessage(norviTraRoomInfoBean: NorviTraRoomInfoBean?, msgFly: NorviTraChatMsgBean?) {
        // Room info is stored even when it is null, unlike initView, which ignores null.
        this.norviTraRoomInfoBean = norviTraRoomInfoBean
        if (EvbeRoHelper.isLiveRoomMode(norviTraRoomInfoBean?.mode)) {
            return
        }
        if (msgFly == null) return
        // giftCount is the number of flights this message will launch: gift.count, or 1 when that
        // is absent.
        msgFly.giftCount = msgFly.gift?.count ?: 1
        // Merge only into the message that is the head right now. After UPDATE_FLY_DURATION clears
        // msgFly, the next send of the same combo falls to the queued-message branch instead.
        if (msgFly.gift?.continuous_trace != null
                && msgFly.gift?.continuous_trace == this.msgFly?.gift?.continuous_trace
                && this.msgFly === sendGiftDeque.peek()) {
            // Example: a merged send of 5 at intervalFly 200 adds 1000 ms to delayFly and 5
            // flights to the remaining count.
            delayFly += (intervalFly * (msgFly.gift?.count ?: 1))
            this.msgFly?.apply {
                giftCount?.let {
                    this.giftCount = it + (msgFly.gift?.count ?: 1)
                    // Dropping the pending tick before posting a new one keeps a single
                    // UPDATE_GIFT_COUNT chain. Each tick reschedules itself, so without this every
                    // merged send would start another chain and flights would overlap.
                    // Before the icon has loaded, addSendGiftMessage starts the chain instead.
                    if (bmpFly != null) {
                        mHandler.removeMessages(UPDATE_GIFT_COUNT)
                        handlerMsg(UPDATE_GIFT_COUNT, 0)
                    }
                }
            }
            EvbeRoHelper.logger.info(TAG, "handleSendGiftMessage :: delayFly=$delayFly" + " count=${this.msgFly?.giftCount}")
        } else {
            // Adds the count to a queued message with the same trace instead of queuing a second
            // message. forEach is inline, so return exits the method.
            if (msgFly.gift?.continuous_trace != null) {
                // 同一连送已在队列中，只累加数量
                sendGiftDeque.forEach {
                    if (msgFly.gift?.continuous_trace == it.gift?.continuous_trace) {
                        it.giftCount?.let { giftCount -> it.giftCount = giftCount + (msgFly.gift?.count ?: 1) }
                        return
                    }
                }
            }
            // Only a push into an empty lane posts FLOAT_SEND_GIFT and sets msgFly early, which
            // lets a quick follow-up send merge into it before its icon loads.
            if (sendGiftDeque.isEmpty()) {
                sendGiftDeque.offer(msgFly)
                this.msgFly = msgFly
                mHandler.sendEmptyMessageDelayed(FLOAT_SEND_GIFT, 100)
            } else {
                sendGiftDeque.offer(msgFly)
            }
        }
    }

    /**
     * Sets the room info used for mode checks, click routing and seat lookup. A null argument
     * keeps the previous value.
     */
    fun initView(norviTraRoomInfoBean: NorviTraRoomInfoBean?) {
        if (norviTraRoomInfoBean == null) return
        this.norviTraRoomInfoBean = norviTraRoomInfoBean
    }

    /**
     * 点击的相关view回调
     */
    fun setOnFloatLiveListener(onTopViewLiveListener: OnTopViewLiveListener) {
        this.onTopViewLiveListener = onTopViewLiveListener
    }

    /**
     * Stores the seat list used to locate seat views by index for flight start and end points.
     */
    fun setSeatView(rvSeat: RecyclerView?) {
        this.rvSeat = rvSeat
    }

    /**
     * Starts flying a loaded message. It sets the shared flight state, picks the interval,
     * schedules the lane's release and launches the first flight at once.
     */
    private fun addSendGiftMessage(msgFly: NorviTraChatMsgBean, bmpFly: Bitmap) {
        this.msgFly = msgFly
        this.bmpFly = bmpFly
        delayFly = 0
        val count = msgFly.gift?.count
        // A null count or one below 50 gives 200 ms; 50 to 99 gives 100 ms; 100 and above, below
        // Int.MAX_VALUE, gives 50 ms.
        intervalFly = if (count in 100 until Int.MAX_VALUE) {
            50
        } else if (count in 50 until 100) {
            100
        } else {
            200
        }
        // The hold is 2100 ms plus one interval per flight still due, computed as Long because
        // intervalFly is Long. Example: count 10 gives 2100 + 10 × 200 = 4100 ms; count 120 gives
        // 2100 + 120 × 50 = 8100 ms.
        handlerMsg(UPDATE_FLY_DURATION, 2100 + (msgFly.giftCount ?: 1) * intervalFly)
        // Zero delay launches the first flight straight away. Later flights follow at intervalFly
        // from the tick itself.
        handlerMsg(UPDATE_GIFT_COUNT, 0)
    }

    /** CP 飞屏: the couple's fly-in banner, drawn from its own background (no image to load). */
    private fun addCpBanner(bean: NorviTraChatMsgBean) {
        val itemView = LiveFloatingScreenCpView(context)
        val params = LayoutParams(ScreenUtils.screenWidth(context), DensityUtils.dp(48))
        // Callback codes as in the image banners: 1 routes through bannerClick, and 2 drops the
        // head and schedules the next banner.
        itemView.startEnterAnimation(bean, ScreenUtils.screenWidth(context), norviTraRoomInfoBean) {
            if (it == 1) {
                // 点击
                bannerClick(bean)
            } else if (it == 2) {
                // 结束
                floatBannerViewDeque.poll()
                handlerMsg(FLOAT_BANNER_MSG, 100)
            }
        }
        mBinding?.bannerContainer?.addView(itemView, params)
    }

    /**
     * Resolves a banner tap. Nothing happens in live-room mode. A banner for this room can open
     * only its game. A banner for another room opens that room, with its game, through
     * onLiveRoomClick. Otherwise the game alone is opened when present.
     */
    private fun bannerClick(bean: NorviTraChatMsgBean) {
        if (EvbeRoHelper.isLiveRoomMode(norviTraRoomInfoBean?.mode)) {
            return
        }
        // Equal live_id, including both being null, means the banner belongs to this room.
        if (norviTraRoomInfoBean?.live_id == bean.live_room?.live_id) {
            if (bean.game != null) {
                // 跳转当前直播间游戏
                onTopViewLiveListener?.onGameClick(bean.game)
            }
        } else if (bean.live_room != null && onTopViewLiveListener != null) {
            // bizType is 9 only for lucky_gift_award and 5 for every other type.
            val bizType = if (bean.getSmall_mete_type() == "lucky_gift_award"){
                9  // 幸运礼物
            }else{
                5
            }
            onTopViewLiveListener?.onLiveRoomClick(
                true,
                bizType,
                PartyInfo().apply {
                    live_id = bean.live_room?.live_id
                    room_id = bean.live_room?.room_id
                    mode = bean.live_room?.mode
                    source = 3 // 浮层
                    page = "floating_element"
                }, bean.game
            )
        } else if (bean.game != null) {
            // 跳转游戏
            onTopViewLiveListener?.onGameClick(bean.game)
        }
    }

    /**
     * Posts an empty message with the given code to mHandler after delay ms. It is public so that
     * BannerEffectListener can schedule the banner loop.
     */
    fun handlerMsg(what: Int, delay: Long) {
        mHandler.sendEmptyMessageDelayed(what, delay)
    }

    /**
     * Same posting as handlerMsg, used by the face-gift cycle.
     */
    private fun handleFaceGift(what: Int, delay: Long) {
        mHandler.sendEmptyMessageDelayed(what, delay)
    }

    /**
     * Clears every cached SVGA and resets faceGiftId to 0, so the next face gift is loaded without
     * another clear.
     */
    private fun destroyAllItem() {
        SvgaCache.getInstance().clear()
        faceGiftId = 0
    }

    /**
     * Chooses the barrage icon by meta type. For normal and plane barrage, the order is
     * game.fish_icon, then gift.icon_url, then game.icon_url. Week-box barrage uses the message
     * icon, and show-message barrage uses the sender's avatar. Other meta types return the
     * starting value unchanged.
     */
    private fun getBarrageIconUrl(bean: NorviTraChatMsgBean?): String? {
        var iconUrl: String? = ""
        when (bean?.getMeta_type()) {
            "barrage_normal", "barrage_plane" -> {
                if (!StringUtils.isEmpty(bean?.game?.fish_icon)) {
                    iconUrl = bean?.game?.fish_icon
                } else if (!StringUtils.isEmpty(bean?.gift?.icon_url)) {
                    iconUrl = bean?.gift?.icon_url
                } else {
                    iconUrl = bean?.game?.icon_url
                }
            }
            "barrage_week_box" -> {
                iconUrl = bean?.getIcon_url()
            }

            "barrage_show_msg" -> {
                iconUrl = bean?.getSendMember()?.avatar
            }
        }
        return iconUrl
    }

    /**
     * Builds the animation bean for a gift-notice view from the message's gift, receiver, sender,
     * count deque and live members.
     */
    private fun getGiftAnimBean(bean: NorviTraChatMsgBean): GiftEnterAnimBean {
        val giftAnimBean = GiftEnterAnimBean()
        giftAnimBean.setGift(bean.gift)
        giftAnimBean.setAcceptMember(bean.getAcceptMember())
        giftAnimBean.setSendMember(bean.getSendMember())
        giftAnimBean.setGiftCountDeque(bean.getGiftCountDeque())
        giftAnimBean.setLiveMembers(bean.getLive_members())
        return giftAnimBean
    }

    /**
     * Places bean second, right after the head that is on screen, by taking the head off and
     * pushing both back onto the front. Example: [A, B] becomes [A, bean, B]. An empty deque just
     * receives bean.
     */
    private fun insertQueue(
        deque: ConcurrentLinkedDeque<NorviTraChatMsgBean>,
        bean: NorviTraChatMsgBean
    ) {
        val peekBean = deque.peek()
        if (peekBean != null) {
            deque.poll()
            deque.offerFirst(bean)
            deque.offerFirst(peekBean)
        } else {
            deque.offer(bean)
        }
    }

    /**
     * Sets the banner container's top margin: 40dp for ranking_change, game_reward and
     * lucky_gift_award, and 65dp for every other type, including null.
     */
    private fun setBannerMargin(s: String?) {
        if (s != null && (s == "ranking_change" || s == "game_reward" || s == "lucky_gift_award")) {
            (mBinding?.bannerContainer?.layoutParams as? MarginLayoutParams)?.topMargin = DensityUtils.dp(40)
        } else {
            (mBinding?.bannerContainer?.layoutParams as? MarginLayoutParams)?.topMargin = DensityUtils.dp(65)
        }
    }

    /**
     * Queues a face gift and starts the FACE_GIFT cycle only when none is running. Otherwise the
     * cycle reaches it after the current gift's delay.
     */
    private fun setFaceGiftDeque(gift: Gift) {
        if (faceGiftDeque.isEmpty()) {
            faceGiftDeque.offer(gift)
            handleFaceGift(FACE_GIFT, 0)
        } else {
            faceGiftDeque.offer(gift)
        }
    }

    /**
     * Launches one flight of the gift icon from the sender's seat, or from ivGift when the sender
     * holds no seat, to every seat whose member is among the message's receivers. Each flight runs
     * for 2100 ms and removes its views when it ends.
     */
    private fun showAnimFly(bean: NorviTraChatMsgBean?, bitmap: Bitmap?, isRandom: Boolean = false) {
        if (bean == null || bitmap == null) return
        // 获取礼物ImageView的坐标
        val intsGift = IntArray(2)
        // Window coordinates of the gift button and of the seat list. Seat positions below are the
        // list's coordinates plus each child's x and y inside it.
        ivGift?.getLocationInWindow(intsGift)

        val intsList = IntArray(2)
        rvSeat?.getLocationInWindow(intsList)
        // Seat count of the room, used only to choose between a four-column and a five-column
        // layout.
        val micNumber = norviTraRoomInfoBean?.live_members?.size

        // The sender's mic_id, or 0 when the sender holds no seat. If several entries match, the
        // last one wins.
        var memberMicGiftId = 0
        norviTraRoomInfoBean?.live_members?.forEach {
            if (bean.getSendMember()?.member_id == it.member_id) {
                memberMicGiftId = it.mic_id
                it.mic_type
            }
        }
        // One flight per room member who is also in the message's live_members. Members not on
        // that list get nothing.
        norviTraRoomInfoBean?.live_members?.forEach {
            var isTarget = false
            var memberLive: Member? = null
            // 送礼对象
            for (member in bean.getLive_members() ?: emptyList()) {
                if (member.member_id == it.member_id) {
                    member.mic_type = member.mic_type
                    isTarget = true
                    memberLive = member
                }
            }
            if (isTarget) {
                val mediumSingleDp = DensityUtils.dp(116f)
                val bigSingleDp = DensityUtils.dp(58f)
                val width = ScreenUtils.screenWidth(context)
                // Column width for 8, 9 or 12 seats is four columns across the width less 20dp;
                // otherwise it is five. Example: if the width is 1080 and dp(20f) is 60, this
                // gives 255 or 204.
                val datumPoint = if (micNumber == 8 || micNumber == 9 || micNumber == 12) {
                    (width - DensityUtils.dp(20f)) / 4
                } else {
                    (width - DensityUtils.dp(20f)) / 5
                }
                var startLeft: Int
                var startTop: Int
                var startBottom: Int

                val top = DensityUtils.dp(90)
                // With a seat, the start is that seat's horizontal centre at its top edge, and
                // startBottom adds half its height. Without a seat, the same is done with ivGift.
                if (memberMicGiftId > 0) {
                    // Member
                    val child = rvSeat?.getChildAt(memberMicGiftId - 1)
                    startLeft = (intsList[0] + (child?.x ?: 0f).toInt() + (child?.width ?: 0) / 2)
                    startTop = (intsList[1] + (child?.y ?: 0f).toInt())
                    startBottom = (child?.height ?: 0) / 2
                } else {
                    // Party
                    startLeft = (intsGift[0] + (ivGift?.width ?: 0) / 2)
                    startTop = (intsGift[1])
                    startBottom = (ivGift?.height ?: 0) / 2
                }
                // startTop plus half the height gives the vertical centre of the start view.
                val startY = startTop + startBottom

                // The end is the centre of the receiver's seat child, at index mic_id - 1.
                val child = rvSeat?.getChildAt(it.mic_id - 1)
                val endX = (intsList[0] + (child?.x ?: 0f).toInt() + (child?.width ?: 0) / 2)
                val endY = (intsList[1] + (child?.y ?: 0f).toInt() + (child?.height ?: 0) / 2)

                // Lowest reach used for the curve's control point: 90dp + 116dp + 70dp below the
                // window top.
                val bottom = top + mediumSingleDp + DensityUtils.dp(70f)
                val center = ScreenUtils.screenWidth(context) / 2
                // centerX, an input to the control point, is 25dp right of screen centre for a
                // seatless sender, and half a column left of centre otherwise.
                val centerX = if (memberMicGiftId == 0) {   // 房主
                    (center + DensityUtils.dp(25f))
                } else {   // Member
                    (center - datumPoint / 2)
                }
                // The flying view is bigSingleDp square and positioned by its top-left corner, so
                // half its size is subtracted to centre it on each point.
                val fromX = startLeft - bigSingleDp / 2
                val fromY = startY - bigSingleDp / 2
                val toX = endX - bigSingleDp / 2
                val toY = endY - bigSingleDp / 2
                // 初始化移动View
                val ivGiftFly = ImageView(context).apply {
                    setImageBitmap(bitmap)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
                // 加入移动视图
                mBinding?.sendGiftContainer?.addView(ivGiftFly, LayoutParams(bigSingleDp, bigSingleDp))
                // 初始化XY轴的缩放动画
                val scaleX = ObjectAnimator.ofFloat(
                    ivGiftFly, "scaleX", if (memberMicGiftId == 0) 0.1f else 0.3f, 1.2f
                )
                val scaleY = ObjectAnimator.ofFloat(
                    ivGiftFly, "scaleY", if (memberMicGiftId == 0) 0.1f else 0.3f, 1.2f
                )
                // Scaling runs for 800 ms, alongside the path: it grows from 0.1 for a seatless
                // sender, or 0.3 otherwise, up to 1.2.
                scaleX.setDuration(800)
                scaleY.setDuration(800)
                // 实例化载体view
                val ivGiftRandom = ImageView(context)
                // 获取贝塞尔曲线的估值器
                val bezierEvaluator = PathUtils.BezierEvaluator(
                    PathUtils.midpoint(
                        fromX.toFloat(), centerX.toFloat(), fromY.toFloat(), bottom.toFloat()
                    ), PathUtils.midpoint(
                        fromX.toFloat(), centerX.toFloat(), fromY.toFloat(), bottom.toFloat()
                    )
                )
                // Path endpoints in the same top-left-corner coordinates as fromX, fromY, toX and
                // toY. Both Bezier control points come from the same midpoint of fromX, centerX,
                // fromY and bottom.
                val start = PointF(fromX.toFloat(), fromY.toFloat())
                val end = PointF(toX.toFloat(), toY.toFloat())
                // 初始化透明度动画
                val alphaAnim = ObjectAnimator.ofFloat(
                    ivGiftFly, "alpha", 1f, 0.1f
                )
                // Fade from opaque to 0.1 over 300 ms, started at 1800 ms below.
                alphaAnim.setDuration(300)
                // 初始化贝塞尔曲线动画
                val anim = ValueAnimator.ofObject(bezierEvaluator, start, end).apply {
                    // Each frame moves the view to the evaluated point over 800 ms, easing in and
                    // out.
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 800
                    addUpdateListener { animation ->
                        val point = animation.animatedValue as PointF
                        ivGiftFly.x = point.x
                        ivGiftFly.y = point.y
                    }
                    setTarget(ivGiftFly)
                }

                // Scale X, scale Y and the path all start together at time 0.
                val animSet = AnimatorSet().apply {
                    setTarget(ivGiftFly)
                    play(scaleX)
                    play(scaleY)
                    play(anim)
                }
                var isRotation = false  // 旋转标识
                // The reveal of the receiver's gift image requires gift_type 10003, a non-empty
                // gift_url for this receiver and isRandom.
                val isShowRandom = bean.gift?.gift_type == 10003
                        && !StringUtils.isEmpty(memberLive?.gift_url)
                        && isRandom
                ivGiftRandom.scaleType = ImageView.ScaleType.CENTER_CROP
                ivGiftRandom.visibility = GONE
                // The receiver's image is preloaded, hidden, at the end point, so it can replace
                // the flying icon in place.
                if (isShowRandom) {
                    val url = memberLive?.gift_url?.let {
                        with(TextFormatter) { it.buildOssResizeUrl(
                            bigSingleDp, bigSingleDp
                        ) }
                    }
                    ImageLoader.loadImage(ivGiftRandom, url)
                    mBinding?.sendGiftContainer?.addView(ivGiftRandom, LayoutParams(bigSingleDp, bigSingleDp))
                    ivGiftRandom.x = toX.toFloat()
                    ivGiftRandom.y = toY.toFloat()
                    val rotationY = ObjectAnimator.ofFloat(ivGiftFly, "rotationY", 0f, 160f).apply {
                        duration = 300
                    }
                    // Starts at 800 ms, when the path and scaling finish. On its last frame the
                    // flying icon is hidden and the receiver's image shown; isRotation stops the
                    // swap from happening twice.
                    animSet.play(rotationY).after(800)
                    rotationY.addUpdateListener {
                        if (it.animatedFraction == 1f && !isRotation) {
                            isRotation = true
                            ivGiftFly.visibility = GONE
                            ivGiftRandom.visibility = VISIBLE
                        }
                    }
                }
                // The fade runs from 1800 to 2100 ms, so one flight lasts 2100 ms, the fixed part
                // of the hold set in addSendGiftMessage.
                animSet.play(alphaAnim).after(1800)
                animSet.start()
                animSet.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // Removes both views of this flight when the set ends. The receiver's image is
                    // detached from whatever parent it has, and stays detached when it was never
                    // added.
                    override fun onAnimationEnd(animation: Animator) {
                        mBinding?.sendGiftContainer?.removeView(ivGiftFly)
                        ivGiftRandom.visibility = GONE
                        (ivGiftRandom.parent as? ViewGroup)?.removeView(ivGiftRandom)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
            }
        }
    }

    /**
     * Preloads the SVGA bundle for a face gift into SvgaCache under the gift id. The cache is
     * cleared first only when a different gift was loaded before. Example: ids 7, 7, 9 clear once,
     * before 9. The load is skipped when no path resolves.
     */
    private fun showFaceGiftEffect(gift: Gift) {
        if (faceGiftId != 0 && faceGiftId != gift.id) {
            destroyAllItem()
        }
        faceGiftId = gift.id
        val path = SvgaResolver.resolvePath(
            CommonUtils.getAppContext(), "svga_res/gift_id_" + gift.id + ".bundle"
        )
        if (path.isNullOrEmpty()) return
        SvgaCache.getInstance()?.load(path, gift.id.toString())
    }
    /**
     * what codes for mHandler, one per lane plus the face-gift end and the two flight timers.
     * CLICK and END name the 1 and 2 that item views report in their callbacks.
     */
    companion object {
        const val CLICK = 1
        const val END = 2
        const val TAG = "NorviTraFloatView"
        const val FLOAT_BANNER_MSG = 10001
        const val FLOAT_ENTER_MSG = 10002
        const val FLOAT_SEND_GIFT = 10003
        const val FLOAT_ENTER_SEND_GIFT = 10004
        const val FLOAT_ENTER_SEND_GIFT_V2 = 10005
        const val FACE_GIFT = 10006
        const val FACE_GIFT_END = 10007

        const val FLOAT_BARRAGE_TOP = 10008
        const val FLOAT_BARRAGE_MIDDLE = 10009
        const val FLOAT_BARRAGE_BOTTOM = 100010

        const val UPDATE_FLY_DURATION = 10011
        const val UPDATE_GIFT_COUNT = 10012
    }

}
