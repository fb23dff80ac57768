/*
 * Binds moment feed entries to ItemMomentBinding rows and passes each user action to
 * itemClickListener as an integer code, the item and its bound position. onBindItem fills in the
 * author details, length-limited text with tags, a picture grid or a video player, the post time
 * and the follow or chat controls, and it attaches every click handler. Bound video players are
 * stored in videoPlayers by moment_id. autoPlayVisibleVideo reads that map to start only the most
 * visible player, and clearVideoPlayers empties it. A chat tap builds likeAnimator, which runs
 * only after startAnimation() is called.
 */
package com.quararo.moment.adapter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import analytics.EventTracker
import app.moment.MomentColors
import app.moment.MomentDrawables
import app.moment.MomentFeatures
import app.moment.MomentViewTypes
import app.moment.StringResources
import app.util.TimeUtils
import dimension.dpToPx
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.MemberPairKeys
import com.core.uikit.view.room.UiKitAvatarView
import com.core.uikit.view.stateview.StateConstraintLayout
import com.quararo.moment.data.MomentListItem
import com.quararo.moment.data.MomentMediaBean
import com.quararo.moment.fragment.MomentVideoPlayFragment
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import com.member.common.view.SampleCoverVideo
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

import dialog.NavigationDelegate

import base.BaseBindingAdapter

import svga.SvgaResolver

import image.ImageLoader

import router.Router

import databinding.ItemMomentBinding

import svga.SvgaPlayer

import app.fragment2.ScreenUtils

import text.StringUtils

import user.UserManager

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

import java.util.Date

/**
 * itemClickListener receives (code, item, position) with these codes: 11 when a row is attached,
 * 12 for a "party" tag tap, 6 for the click group, 3 for more, 1 for like, 2 for comment, 4 for
 * follow and 10 for chat. pageName and pageSource go to every tracking call. A pageName of
 * "moments_personal_page" also hides follow and chat. When showTopSpacing is false, the first row
 * gets no top margin.
 */
class MomentListAdapter (
    context: Context,
    list: ObservableArrayList<MomentListItem>,
    val pageName: String?,
    val pageSource: String?,
    val showTopSpacing: Boolean = true,
    var itemClickListener: ((Int, MomentListItem, Int) -> Unit)?,
) : BaseBindingAdapter<MomentListItem, ItemMomentBinding>(context, list) {

    companion object

    //聊天按钮动画集合
    var likeAnimator: AnimatorSet? = null

    /**
     * Restarts whichever set was built last. Nothing happens before any chat tap.
     */
    fun startAnimation() {
        likeAnimator?.start()
    }

    /**
     * Shared by the root click and by the picture adapter's type 5 click, so both report the same
     * detail event with the moment_id added as an extra parameter.
     */
    private fun trackMomentDetailClick(item: MomentListItem) {
        EventTracker.trackAppClick(pageName, pageSource,
            "moment_detail", "动态详情", targetUserId = item.member_info?.id, targetMemberId = item.member_info?.member_id,
            relationshipId = MemberPairKeys.buildPairKey(item.member_info?.id, UserManager.getInstance().user.id),
            extraParams = {
                it.put("moment_id", item.moment_id.toString())
            })
    }

    /**
     * A single builder is reused for every bound video. Each bind sets all options again before
     * build(), so one row's settings carry over only where a later bind leaves an option
     * untouched.
     */
    private val videoBuilder = GSYVideoOptionBuilder()
    /**
     * Maps moment_id to the player view currently showing that moment. onBindItem fills it,
     * autoPlayVisibleVideo reads it and clearVideoPlayers empties it.
     */
    private val videoPlayers = HashMap<Int, SampleCoverVideo>()

    /**
     * Every view type uses the same row layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return MomentViewTypes.MOMENT
    }

    /**
     * The id comes from the item's hashCode, so it stays stable only as long as that hash does.
     */
    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        // A position of -1 means the holder is no longer bound to an adapter position. A position
        // past the end can occur while the list is changing, and reading items there would throw.
        if (holder.bindingAdapterPosition == -1 || holder.bindingAdapterPosition >= items.size) {
            return
        }
        // Reports that the row became visible, using code 11 and the current position rather than
        // the one captured at bind time.
        itemClickListener?.invoke(11, items[holder.bindingAdapterPosition], holder.bindingAdapterPosition)
    }

    /**
     * Only items from videoList that also have a registered player are measured. Each player's
     * visible height is estimated from its on-screen top y and an assumed height of
     * screenWidth*5/4.
     */
    fun autoPlayVisibleVideo(videoList: List<MomentListItem>) {
        // For example, a 1080 px wide screen gives 1350 px.
        val videoHeight = ScreenUtils.getScreenWidth(CommonUtils.getAppContext()) * 5 / 4
        val screenHeight = ScreenUtils.getScreenHeight(CommonUtils.getAppContext())
        var maxShowHeight = 0
        var momentId = 0
        videoList.forEach { item ->
            val key = item.moment_id
            key?.let {
                if (videoPlayers.containsKey(key)) {
                    val player = videoPlayers[key]
                    val location = IntArray(2)
                    player?.getLocationOnScreen(location)
                    val y = location[1]
                    // With a 2400 px screen and a 1350 px video: y=-500 gives 850, y=600 gives the
                    // full 1350, and y=1800 gives 600. A player that is fully off screen gives
                    // zero or less.
                    val showHeight = when {
                        y < 0 -> {
                            // 顶部被遮挡的部分
                            y + videoHeight
                        }
                        y + videoHeight <= screenHeight -> {
                            // 完全可见
                            videoHeight
                        }
                        else -> {
                            // 底部被遮挡的部分
                            screenHeight - y
                        }
                    }
                    MomentFeatures.momentFeature.info("MomentListAdapter", "checkVideo :: updateVideo check showHeight = $showHeight")
                    // A player must show more than 100 px and strictly beat the best so far. On a
                    // tie, the earlier item in videoList wins.
                    if (showHeight > 100 && showHeight > maxShowHeight) {
                        maxShowHeight = showHeight
                        momentId = key
                    }
                }
            }
        }
        MomentFeatures.momentFeature.info("MomentListAdapter", "checkVideo :: updateVideo momentId = $momentId showHeight = $maxShowHeight")
        // momentId 0 means no player qualified, so a moment whose id is 0 can never be picked. In
        // both branches every video is released first, so at most one plays afterwards.
        if (momentId != 0) {
            GSYVideoManager.releaseAllVideos()
            val player = videoPlayers[momentId]
            player?.startPlayLogic()
        } else {
            GSYVideoManager.releaseAllVideos()
        }
    }

    /**
     * Call this when the list is torn down or rebuilt, so the map holds no views from rows that
     * are gone.
     */
    fun clearVideoPlayers(){
        GSYVideoManager.releaseAllVideos()
        videoPlayers.clear()
    }

    /**
     * Builds a 400 ms squash (1 to 0.5 to 1) of the chat layout and stores it in likeAnimator
     * without starting it. Once it ends, the layout switches to the normal colour, the icon
     * changes, the paid label is hidden and the icon pops in from scale 0 to 1.
     */
    private fun playLikeAnimation(constraintLayout: StateConstraintLayout, chatlikeicon: ImageView, chatlikecount: TextView) {
        val scaleX1 = ObjectAnimator.ofFloat(constraintLayout, "scaleX", 1.0f, 0.5f, 1.0f)
        val scaleY1 = ObjectAnimator.ofFloat(constraintLayout, "scaleY", 1.0f, 0.5f, 1.0f)
        scaleX1.duration = 400
        scaleY1.duration = 400

        // Each call replaces the field, so startAnimation() plays the set for the row tapped most
        // recently.
        likeAnimator = AnimatorSet()
        likeAnimator?.play(scaleX1)?.with(scaleY1)
        likeAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }
            override fun onAnimationEnd(animator: Animator) {
                // 恢复普通背景色
                constraintLayout.setNormalBackgroundColor(ContextCompat.getColor(context, MomentColors.NORMAL_COLOR))
                // 切换图标并隐藏文本
                chatlikeicon.setImageResource(MomentDrawables.CHAT_DISABLED)
                chatlikecount.visibility = View.GONE

                // 生成 ImageView 的缩放动画
                val anim = ObjectAnimator.ofFloat(chatlikeicon, "scaleX", 0f, 1f)
                val anim3 = ObjectAnimator.ofFloat(chatlikeicon, "scaleY", 0f, 1f)
                anim.duration = 400
                anim3.duration = 400

                // 启动 ImageView 动画
                val animator = AnimatorSet()
                animator.play(anim).with(anim3)
                animator.start()
            }
            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })
    }

    /**
     * Runs for every bind of a recycled row. Every visibility and listener is therefore set on
     * both branches so that nothing from the previous item shows through. Listeners capture the
     * position from bind time.
     */
    override fun onBindItem(binding: ItemMomentBinding, item: MomentListItem, position: Int, rebind: Boolean) {
        //设置顶部间距
        (binding.clItem.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.topMargin = if (position == 0 && !showTopSpacing) {
                0
            } else {
                20.dpToPx()
            }
        }

        //设置用户信息
        item.member_info?.let {
            // Without a dynamic frame, only the avatar and its static frame are shown. Otherwise
            // the dynamic_url is looked up under "svga_res/" and passed to the avatar view as an
            // animated frame.
            if (it.avatar_frame?.dynamic_url.isNullOrEmpty()) {
                // 无动态效果时
                binding.avatarView.showAvatarStatesWithUrl(
                    it.avatar,
                    it.avatar_frame?.static_url,
                    true,
                    0.8f
                )
            } else {//有动态效果时
                val svgaPath = "svga_res/" + it.avatar_frame?.dynamic_url
                val resolvedPath = SvgaResolver.resolve(CommonUtils.getAppContext(), svgaPath)
                binding.avatarView.showAvatarWithUrl(
                    it.avatar,
                    it.avatar_frame?.static_url,
                    resolvedPath,
                    true,
                    0.8f
                )
            }

            binding.tvNickname.text = it.nickname.toString()

            //设置vip标识
            if (it.isSVip() || it.isNewVip()) {
                binding.ivVip.visibility = View.VISIBLE
                if (it.isSVip()) {
                    binding.ivVip.setImageResource(MomentDrawables.SVIP_ICON)
                } else {
                    binding.ivVip.setImageResource(MomentDrawables.NEW_VIP_ICON)
                }
            } else {
                binding.ivVip.visibility = View.GONE
            }

            //设置在线状态
            when (it.online?.getStatusValue()) {
                "online" -> {
                    binding.layoutOnline.visibility = View.VISIBLE
                    binding.viewOnlineStatus.setBackgroundResource(MomentDrawables.ONLINE_DOT)
                }
                "busy" -> {
                    binding.layoutOnline.visibility = View.VISIBLE
                    binding.viewOnlineStatus.setBackgroundResource(MomentDrawables.BUSY_DOT)
                }
                else -> {
                    binding.layoutOnline.visibility = View.GONE
                }
            }

            // The flag is always shown first, followed by the city or, when the city is empty, the
            // country name.
            binding.tvLocation.text = if (TextUtils.isEmpty(it.city_name)) {
                "${it.national_flag}${it.national_name}"
            } else {
                "${it.national_flag}${it.city_name}"
            }
        }

        //设置动态内容
        if(item.hasExpand){
            // TextView applies its filters in setText, so the limit set here trims the text built
            // below, appended tags included. Collapsed text keeps 200 characters and expanded text
            // keeps 2000.
            binding.tvContent.filters = arrayOf(InputFilter.LengthFilter(2000))
        }else{
            binding.tvContent.filters = arrayOf(InputFilter.LengthFilter(200))
        }
        if (!StringUtils.isEmpty(item.moment_content)) {
            binding.tvContent.visibility = View.VISIBLE
            val ssb = SpannableStringBuilder()
            ssb.append(item.moment_content)
            // Tags are appended straight after the content, with no separator. Each one is
            // coloured and made clickable across its whole length, and only a tag_type of "party"
            // triggers callback 12.
            item.tags?.forEach { tags ->
                if (!StringUtils.isEmpty(tags.tag_name)) {
                    val temp = StringBuilder()
                    temp.append(tags.tag_name)
                    val create_tag = SpannableString(temp.toString())
                    create_tag.setSpan(
                        ForegroundColorSpan(Color.parseColor("#373AFF")),
                        0,
                        temp.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    create_tag.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            if (tags.tag_type == "party") {
                                itemClickListener?.invoke(12, item, position)
                            }
                        }
                    }, 0, temp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ssb.append(create_tag)
                }
            }
            // 设置 movementMethod 以启用 ClickableSpan
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
            binding.tvContent.setText(ssb, TextView.BufferType.SPANNABLE)

            // Only moment_content is counted here, not the tags. A 250-character post that is not
            // expanded shows the button, while a 150-character post with a long tag does not.
            if ((item.moment_content?.length ?: 0) > 200 && !item.hasExpand) {
                binding.btnExpand.visibility = View.VISIBLE
            } else {
                binding.btnExpand.visibility = View.GONE
            }
        } else {
            binding.tvContent.visibility = View.GONE
            binding.btnExpand.visibility = View.GONE
        }
        binding.btnExpand.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                item.hasExpand = true
                // The item's current index is looked up at tap time. The rebind then uses the
                // 2000-character filter and hides this button.
                val currentIndex = items.indexOfFirst { it === item }
                if (currentIndex >= 0) notifyItemChanged(currentIndex)
            }
        })

        //设置图片或视频
        videoPlayers.entries.removeAll { entry -> entry.value === binding.videoPlayer }
        if (item.moment_picture_list.isNullOrEmpty() && item.moment_video == null) {
            binding.layoutMedia.visibility = View.GONE
        } else {
            binding.layoutMedia.visibility = View.VISIBLE
            // When a post has both pictures and a video, the pictures win and the video is hidden.
            if (!item.moment_picture_list.isNullOrEmpty()) {
                binding.rvPicture.visibility = View.VISIBLE
                binding.layoutVideo.visibility = View.GONE
                val avatarList = ObservableArrayList<MomentMediaBean>()
                item.moment_picture_list.forEach {
                    val momentMediaBean = MomentMediaBean(
                        file_type = 1,
                        pic_url = it.url,
                        width = it.width,
                        height = it.height
                    )
                    avatarList.add(momentMediaBean)
                }
                // A new picture adapter is created on each bind. Its type 5 click leads to the
                // same detail page as a tap on the row.
                val momentPicAdapter = MomentPicAdapter(context, avatarList, pageName, pageSource, item) {
                    clickType, bean, position ->
                        if (clickType == 5) {
                            trackMomentDetailClick(item)
                            Router.navigate("/moment/detail") {
                                putParam("moment_id", item.moment_id)
                            }
                        }
                }
                // One picture uses one column, and two or four pictures use two columns, which
                // lays four out as 2x2. Any other count uses three columns, so five pictures fill
                // one row of three and then two.
                val spanCount = when (avatarList.size) {
                    1 -> 1
                    2, 4 -> 2
                    else -> 3
                }
                binding.rvPicture.layoutManager = GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false)
                binding.rvPicture.adapter = momentPicAdapter
            } else {
                binding.rvPicture.visibility = View.GONE
                binding.layoutVideo.visibility = View.VISIBLE

                var videoThumbnailPath = item.moment_video?.url
                // When the URL is not empty, a snapshot query is appended so the image loader
                // fetches a still frame for the cover rather than the video itself.
                if (!StringUtils.isEmpty(item.moment_video?.url)) {
                    videoThumbnailPath =
                        "${item.moment_video?.url}?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast"
                }
                val imageView = ImageView(context)
                // 加载视频封面图
                ImageLoader.load(imageView, videoThumbnailPath)
                // 设置 ImageView 的缩放类型
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.videoPlayer.setThumbImageView(imageView)
                // Touch controls are off and playback loops and is cached. Each player is tagged
                // with this adapter's play tag and with the bound position.
                videoBuilder.setIsTouchWiget(false)
                    .setUrl(item.moment_video?.url)
                    .setVideoTitle("")
                    .setCacheWithPlay(true)
                    .setLooping(true)
                    .setRotateViewAuto(true)
                    .setNeedShowWifiTip(false)
                    .setLockLand(true)
                    .setPlayTag("MomentListAdapter")
                    .setShowFullAnimation(true)
                    .setNeedLockFull(true)
                    .setPlayPosition(position)
                    .setVideoAllCallBack(object : GSYSampleCallBack() {
                        override fun onPrepared(url: String?, vararg objects: Any) {
                            super.onPrepared(url, *objects)
                            // The shared player is muted once the video is prepared.
                            GSYVideoManager.instance().setNeedMute(true)
                        }
                    })
                    .build(binding.videoPlayer)
                binding.videoPlayer.hideBar()
                item.moment_id?.let {
                    // The map is keyed by moment_id and is emptied by clearVideoPlayers(). A
                    // recycled player view is unregistered from earlier ids on each bind.
                    videoPlayers[it] = binding.videoPlayer
                }
            }
        }

        //设置创建时间
        item.moment_created_at?.let {
            binding.tvTime.visibility = View.VISIBLE
            val timestamp: Long = it
            val now = TimeUtils.isToday(TimeUtils.toDate(timestamp))

            val timeStr = if (now) {
                val interval = System.currentTimeMillis() - timestamp * 1000
                if (interval < 3600 * 1000) {
                    // The interval is rounded to whole seconds and then divided into minutes. For
                    // example, 125,400 ms becomes 125 s, which gives 2 and the plural string.
                    // Anything under 90 s gives 1 or less and shows the single-minute string.
                    val min = (interval / 1000.0 + 0.5).toInt() / 60 % 60
                    if (min <= 1) {
                        CommonUtils.getAppContext().getString(StringResources.MINUTE_AGO, 1)
                    } else {
                        CommonUtils.getAppContext().getString(StringResources.MINUTES_AGO, min)
                    }
                } else if (interval < 3600 * 4 * 1000) {
                    val h = (interval / 1000.0 + 0.5).toInt() / 3600
                    if (h <= 1) {
                        CommonUtils.getAppContext().getString(StringResources.HOUR_AGO, 1)
                    } else {
                        CommonUtils.getAppContext().getString(StringResources.HOURS_AGO, h)
                    }
                } else {
                    // Posts from earlier today that are four or more hours old show the month, day
                    // and time. Posts from other days also show the year.
                    TimeUtils.format(Date(timestamp * 1000), "MM-dd HH:mm")
                }
            } else {
                TimeUtils.format(Date(timestamp * 1000), "yyyy-MM-dd HH:mm")
            }
            binding.tvTime.text = timeStr
        } ?: run {
            binding.tvTime.visibility = View.GONE
        }

        //设置点击事件
        val groupIds = binding.groupClick.referencedIds
        // Every view that the constraint group references gets the same handler. The click is
        // reported to the analytics click injector and then passed on as code 6.
        for (viewId in groupIds) {
            binding.root.findViewById<View>(viewId)
                .setOnClickListener {
                    ViewClickInjector.viewOnClick(null, it)
                    itemClickListener?.invoke(6, item, position)
                }
        }

        binding.btnMore.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                itemClickListener?.invoke(3, item, position)
            }
        })

        //设置点赞状态
        if (item.is_liked == true) {
            binding.ivLike.setImageResource(MomentDrawables.LIKED)
        } else {
            binding.ivLike.setImageResource(MomentDrawables.UNLIKED)
        }

        //设置点赞数量
        binding.tvLikeCount.text = item.liked_count?.toString() ?: "0"

        //设置评论数量
        binding.tvCommentCount.text = item.comment_count?.toString() ?: "0"

        //设置点赞点击事件
        binding.ivLike.setOnClickListener(object : NoDoubleClickListener(){
            // The callback fires first. The animation and the tracking event both read is_liked
            // afterwards, so they reflect whatever state the item holds at that point.
            override fun onNoDoubleClick(v: View?) {
                itemClickListener?.invoke(1, item, position)
                if (item.is_liked != true) {
                    binding.svgaLike.visibility = View.VISIBLE
                    // The like animation plays once, only when the item was not liked. Its view is
                    // hidden again when the animation finishes.
                    SvgaPlayer.play(CommonUtils.getAppContext(), "moment_like.svga", binding.svgaLike, 1, object : SvgaPlayer.Callback{
                        override fun onStart(isRemoteRes: Boolean) {

                        }
                        override fun onFinish(isRemoteRes: Boolean) {
                            binding.svgaLike.visibility = View.GONE
                        }
                    })
                }
                EventTracker.trackAppClick(pageName, pageSource,
                    if (item.is_liked == true) { "cancel_thumb_up" } else { "thumb_up" }, if (item.is_liked == true) { "取消点赞" } else { "点赞" }, targetUserId = item.member_info?.id, targetMemberId = item.member_info?.member_id,
                    relationshipId = MemberPairKeys.buildPairKey(item.member_info?.id, UserManager.getInstance().user.id))
            }
        })

        //设置评论点击事件
        binding.btnComment.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                itemClickListener?.invoke(2, item, position)
                EventTracker.trackAppClick(pageName, pageSource,
                    "comment", "评论")
            }
        })

        //设置关注按钮可见性
        if ((pageName != "moments_personal_page") && item.member_info?.id != UserManager.getInstance().user.id) {
            if (!CommonUtils.isLiveDisabled()) {
                binding.btnFollow.visibility = View.GONE
                binding.layoutChat.visibility = View.VISIBLE
                // A paid_list_status of 1 gives chat the paid colour, icon and label. Any other
                // value gives the normal style, which is the state the chat animation ends in.
                if (item.chat_info?.paid_list_status == 1) {
                    binding.layoutChat.setNormalBackgroundColor(ContextCompat.getColor(context, MomentColors.PAID_COLOR))
                    binding.ivChat.setImageResource(MomentDrawables.CHAT_PAID)
                    binding.tvChatPaid.visibility = View.VISIBLE
                } else {
                    binding.layoutChat.setNormalBackgroundColor(ContextCompat.getColor(context, MomentColors.NORMAL_COLOR))
                    binding.ivChat.setImageResource(MomentDrawables.CHAT_DISABLED)
                    binding.tvChatPaid.visibility = View.GONE
                }
            } else {
                // When live is disabled, follow is shown only to users who do not already follow
                // the author.
                if (item.is_follow != true && item.member_info?.id != UserManager.getInstance().user.id) {
                    binding.btnFollow.visibility = View.VISIBLE
                } else {
                    binding.btnFollow.visibility = View.GONE
                }
                binding.layoutChat.visibility = View.GONE
            }
        } else {
            binding.btnFollow.visibility = View.GONE
            binding.layoutChat.visibility = View.GONE
        }

        //设置关注点击事件
        binding.btnFollow.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                itemClickListener?.invoke(4, item, position)
                EventTracker.trackAppClick(pageName, pageSource,
                    "follow", "关注")
            }
        })

        //设置聊天点击事件
        binding.layoutChat.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                itemClickListener?.invoke(10, item, position)
                // This builds likeAnimator only. The squash runs when startAnimation() is called.
                playLikeAnimation(binding.layoutChat, binding.ivChat, binding.tvChatPaid)
            }
        })

        //设置视频预览点击事件
        binding.btnVideoPreview.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Opens the full-screen player with the post's video URL and source "moment_list".
                // The fragment is added to the back stack with an animation.
                NavigationDelegate.navigate {
                    setFragment(MomentVideoPlayFragment.newInstance(null, item.moment_video?.url, "moment_list"))
                    setAnimate(true)
                    setAddToBackStack(true)
                }
                EventTracker.trackAppClick(pageName, pageSource,
                    "video_preview", "视频预览")
            }
        })

        // 设置整个 ItemView 的点击事件
        binding.root.setOnClickListener(object : NoDoubleClickListener() {
            // A tap anywhere else on the row tracks the click and opens the detail page for this
            // moment_id.
            override fun onNoDoubleClick(v: View?) {
                trackMomentDetailClick(item)
                Router.navigate("/moment/detail") {
                    putParam("moment_id", item.moment_id)
                }
            }
        })
    }
}
