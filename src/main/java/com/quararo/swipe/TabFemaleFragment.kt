/*
 * Drives a stack of swipeable member cards. The view model delivers pages through memberList,
 * which are copied into items, and a swipe gesture or the like and dislike buttons send like or
 * unlike intents back. After each swipe or reload, setAnchorPreview makes the first item curMember
 * and requests its status, and a one-second Rx timer keeps polling that status between onResume
 * and onPause. A ViewFlipper shows a match title and a price line that setMatch builds from the
 * coin count and the live rule. EventBus events throttle list refreshes and rebuild that line, and
 * jumpToLiveWaiting routes a member and room to the live or waiting screen.
 */
package com.quararo.swipe

import analytics.EventTracker
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import eventbus.EventBusHelper
import app.anchor.CallCardManager
import com.ralnevan.core.ApmService
import com.base.network.legacy.auth.bean.AuthorizationBean
import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.Member
import com.core.common.event.EventMatchCardChanged
import com.core.common.event.NorviTraAcceptCloseEvent
import com.core.common.event.home.EventRefreshFemaleList
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.common.utils.ListUtils
import com.core.common.utils.SpannableUtils
import com.quararo.config.bean.AppConfiguration
import com.quararo.swipe.adapter.FemaleAdapter
import com.quararo.swipe.cardv2.CardCallback
import com.quararo.swipe.cardv2.CardConfig
import com.quararo.swipe.cardv2.CardLayoutManager
import com.quararo.swipe.cardv2.CardRecyclerView
import com.quararo.swipe.cardv2.CardStackController
import com.quararo.swipe.cardv2.utils.ReItemTouchHelper
import com.member.common.base.MemberVMFragment
import com.garsavo.event.EventDestroyPreview
import app.config3.ConfigManager
import databinding.TabFemaleBinding
import image.ImageLoader
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import app.live.DeviceModelChecker
import app.live.LiveRoomHelper
import app.live.PlayerFlags
import app.live.track.LiveRoomManager
import mapper.MemberMapper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import dialog.NavigationDelegate
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import router.Router
import app.pay.tracking.ChatSourceType
import app.pay.tracking.PromptScene
import app.state.BlankStateProvider
import app.state.ErrorStateProvider
import analytics2.Event
import app.storage.StorageInitializer
import app.task.MainThread
import text.StringUtils
import user.UserManager
import app.util.DensityUtils
import app.util.JsonUtils
import app.fragment2.ScreenUtils

/**
 * mViewModel and mBinding are not declared here and are used only through safe calls, so each use
 * does nothing while they are null.
 */
class TabFemaleFragment : MemberVMFragment<TabFemaleBinding, SwipeCardViewModel>(true) {

    companion object {
        const val TAG = "TabFemaleFragment"
    }

    /**
     * Set once in initViews to the controller built over items. The like and dislike buttons start
     * animated swipes through it, and while it is null their clicks do nothing.
     */
    private var cardCallback: CardStackController<Member>? = null

    private var mFemaleAdapter: FemaleAdapter? = null

    /**
     * Passed to both FemaleAdapter and CardStackController. Here it is only changed in place with
     * clear and addAll, and each change is followed by a notify call to the adapter.
     */
    private var items: MutableList<Member> = mutableListOf()

    /**
     * Member on the top card, set by setAnchorPreview. The status poll, onPause and the small live
     * view's call callback all read it.
     */
    internal var curMember: Member? = null

    /**
     * Handle of the one-second status poll. onSubscribe stores it, each restart disposes the old
     * one, and cancelAnchorStatusTimer disposes and clears it.
     */
    private var disposeCheckAnchorStatus: Disposable? = null

    /**
     * Time in milliseconds of the last accepted refresh event or page load, used by
     * refreshDataEvent's 30-second throttle.
     */
    private var clickRefreshTime = 0L

    /**
     * The view model is created and EventBus registration happens at attach, and unregistering
     * waits until onDestroy. Events can therefore arrive while the view is gone, which the safe
     * calls on mBinding tolerate.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mViewModel = ViewModelProvider(this).get(SwipeCardViewModel::class.java)
        EventBusHelper.register(this)
    }

    /**
     * Example: an event 12 s after a page load, with three cards still held, is dropped. The same
     * event with items empty sends Reset and restarts the 30 000 ms window.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDataEvent(event: EventRefreshFemaleList) {
        //距上次刷新不足30秒且列表不为空时不重复请求
        if (System.currentTimeMillis() - clickRefreshTime < 30 * 1000 && items.isNotEmpty()) {
            return
        }
        clickRefreshTime = System.currentTimeMillis()
        mViewModel?.handleIntent(SwipeCardViewModel.SwipeCardIntent.Reset)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun freeCardChangedEvent(event: EventMatchCardChanged) {
        // setMatch also sets hasMatch, so from now on onResume rebuilds the price line as well.
        setMatch()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    /**
     * Each resume re-checks the match avatars against the cards now held, rebuilds the price line
     * only if setMatch has run before, and restarts the status poll that onPause stopped.
     */
    override fun onResume() {
        super.onResume()
        if (this.isFragmentVisible(this)) {
            setLightStatus(true)
        }
        checkMatch(items)
        if (hasMatch) {
            setMatch()
        }
        checkAnchorStatusTimer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Like every video release in this class, it is skipped on devices that DeviceModelChecker
        // flags as legacy.
        if (!DeviceModelChecker.isLegacyDevice) {
            com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos()
        }
    }

    override fun onPause() {
        super.onPause()
        // Requests the top card's status once more, passing 1 as a second argument that the
        // timer's calls omit, before the timer stops and the small live view is reset.
        curMember?.id?.let { mViewModel?.requestAnchorStatus(it, 1) }
        //取消定时器
        cancelAnchorStatusTimer()
        //还原LiveView
        setLeaveChannelView()
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): TabFemaleBinding {
        // Inflates with the fragment's own layoutInflater and no parent, so the inflater and group
        // arguments go unused.
        return TabFemaleBinding.inflate(layoutInflater)
    }

    override fun getName(): String {
        // Page name used as the title of every click event tracked here. It is also handed to
        // FemaleAdapter and the small live view.
        return "discover_card_page"
    }

    override fun getCnTitle(): String {
        return "划卡发现页"
    }

    /**
     * Description row of the match flipper. Each liveRule emission creates a new one, and setMatch
     * fills it but leaves it alone while it is null.
     */
    private var tvMatchDesc: TextView? = null

    /**
     * Becomes true on the first setMatch call and is never reset. onResume uses it so the price
     * line is not built before the live rule or a match-card event has arrived.
     */
    private var hasMatch: Boolean = false

    /**
     * Match price text taken from the live rule. While it is null, setMatch shows a fixed "12"
     * instead.
     */
    private var matchPrice: String? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        super.initViews()
        // Sends Init first, then sets up the views, the card stack, the observers and the flipper.
        mViewModel?.handleIntent(SwipeCardViewModel.SwipeCardIntent.Init)

        mBinding?.run {
            // The empty view and the match button start hidden. The memberList observer and
            // checkMatch decide later whether they show.
            noMemberView.visibility = View.GONE
            //匹配按钮
            randomMatch.visibility = View.GONE

            waveView.setAutoPlay(false)
            waveView.setColor(ContextCompat.getColor(CommonUtils.getContext(), R.color.random_match_wave))
            waveView.speed = 500
            waveView.setAlpha(0.2f)
            waveView.setInitialRadius(DensityUtils.dp2px(60))
            waveView.alphaDiffValue = 50
            waveView.style = Paint.Style.FILL
            // All wave settings are applied before start() is called.
            waveView.start()
        }

        ImageLoader.load(
            mBinding?.ivHead,
            UserManager.getInstance().getCurrentMember().avatar,
            R.drawable.ic_default_avatar
        )
        // Screen width, in the same units as the swipe dx. Every drag ratio below and the button
        // throw distance are measured against it.
        val screenWidth = ScreenUtils.getScreenWidth(context)
        mFemaleAdapter = FemaleAdapter(
            getName(),
            getCnTitle(),
            items
        )
        mBinding?.femaleRv?.run {
            //RecyclerView 将不会缓存 ViewType 为 0 的 ViewHolder 实例，如果存在 10 个或更多现有实例，则不进行缓存。
            recycledViewPool.setMaxRecycledViews(0, 10)
            // Removes RecyclerView's default item animator, so notifyDataSetChanged and card
            // removal are not animated on top of the stack's own card motion.
            this.itemAnimator = null

            // Stable ids keep view holders matched to members across notifyDataSetChanged.
            // RecyclerView rejects this call once the adapter has observers, so it is made before
            // the adapter is assigned.
            this.adapter = this@TabFemaleFragment.mFemaleAdapter?.apply {
                this.setHasStableIds(true)
            }
            // One CardConfig holds the swipe listener and is given to both the controller and the
            // layout manager. The listener is set on it before either of them is built.
            val cardConfig = CardConfig()
            // direction: 8 右滑喜欢，4 左滑不喜欢，-1 复位
            cardConfig.setOnSwipeListener(object : CardCallback<Member> {

                // Runs once a card has left the stack. index 1 marks a finger swipe and any other
                // value a button click, and direction 8 reports like while any other direction
                // reports unlike, both to the view model and to analytics.
                override fun onSwiped(
                    viewHolder: RecyclerView.ViewHolder?,
                    t: Member,
                    direction: Int,
                    index: Int
                ) {
                    // Re-enables the buttons that the click handlers disabled while their animated
                    // swipe ran.
                    mBinding?.ivDislike?.isEnabled = true
                    mBinding?.ivLike?.isEnabled = true
                    if (!DeviceModelChecker.isLegacyDevice) {
                        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos()
                    } else {
                        // Legacy devices skip the release and record their model instead.
                        ApmService.getEventService().track("no_add_video") {
                            put("model", Build.MODEL)
                        }
                    }

                    // A member without an id sends neither the intent nor a click event, but the
                    // buttons are still reset and the next preview is still set.
                    t.id?.let {
                        mViewModel?.handleIntent(
                            SwipeCardViewModel.SwipeCardIntent.SwipeIntent(
                                it,
                                if (direction == 8) "like" else "unlike",
                                if (index == 1) "swipe" else "click"
                            )
                        )

                        if (index == 1) {
                            EventTracker.trackAppClick(
                                getName(),
                                getCnTitle(),
                                if (direction == 8)
                                    "right_slide_like"
                                else
                                    "left_slide_dislike",
                                if (direction == 8)
                                    "右滑喜欢"
                                else
                                    "左滑不喜欢",
                                null,
                                targetMemberId = t.member_id
                            )
                        } else {
                            EventTracker.trackAppClick(
                                getName(),
                                getCnTitle(),
                                if (direction == 8)
                                    "click_like"
                                else
                                    "click_dislike",
                                if (direction == 8)
                                    "点击喜欢"
                                else
                                    "点击不喜欢",
                                null,
                                targetMemberId = t.member_id
                            )
                        }

                    }
                    //还原
                    mBinding?.ivDislike?.setBackgroundResource(R.drawable.bg_dislike_normal)
                    mBinding?.ivDislike?.setImageResource(R.drawable.ic_dislike_normal)
                    mBinding?.ivLike?.setBackgroundResource(R.drawable.bg_like_normal)
                    mBinding?.ivLike?.setImageResource(R.drawable.ic_like_normal)
                    mBinding?.ivLike?.scaleX = 1.0F
                    mBinding?.ivLike?.scaleY = 1.0F
                    mBinding?.ivDislike?.scaleX = 1.0F
                    mBinding?.ivDislike?.scaleY = 1.0F

                    // Moves curMember to whatever is now first in items and requests that member's
                    // status.
                    setAnchorPreview()

                }

                // Called when no cards are left. It hides the buttons, shows the empty view with
                // the view model's limit text, and reports the page view that matches the last
                // swipe result.
                override fun onSwipedClear() {
                    if (!DeviceModelChecker.isLegacyDevice) {
                        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos()
                    }
                    mBinding?.ivLike?.visibility = View.GONE
                    mBinding?.ivDislike?.visibility = View.GONE
                    mBinding?.noMemberView?.visibility = View.VISIBLE
                    mBinding?.noMemberDesc?.text = mViewModel?.limitContent ?: ""
                    showPoint(null)
                }

                // Called repeatedly during a drag, with dx as the horizontal offset. It highlights
                // the matching button, enlarges it slightly and fades in an overlay on the card.
                override fun onSwiping(
                    viewHolder: RecyclerView.ViewHolder?,
                    dx: Float,
                    dy: Float,
                    direction: Int
                ) {
                    when (direction) {
                        8 -> {
                            mBinding?.ivDislike?.setBackgroundResource(R.drawable.bg_dislike_normal)
                            mBinding?.ivDislike?.setImageResource(R.drawable.ic_dislike_normal)
                            // An offset of exactly one screen width shows the normal icon rather
                            // than the selected one.
                            if (dx == screenWidth.toFloat()) {
                                mBinding?.ivLike?.setBackgroundResource(R.drawable.bg_like_normal)
                                mBinding?.ivLike?.setImageResource(R.drawable.ic_like_normal)
                            } else {
                                mBinding?.ivLike?.setBackgroundResource(R.drawable.bg_like_selected)
                                mBinding?.ivLike?.setImageResource(R.drawable.ic_like_selected)
                            }
                            // The button grows by a tenth of the drag fraction. With screenWidth
                            // 1080 and dx 540 the scale is 540 / 10800 + 1 = 1.05, and a
                            // full-width drag gives 1.1.
                            mBinding?.ivLike?.scaleX = dx.absoluteValue / (screenWidth * 10) + 1
                            mBinding?.ivLike?.scaleY = dx.absoluteValue / (screenWidth * 10) + 1

                            // The callback must pass a non-null FemaleAdapter.FemaleItemViewHolder here;
                            // the cast throws for anything else.
                            val viewBg =
                                viewHolder as FemaleAdapter.FemaleItemViewHolder
                            viewBg.binding.videoCover.visibility = View.VISIBLE
                            // screenWidth / 3 is integer division, so the overlay starts partly
                            // visible. With screenWidth 1080 and dx 0, alpha is 360 / 1080 ≈ 0.33,
                            // and it reaches 1 and stays capped from dx 720 onward.
                            viewBg.binding.videoCover.alpha =
                                if ((dx.absoluteValue + screenWidth / 3) / screenWidth >= 1) 1F else (dx.absoluteValue + screenWidth / 3) / screenWidth
                            // Scale starts at one half (540 / 1080 at dx 0) and caps at 1 from dx
                            // 540, so the overlay reaches full size before full opacity.
                            viewBg.binding.videoCover.scaleX =
                                if ((dx.absoluteValue + screenWidth / 2) / screenWidth >= 1) 1F else (dx.absoluteValue + screenWidth / 2) / screenWidth
                            viewBg.binding.videoCover.scaleY =
                                if ((dx.absoluteValue + screenWidth / 2) / screenWidth >= 1) 1F else (dx.absoluteValue + screenWidth / 2) / screenWidth
                            // Only one overlay shows at a time: this branch hides mediaPlayLike,
                            // and the dislike branch hides videoCover.
                            viewBg.binding.mediaPlayLike.visibility = View.GONE
                        }

                        // Mirror of the like branch for a leftward drag. dx is compared with the
                        // negative width, and absoluteValue keeps the ratios the same as on the
                        // right.
                        4 -> {
                            mBinding?.ivLike?.setBackgroundResource(R.drawable.bg_like_normal)
                            mBinding?.ivLike?.setImageResource(R.drawable.ic_like_normal)
                            if (dx == -screenWidth.toFloat()) {
                                mBinding?.ivDislike?.setBackgroundResource(R.drawable.bg_dislike_normal)
                                mBinding?.ivDislike?.setImageResource(R.drawable.ic_dislike_normal)
                            } else {
                                mBinding?.ivDislike?.setBackgroundResource(R.drawable.bg_dislike_selected)
                                mBinding?.ivDislike?.setImageResource(R.drawable.ic_dislike_selected)
                            }
                            mBinding?.ivDislike?.scaleX = dx.absoluteValue / (screenWidth * 10) + 1
                            mBinding?.ivDislike?.scaleY = dx.absoluteValue / (screenWidth * 10) + 1

                            val viewBg =
                                viewHolder as FemaleAdapter.FemaleItemViewHolder
                            viewBg.binding.videoCover.visibility = View.GONE
                            viewBg.binding.mediaPlayLike.visibility = View.VISIBLE
                            viewBg.binding.mediaPlayLike.alpha =
                                if ((dx.absoluteValue + screenWidth / 3) / screenWidth >= 1) 1F else (dx.absoluteValue + screenWidth / 3) / screenWidth
                            viewBg.binding.mediaPlayLike.scaleX =
                                if ((dx.absoluteValue + screenWidth / 2) / screenWidth >= 1) 1F else (dx.absoluteValue + screenWidth / 2) / screenWidth
                            viewBg.binding.mediaPlayLike.scaleY =
                                if ((dx.absoluteValue + screenWidth / 2) / screenWidth >= 1) 1F else (dx.absoluteValue + screenWidth / 2) / screenWidth
                        }

                        -1 -> {
                            (viewHolder as FemaleAdapter.FemaleItemViewHolder).binding.videoCover.visibility =
                                View.GONE
                            // Direction -1 means the card returned to centre, so both overlays are
                            // hidden and both buttons go back to their normal icon and scale.
                            viewHolder.binding.mediaPlayLike.visibility = View.GONE
                            mBinding?.ivDislike?.setBackgroundResource(R.drawable.bg_dislike_normal)
                            mBinding?.ivDislike?.setImageResource(R.drawable.ic_dislike_normal)
                            mBinding?.ivLike?.setBackgroundResource(R.drawable.bg_like_normal)
                            mBinding?.ivLike?.setImageResource(R.drawable.ic_like_normal)
                            mBinding?.ivLike?.scaleX = 1.0F
                            mBinding?.ivLike?.scaleY = 1.0F
                            mBinding?.ivDislike?.scaleX = 1.0F
                            mBinding?.ivDislike?.scaleY = 1.0F
                        }
                    }
                }
            })

            // cardCallback keeps the controller for the buttons' programmatic swipes. The layout
            // manager drives gestures through a ReItemTouchHelper wrapping the same controller.
            val cardStackCallback = CardStackController(this, items, cardConfig)
            cardCallback = cardStackCallback
            this.layoutManager =
                CardLayoutManager(
                    ReItemTouchHelper(cardStackCallback),
                    cardConfig
                )

            // Both buttons are disabled until onSwiped re-enables them, which stops a second tap
            // from starting another swipe mid-animation. The card is swiped left (4) over 300 ms
            // and thrown screenWidth plus 200 dp, for example 1080 + 600 = 1680 if 200 dp is 600
            // px.
            mBinding?.ivDislike?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    if (!DeviceModelChecker.isLegacyDevice) {
                        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos()
                    }
                    mBinding?.ivDislike?.isEnabled = false
                    mBinding?.ivLike?.isEnabled = false
                    cardCallback?.swipeCard(
                        4,
                        300L,
                        screenWidth + DensityUtils.dp2px(
                            200
                        ),
                        mBinding?.femaleRv as CardRecyclerView
                    )
                }
            })

            // Same as the dislike button, but swipes in direction 8.
            mBinding?.ivLike?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    if (!DeviceModelChecker.isLegacyDevice) {
                        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos()
                    }
                    mBinding?.ivDislike?.isEnabled = false
                    mBinding?.ivLike?.isEnabled = false
                    cardCallback?.swipeCard(
                        8,
                        300L,
                        screenWidth + DensityUtils.dp2px(
                            200
                        ),
                        mBinding?.femaleRv as CardRecyclerView
                    )
                }
            })
            mBinding?.randomMatch?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Random video matching starts only when the camera permission request reports
                    // a grant. The click is tracked right after the request is made, whatever its
                    // outcome.
                    PermissionHelper.requestPermissions(
                        LiveRoomHelper.getActivity(),
                        PermissionGroups.getCameraPermissions(),
                        2
                    ) { hasPermission: Boolean, _: Any? ->
                        if (hasPermission) {
                            mViewModel?.startRandomVideo()
                        }
                    }
                    EventTracker.trackAppClick(
                        getName(),
                        getCnTitle(),
                        "random_match",
                        "随机匹配",
                        null,
                        null
                    )
                }
            })

            mBinding?.goFemale?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Dismissing the one-time swipe guide hides both of its views.
                    mBinding?.goFemale?.visibility = View.GONE
                    mBinding?.swipeHandTac?.visibility = View.GONE
                }
            })
            // When the small live view reports status 1 and there is a top card, the pay scene
            // route opens with that member and the page titles. Camera permission is then
            // requested and, if granted, a video call to the same member starts with 30.
            mBinding?.llLiveSmall?.setCallback(
                20,
                getName(),
                getCnTitle()
            ) { status ->
                if (status == 1) {
                    curMember?.let { member ->
                        Router.navigate("/pay/sensors_scene/common") {
                            withParam("targetId", member.id)
                            withParam("scene", ChatSourceType.VIDEO.value)
                            withParam("referScene", PromptScene.LIVE_HATCH.value)
                            withParam("title", this@TabFemaleFragment.getName())
                            withParam("titleCn", this@TabFemaleFragment.getCnTitle())
                        }
                        PermissionHelper.requestPermissions(
                            LiveRoomHelper.getActivity(),
                            PermissionGroups.getCameraPermissions()
                        ) { hasPermission: Boolean, _: Any? ->
                            if (hasPermission) {
                                mViewModel?.startVideoCall(member, 30)
                            }
                        }
                    }
                }
            }
        }
        // States with isRefresh true are ignored. isLoading is tested first, so its page-applying
        // branch wins when several flags are set at once.
        mViewModel?.memberList?.observe(this) { state ->
            state?.let {
                if (!it.isRefresh) {
                    when {
                        it.isLoading -> {
                            // The swipe guide shows once. The stored flag is set only when a
                            // non-empty page arrives, so an empty page does not use it up.
                            if (!StorageInitializer.getInstance().getBoolean("swipe_guide", false)) {
                                if ((it.list?.size ?: 0) > 0) {
                                    mBinding?.goFemale?.visibility = View.VISIBLE
                                    mBinding?.swipeHandTac?.visibility = View.VISIBLE
                                    StorageInitializer.getInstance()
                                        .put("swipe_guide", true)
                                }
                            }
                            // A first page or a reset replaces the cards, while a load-more page
                            // is appended after the cards that remain.
                            if (!it.isLoadMore) {
                                items.clear()
                            }
                            // A page load counts as a refresh for the 30-second throttle in
                            // refreshDataEvent.
                            clickRefreshTime = System.currentTimeMillis()
                            mBinding?.stateLayout?.show(
                                BlankStateProvider::class.java,
                                false,
                                null
                            ) { }
                            it.list?.let { list ->
                                items.addAll(list)
                            }
                            // setAnchorPreview runs before notifyDataSetChanged, so curMember
                            // already points at the new first item when the adapter rebinds.
                            setAnchorPreview()
                            mFemaleAdapter?.notifyDataSetChanged()

                            //加载更多时不需要还原第一张卡片
                            if (!it.loadMore && items.isNotEmpty()) {
                                // The 10 ms delay lets a layout pass run after
                                // notifyDataSetChanged so the first card's holder can be found. If
                                // that card was left moved or scaled, it animates back to
                                // translationY 0 and scale 1 over 100 ms.
                                MainThread.runDelayedOnMain(10L) {
                                    val viewHolder =
                                        mBinding?.femaleRv?.findViewHolderForAdapterPosition(
                                            0
                                        )
                                    if (viewHolder?.itemView?.translationY != 0F) {
                                        //上移
                                        val upAnimator = ObjectAnimator.ofFloat(
                                            viewHolder?.itemView,
                                            "translationY",
                                            viewHolder?.itemView?.translationY ?: 0F,
                                            0F
                                        ).setDuration(100)
                                        //放大
                                        val scaleAnimatorX =
                                            ObjectAnimator.ofFloat(
                                                viewHolder?.itemView, "scaleX",
                                                viewHolder?.itemView?.scaleX ?: 0F,
                                                1.0F
                                            ).setDuration(100)
                                        val scaleAnimatorY =
                                            ObjectAnimator.ofFloat(
                                                viewHolder?.itemView, "scaleY",
                                                viewHolder?.itemView?.scaleY ?: 0F,
                                                1.0F
                                            ).setDuration(100)

                                        // Each play() call adds an animator with no ordering
                                        // between them, so all three run together.
                                        val animatorSet = AnimatorSet()
                                        animatorSet.play(upAnimator)
                                        animatorSet.play(scaleAnimatorX)
                                        animatorSet.play(scaleAnimatorY)
                                        animatorSet.start()
                                    }
                                }
                            }
                            // Only the newly arrived page's avatars feed checkMatch, not the whole
                            // of items.
                            checkMatch(it.list)

                            // If items is still empty after this page, the recycler view is hidden
                            // entirely and the empty view shows the limit text.
                            if (items.isEmpty()) {
                                mBinding?.stateLayout?.show(
                                    BlankStateProvider::class.java,
                                    false,
                                    null
                                ) { }
                                mBinding?.ivLike?.visibility = View.GONE
                                mBinding?.ivDislike?.visibility = View.GONE
                                mBinding?.noMemberView?.visibility = View.VISIBLE
                                mBinding?.noMemberDesc?.text = mViewModel?.limitContent ?: ""
                                mBinding?.femaleRv?.visibility = View.GONE

                                showPoint(null)
                            } else {
                                mBinding?.ivLike?.visibility = View.VISIBLE
                                mBinding?.ivDislike?.visibility = View.VISIBLE
                                mBinding?.femaleRv?.visibility = View.VISIBLE
                            }
                            mBinding?.placeholderView?.visibility = View.GONE
                        }

                        // An empty result drops every card and releases video, then shows the same
                        // empty view as an exhausted stack. checkMatch(null) redraws the avatar
                        // animation with no images.
                        it.isEmpty -> {
                            showPoint(null)
                            if (!DeviceModelChecker.isLegacyDevice) {
                                com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos()
                            }
                            items.clear()
                            // The adapter is notified right after the clear so it stops showing
                            // members that are no longer in items.
                            mFemaleAdapter?.notifyDataSetChanged()
                            mBinding?.stateLayout?.show(
                                BlankStateProvider::class.java,
                                false,
                                null
                            ) { }
                            mBinding?.ivLike?.visibility = View.GONE
                            mBinding?.ivDislike?.visibility = View.GONE
                            mBinding?.noMemberView?.visibility = View.VISIBLE
                            mBinding?.noMemberDesc?.text = mViewModel?.limitContent ?: ""
                            mBinding?.placeholderView?.visibility = View.GONE
                            checkMatch(null)
                        }

                        // Errors show the error state with a retry that sends Refresh, and hide
                        // the buttons and the empty view.
                        it.isError -> {
                            checkMatch(null)
                            mBinding?.stateLayout?.show(
                                ErrorStateProvider::class.java,
                                true,
                                null
                            ) { errorState ->
                                errorState.setRetryListener(object : ErrorStateProvider.OnRetryListener {
                                    override fun onRetry() {
                                        mViewModel?.handleIntent(SwipeCardViewModel.SwipeCardIntent.Refresh)
                                    }
                                })
                            }
                            mBinding?.placeholderView?.visibility = View.GONE
                            mBinding?.ivLike?.visibility = View.GONE
                            mBinding?.ivDislike?.visibility = View.GONE
                            mBinding?.noMemberView?.visibility = View.GONE
                        }
                    }
                }
            }
        }

        // A "limit" result clears all cards and shows the result's own content as the empty text.
        // Separately, any result arriving while items holds exactly four members, and the view
        // model has not reported isOver, requests the next page.
        mViewModel?.swipeResult?.observe(this@TabFemaleFragment) {
            if (it?.result == "limit") {
                showPoint(it.result)
                if (!DeviceModelChecker.isLegacyDevice) {
                    com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos()
                }
                items.clear()
                mFemaleAdapter?.notifyDataSetChanged()
                mBinding?.ivLike?.visibility = View.GONE
                mBinding?.ivDislike?.visibility = View.GONE
                mBinding?.noMemberView?.visibility = View.VISIBLE
                mBinding?.noMemberDesc?.text = it.content ?: ""
            }
            // A null view model counts as over, so no page is requested then.
            if (items.size == 4 && !(mViewModel?.isOver ?: true)) {
                mViewModel?.handleIntent(SwipeCardViewModel.SwipeCardIntent.LoadMore)
            }
        }

        // The flipper switches rows every 5000 ms. It is cleared before the fixed title row is
        // added, and the description row joins when liveRule arrives.
        mBinding?.vfMatch?.setFlipInterval(5000)
        mBinding?.vfMatch?.removeAllViews()
        mBinding?.vfMatch?.startFlipping()
        val tvMatchTitle = TextView(context)
        tvMatchTitle.text = CommonUtils.getContext().getString(R.string.random_match_tip)
        tvMatchTitle.setPadding(DensityUtils.dp2px(20), 0, 0, 0)
        val drawable = ContextCompat.getDrawable(CommonUtils.getContext(), R.drawable.ic_match_title)
        tvMatchTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        addFlipperView(tvMatchTitle)
        // Each liveRule emission creates and appends a fresh description view, stores the match
        // price and rebuilds the line, which also sets hasMatch.
        mViewModel?.liveRule?.observe(this@TabFemaleFragment) {
            it?.let {
                tvMatchDesc = TextView(context)
                matchPrice = it.live_rule?.match_female
                addFlipperView(tvMatchDesc)
                setMatch()
            }
        }
        // The three collectors run as separate child coroutines of lifecycleScope, so none waits
        // on another and all are cancelled with the fragment's lifecycle.
        lifecycleScope.launch {
            launch { subscribeLoadingState() }
            launch { subscribeAnchorStatus() }
            launch { subscribeLiveJump() }
        }
    }

    /**
     * Styles a flipper row in black bold 13 sp, centred vertically, and adds it to the flipper. A
     * null view is skipped.
     */
    private fun addFlipperView(tvMatchTitle: TextView?) {
        tvMatchTitle?.let {
            it.setTextColor(Color.parseColor("#000000"))
            it.layoutParams?.apply {
                height = DensityUtils.dp2px(30)
            }
            it.gravity = Gravity.CENTER_VERTICAL
            it.textSize = 13f
            it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            mBinding?.vfMatch?.addView(it)
        }
    }

    /**
     * The text is set inside the fetchCoinCount callback. A positive random_match_card count shows
     * the free-card icon and free title and pulls the row up 15 dp; otherwise the level icon,
     * matchPrice and the paid title appear. Both cases end with "/" and the match unit, so a count
     * of 0 with matchPrice "20" gives icon + "20/" + unit.
     */
    private fun setMatch() {
        // Set before the fetch, so hasMatch is true even if the callback never runs.
        hasMatch = true
        CallCardManager.fetchCoinCount { coinCount ->
            val price: Int =
                if (!StringUtils.isEmpty(coinCount?.random_match_card) && coinCount != null)
                    // A missing or empty count gives 0, which takes the paid branch.
                    coinCount.random_match_card?.toInt() ?: 0
                else 0
            val contentSpan = SpannableStringBuilder()
            if (price > 0) {
                //免费匹配设置margintop
                val layoutParams = tvMatchDesc?.layoutParams
                // The margin changes only when the row's layout params are MarginLayoutParams, as
                // the default FrameLayout params given by the flipper on addView are.
                val marginLayoutParams = (if (layoutParams is ViewGroup.MarginLayoutParams)
                    layoutParams
                else
                    null)
                marginLayoutParams?.topMargin = -DensityUtils.dp2px(15)
                contentSpan.append(
                    SpannableUtils.createSpacedIcon(
                        CommonUtils.getContext(),
                        R.drawable.ic_free_match_card,
                        30,
                        30
                    )
                )
                mBinding?.tvTitle?.text =
                    CommonUtils.getContext().getText(R.string.free_match_title)
            } else {
                val layoutParams = tvMatchDesc?.layoutParams
                val marginLayoutParams = (if (layoutParams is ViewGroup.MarginLayoutParams)
                    layoutParams
                else
                    null
                        )
                // Resetting to 0 undoes the -15 dp offset when the count goes from free back to
                // paid.
                marginLayoutParams?.topMargin = 0
                contentSpan.append(
                    SpannableUtils.createSpacedIcon(
                        CommonUtils.getContext(),
                        SpannableUtils.getLevelResId(72),
                        13,
                        13
                    )
                )
                // This local price is display text and shadows the numeric count above.
                val price = matchPrice ?: "12"
                contentSpan.append(price)
                mBinding?.tvTitle?.text =
                    CommonUtils.getContext().getText(R.string.random_match_title)
            }
            contentSpan.append("/")
            contentSpan.append(CommonUtils.getContext().getString(R.string.match_unit))
            tvMatchDesc?.let {
                it.setPadding(DensityUtils.dp2px(30), 0, 0, 0)
                it.text = contentSpan
            }
        }
    }


    /**
     * Reads the AB bean stored as JSON under pre_local_user_ab. Unless match_button_ab equals
     * cardSlideTab nothing happens, and the match button and avatar animation stay as they were.
     */
    private fun checkMatch(list: List<Member>?) {
        val abBean = JsonUtils.fromJson(
            StorageInitializer.getInstance().getString(
                "pre_local_user_ab",
                ""
            ),
            AuthorizationBean.AbBean::class.java
        )

        if (abBean?.match_button_ab == "cardSlideTab") {
            mBinding?.randomMatch?.visibility = View.VISIBLE

            // Collects up to svgaKeys.size (10) avatars in list order, skipping members without
            // one. The same number of keys is taken, so each image pairs with the key at its
            // index; three avatars use the first three keys.
            val imgList: MutableList<String> = mutableListOf()
            list?.forEach {
                it.avatar?.let { avatar ->
                    if (imgList.size < svgaKeys.size) {
                        imgList.add(avatar)
                    }
                }
            }
            val aiImgList = svgaKeys.take(imgList.size)
            // Runs after the next layout via post, and passes null rather than empty arrays when
            // no avatar was found.
            mBinding?.svgaAvatar?.post {
                mBinding?.svgaAvatar?.visibility = View.VISIBLE
                mBinding?.svgaAvatar?.setmLoops(-1)
                mBinding?.svgaAvatar?.showEffectTo(
                    "msg_call_record_avatars.svga",
                    if (aiImgList.isEmpty()) null else aiImgList.toTypedArray(),
                    if (imgList.isEmpty()) null else imgList.toTypedArray(),
                    null,
                    true
                )
            }
        }
    }

    /**
     * 设置主播的预览画面
     */
    private fun setAnchorPreview() {
        // Takes the first item as the top card, resets the small live view, then requests that
        // member's status. The request is skipped when there is no id.
        curMember = ListUtils.getItem(items, 0)
        setLeaveChannelView()
        curMember?.id?.let {
            mViewModel?.requestAnchorStatus(it)
        }
        // Logs the list size and the chosen member's nickname on every preview change.
        SwipeLogHolder.logger
            .i(TAG, "setAnchorPreview :: size=${items.size} currentMember=${curMember?.nickname}")
    }

    /**
     * Keys in the avatar animation that receive member images, used in this order by checkMatch.
     * Their count caps how many avatars are shown.
     */
    private val svgaKeys = arrayListOf(
        "img_26",
        "img_25",
        "img_24",

        "img_568",
        "img_570",
        "img_572",

        "img_581",
        "img_583",
        "img_585",
        "img_587"
    )

    /**
     * 还原LiveView为初始化值
     */
    internal fun setLeaveChannelView() {
        // Called from onPause and from setAnchorPreview before each new status request.
        mBinding?.llLiveSmall?.setLeaveChannelView()
    }

    /**
     * If NavigationDelegate reports either named tag, a NorviTraAcceptCloseEvent with 7 is posted
     * first. When LiveRoomManager allows a call, a room with join_directly 1 goes straight to the
     * live start route and returns early. Otherwise any running preview is destroyed and the
     * waiting screen opens with the member as JSON. When calls are not allowed, only a monitor
     * report is sent.
     */
    internal fun jumpToLiveWaiting(pair: Pair<Member?, VideoRoom?>) {
        if (NavigationDelegate.containsTag("com.zaldanor.evbero.party.NorviTraFragment") || NavigationDelegate.containsTag(
                "com.zaldanor.evbero.cp.CpLiveFragment"
            )
        ) {
            EventBusHelper.post(NorviTraAcceptCloseEvent(7))
        }
        if (LiveRoomManager.canCall()) {
            if (pair.second?.join_directly == 1) {
                LiveRoomHelper.saveRoomExtInfo(0, 30, 0)
                Router.navigateWithParams(
                    "/live/live_service/start",
                    "videoroom" to pair.second,
                    "showWaiting" to true
                )
                return
            }
            if (PlayerFlags.isPreviewing)
                EventBusHelper.post(EventDestroyPreview())
            Router.build("/live/waiting")
                .withParam("source", 0)
                .withParam("member", JsonUtils.toJson(pair.first))
                .withParam("comefrom", 30)
                .withParam("userType", 0)
                .withParam("roomInfo", pair.second)
                .go()
        } else {
            LiveRoomManager.reportLiveMonitor(
                "video_call_error",
                pair.second?.live_id,
                pair.first?.member_id,
                30
            )
        }
    }


    /**
     * Anchors skip polling altogether. Any earlier timer is disposed, then a new one emits 0, 1, 2
     * and so on once a second, starting at once.
     */
    private fun checkAnchorStatusTimer() {
        if (UserManager.getInstance().getCurrentMember().isAnchor()) return
        if (disposeCheckAnchorStatus == null || disposeCheckAnchorStatus?.isDisposed == false)
            disposeCheckAnchorStatus?.dispose()
        Observable.intervalRange(0L, Long.MAX_VALUE, 0L, 1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // The new handle replaces the old one here, and this is the handle that
                    // cancelAnchorStatusTimer later disposes.
                    disposeCheckAnchorStatus = d
                }

                override fun onNext(t: Long) {
                    // Read on every tick, so a changed interval in the configuration applies
                    // without restarting the timer; 10 is used when the configuration has none.
                    val time =
                        (ConfigManager.getConfiguration().get() as AppConfiguration?)?.online_status_config?.video_list_online_interval?.toLong()
                            ?: 10L
                    // Status is requested only on ticks that are multiples of the interval. With
                    // 10 that is 0 s, 10 s, 20 s; with 15 it is 0 s, 15 s, 30 s, and other ticks
                    // do nothing.
                    if (t.rem(time) == 0L) {
                        curMember?.id?.let {
                            mViewModel?.requestAnchorStatus(it)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Disposes a live timer and clears the handle, so the next checkAnchorStatusTimer starts
     * fresh.
     */
    private fun cancelAnchorStatusTimer() {
        if (disposeCheckAnchorStatus == null || disposeCheckAnchorStatus?.isDisposed == false)
            disposeCheckAnchorStatus?.dispose()
        disposeCheckAnchorStatus = null
    }

    private fun showPoint(result: String?) {
        // Uses the explicit result or, when it is null, the latest swipeResult value. "limit" and
        // "over" each track their own page view, and any other value tracks nothing.
        val pointResult = result ?: mViewModel?.swipeResult?.value?.result
        if (pointResult == "limit") {
            val event = Event("page_view")
            event.putString("\$title", "swipe_tms_limit_page")
            event.putString("title_cn", "划卡次数达到上限页")
            CustomEventTracker.track(event)
        } else if (pointResult == "over") {
            val event = Event("page_view")
            event.putString("\$title", "slide_anchor_insufficient_page")
            event.putString("title_cn", "划卡主播不足页")
            CustomEventTracker.track(event)
        }
    }
}
