/*
 * Shows a scrolling list of member video cards, binding each VideoListItem to a looping preview
 * player plus avatar, location, language, online status and a call effect. While binding, the
 * adapter saves the player, status text, call effect and free-call icon views into maps keyed by
 * adapter position. Outside callers use those maps through playVideo, updateOnlineStatus and
 * requestCoinCount to reach a position's views without its holder. Events go back through
 * eventListener as (code, item, position, value): 1 avatar tap, 2 card attached, 3 call tap, 4
 * playback progress with the current position. One shared GSYVideoOptionBuilder is reconfigured
 * and applied on every bind, and the item at position 0 starts playing as soon as it is bound.
 */
package com.quararo.iwee.live.ui.amigo

import text.StringUtils
import base.BaseBindingAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import app.anchor.CallCardManager
import app.resources2.DrawableRes
import app.resources2.LayoutRes
import app.resources2.ResIdsPrimary
import binding.AmigoLiveVideoListItemBinding
import com.core.common.bean.member.OnlineStatus
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.SpannableUtils
import com.core.uikit.view.UiKitSVGAImageView
import com.quararo.iwee.live.data.VideoListItem
import com.member.common.view.SampleCoverVideo
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import image.ImageLoader
import java.io.File
import java.util.Random
import logging.LogHolder
import app.permission.SafeAccess.safeGetListItem
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

/**
 * The Long argument of eventListener carries the playback position only for code 4; every other
 * code passes 0L.
 */
class AmigoVideoListAdapter(context: Context, list: ObservableArrayList<VideoListItem>,
                            var eventListener: ((Int, VideoListItem, Int, Long) -> Unit)?) : BaseBindingAdapter<VideoListItem, AmigoLiveVideoListItemBinding>(context, list) {

    /**
     * A random entry from these five placeholders is shown on each bind while the card's thumbnail
     * loads or when it fails.
     */
    val avatarResIds = listOf(
        DrawableRes.coverPlaceholder1, DrawableRes.coverPlaceholder2, DrawableRes.coverPlaceholder3,
        DrawableRes.coverPlaceholder4, DrawableRes.coverPlaceholder5
    )
    override fun getLayoutId(viewType: Int): Int {
        return LayoutRes.itemAmigoVideo

    }

    override fun getItemId(position: Int): Long {
        // The id is the item's hashCode widened to Long, or 0L when the position is outside the
        // list.
        return safeGetListItem(dataList, position)?.hashCode()?.toLong() ?: 0L
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // bindingAdapterPosition is -1 when the holder is no longer bound, so no attach event is
        // sent for a detached or stale holder.
        if (holder.bindingAdapterPosition == -1 || holder.bindingAdapterPosition >= dataList.size) {
            return
        }
        eventListener?.invoke(
            2,
            safeGetListItem(dataList, holder.bindingAdapterPosition) ?: VideoListItem(),
            holder.bindingAdapterPosition,
            0L
        )
    }

    private fun showLoading(isLoading: Boolean, mLoadingView: View?, progress: ProgressBar?) {
        if (isLoading) {
            // Pulse the loading view horizontally while fading it, repeating until cleared
            val scaleAnimation = ScaleAnimation(
                0.3f, 1.0f, 1.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            // Repeat counts are set on each child animation, because the set carries only the
            // shared 300 ms duration and interpolator.
            scaleAnimation.repeatCount = Animation.INFINITE
            val alphaAnimation = AlphaAnimation(1.0f, 0.3f)
            alphaAnimation.repeatCount = Animation.INFINITE
            val animationSet = AnimationSet(true)
            animationSet.addAnimation(scaleAnimation)
            animationSet.addAnimation(alphaAnimation)
            animationSet.duration = 300L
            mLoadingView?.startAnimation(animationSet)
            mLoadingView?.visibility = View.VISIBLE
            // The pulsing view and the progress bar are shown one at a time: loading hides the
            // bar, and clearing brings it back.
            progress?.visibility = View.GONE
        } else {
            mLoadingView?.clearAnimation()
            mLoadingView?.visibility = View.GONE
            progress?.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(binding: AmigoLiveVideoListItemBinding, item: VideoListItem, position: Int, flag: Boolean) {
        binding.tvNickname.text = item.nickname ?: ""
        // For example, nation "Peru" with flag "F" and no distance text gives "F Peru " with a
        // trailing space; an empty nation blanks the line.
        binding.tvLocation.text = if (!TextUtils.isEmpty(item.nation)) "${item.nation_flag} ${item.nation} ${item.target_distance_str ?: ""}" else ""
        ImageLoader.loadImage(binding.ivAvatar, item.avatar)
        if (StringUtils.isEmpty(item.system_language)) {
            binding.tvLanguage.visibility = View.GONE
        } else {
            binding.tvLanguage.text = item.system_language ?: ""
            binding.tvLanguage.visibility = View.VISIBLE
        }
        // Each bind overwrites the map entries for this position, so a lookup returns whichever
        // view was bound there last.
        statusViews[position] = binding.tvOnlineStatus
        // A missing status is treated as code 0 and passed through the same mapping as any other
        // code.
        updateOnlineStatus(position, item.status ?: 0)
        effectViews[position] = binding.svgaVideoCall
        iconViews[position] = binding.ivFreeCallIcon
        binding.svgaVideoCall.apply {
            stopEffect()
            setmLoops(0)
            showEffectTo(MEMBER_VIDEO_CALL, null, null, null)
        }
        var imageUrl: String? = null
        if (StringUtils.isEmpty(item.video_url)) {
            imageUrl = item.avatar
            binding.viewNoVideo.visibility = View.VISIBLE
        } else {
            // When a video URL exists, a snapshot query is appended so the thumbnail loads a still
            // frame of the video instead of the avatar.
            imageUrl = "${item.video_url}?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast"
            binding.viewNoVideo.visibility = View.GONE
        }
        val img: ImageView =  ImageView(context).apply {
            ImageLoader.loadImage(this, imageUrl, avatarResIds[Random().nextInt(avatarResIds.size)])
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        binding.videoPlayer.setThumbImageView(img)
        // The builder is shared, so every setting and callback below is rewritten on each bind
        // before build applies it to this card's player.
        videoOptionBuilder
            ?.setIsTouchWiget(false)
            ?.setUrl(item.video_url)
            ?.setVideoTitle("")
            ?.setCacheWithPlay(true)
            ?.setLooping(true)
            ?.setRotateViewAuto(true)
            ?.setNeedShowWifiTip(false)
            ?.setLockLand(true)
            ?.setPlayTag(TAG)
            ?.setShowFullAnimation(true)
            ?.setNeedLockFull(true)
            ?.setPlayPosition(position)
            ?.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                binding.progressBar.progress = progress.toInt()
                // Progress reports are forwarded with the player's current position so the
                // listener can track how far the video has played.
                eventListener?.invoke(4, item, position, currentPosition)
            }
            ?.setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onStartPrepared(url: String?, vararg objects: Any?) {
                    super.onStartPrepared(url, *objects)
                    // A card with no video URL jumps straight to a full bar with loading off;
                    // otherwise the bar resets to 0 and pulses until onPrepared.
                    if (StringUtils.isEmpty(item.video_url)) {
                        binding.progressBar.progress = 100
                        showLoading(false, binding.loadingView, binding.progressBar)
                    } else {
                        binding.progressBar.progress = 0
                        showLoading(true, binding.loadingView, binding.progressBar)
                    }
                }

                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    showLoading(false, binding.loadingView, binding.progressBar)
                }

                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    super.onAutoComplete(url, *objects)
                    binding.progressBar.progress = 100
                }
            })
            ?.build(binding.videoPlayer)
        binding.videoPlayer.run {
            hideBar()
        }
        videoViews[position] = binding.videoPlayer
        // Only the first card starts on bind; other positions wait for an outside call to
        // playVideo.
        if (position == 0) {
            playVideo(0)
        }
        binding.ivAvatar.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(clickedView: View) {
                eventListener?.invoke(1, item, position, 0L)
            }

        })
        binding.svgaVideoCall.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(clickedView: View) {
                eventListener?.invoke(3, item, position, 0L)
            }

        })
    }

    fun playVideo(position: Int, seekPosition: Long=0L) {
        // A downloaded copy in video_file is preferred: if that path exists on disk, setUp
        // repoints the player from the remote URL to the local file.
        val videoFile: String? = safeGetListItem(dataList, position)?.video_file.orEmpty()
        if (!TextUtils.isEmpty(videoFile) && File(videoFile).exists()) {
            LogHolder.getLogger().d(TAG, "playVideo :: load from video_file = " + videoFile)
            videoViews[position]?.setUp(videoFile, true, "")
        }
        // A seek is queued only for a positive position, so the default 0L plays from the start.
        seekPosition?.takeIf {it > 0L}?. let {
            videoViews[position]?.setSeekOnStart(seekPosition)
        }
        // If no player has been bound at this position, the map lookup is null and nothing plays.
        videoViews[position]?.startPlayLogic()
    }

    private var videoViews: MutableMap<Int, SampleCoverVideo> = mutableMapOf()
    private var statusViews: MutableMap<Int, TextView> = mutableMapOf()
    private var effectViews: MutableMap<Int, UiKitSVGAImageView> = mutableMapOf()
    private var iconViews: MutableMap<Int, ImageView> = mutableMapOf()

    fun updateOnlineStatus(position: Int, status: Int) {
        statusViews[position]?.let {
            // codeToValue turns the numeric code into a label; any label other than active, online
            // or busy falls to the offline text and icon.
            when (OnlineStatus.codeToValue(status)) {
                "active" -> {
                    it.text = context.getString(ResIdsPrimary.statusActive)
                    it.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.iconStatusActive, 0, 0, 0)
                }
                "online" -> {
                    it.text = context.getString(ResIdsPrimary.statusOnline)
                    it.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.iconStatusOnline, 0, 0, 0)
                }
                "busy" -> {
                    it.text = context.getString(ResIdsPrimary.statusBusy)
                    it.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.iconStatusBusy, 0, 0, 0)
                }
                else -> {
                    it.text = context.getString(ResIdsPrimary.statusOffline)
                    it.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.iconStatusOffline, 0, 0, 0)
                }
            }
        }
    }

    // 视频播放参数默认配置 //
    private var videoOptionBuilder: GSYVideoOptionBuilder? = GSYVideoOptionBuilder()

    /**
     * The call effect is reset first so the new animation chosen after the async count fetch
     * replaces whatever was playing.
     */
    fun requestCoinCount(position: Int, show: Int) {
        effectViews[position]?.stopEffect()
        effectViews[position]?.setmLoops(0)
        CallCardManager.fetchCoinCount {
            val video_card_count =
                if (!StringUtils.isEmpty(it?.video_card_count) && it != null) it?.video_card_count?.toInt()
                    ?: 0 else 0
            // For example, a count of "3" gives 3, which shows the free-call effect and icon; a
            // null or empty count gives 0, which shows the normal effect and hides the icon.
            if (video_card_count > 0) {
                effectViews[position]?.showEffectTo(MEMBER_VIDEO_CALL_FREE, null, null, null)
                iconViews[position]?.visibility = View.VISIBLE
                iconViews[position]?.setImageResource(SpannableUtils.getFreeCallIcon())
            } else {
                effectViews[position]?.showEffectTo(MEMBER_VIDEO_CALL, null, null, null)
                iconViews[position]?.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * TAG is both the log tag and the play tag given to every player built by this adapter.
         */
        private const val TAG = "AmigoVideoListAdapter"
        private const val MEMBER_VIDEO_CALL = "member_video_call.svga"
        private const val MEMBER_VIDEO_CALL_FREE = "member_video_call_free.svga"
    }
}
