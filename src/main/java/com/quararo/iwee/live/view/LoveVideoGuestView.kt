/*
 * A guest tile in a live room that shows the base class's RTC video, a clip played through
 * GSYVideoPlayer, or an avatar with a microphone state. refreshVideo picks the path. If the
 * member's isVideo flag is false, or the member is the current user, it defers to the base class.
 * Otherwise, once the RTC channel is joined, it plays the member's video_file or video_url, and
 * playback reports "play_end" or "play_error" through the callback stored there. isPlaying blocks
 * repeated starts until releaseVideo clears it. showSoundView shows the sound wave, and a delayed
 * main-thread message hides it.
 */
package com.quararo.iwee.live.view

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import image.ImageLoader
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import resources.DrawableRes
import app.resources2.LayoutRes
import databinding.PreviewLoveGuestRightBinding
import com.ralnevan.core.ApmService
import com.core.common.bean.member.Member
import com.core.rtc.service.IRtcService
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import java.util.HashMap
import logging.LogHolder
import user.UserManager

class LoveVideoGuestView : VideoBaseView {

  companion object {
    /**
     * Message code for hiding the sound wave; showSoundView uses it both to schedule the message
     * and to cancel a pending one.
     */
    const val STOP_SPEAK_EFFECT = 100
    private val TAG = LoveVideoGuestView::class.java.simpleName
  }

  /**
   * Both constructors run init, so binding is inflated before any override is called.
   */
  constructor(context: Context) : super(context) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    init(context)
  }

  /**
   * Read once in init, so a user change after construction does not affect isMine.
   */
  private var currentMember: Member? = null
  /**
   * Set on every refreshVideo call; showMic loads this member's avatar.
   */
  private var member: Member? = null
  /**
   * Overwritten from liveMember.isVideo in each refreshVideo call before it is read.
   */
  private var isWhiteList: Boolean = true

  private var isRequestFreeAddFriend = 0

  private var binding: PreviewLoveGuestRightBinding? = null

  private var gsyVideoOptionBuilder: GSYVideoOptionBuilder? = null
  /**
   * Set after playVideo2 starts playback and cleared only in releaseVideo; while it is true,
   * refreshVideo and playVideo2 do not restart the clip.
   */
  private var isPlaying = false

  // Hides the speaking wave once the delayed stop message arrives
  private val mHandler = Handler(Looper.getMainLooper()) {
    when (it.what) {
      STOP_SPEAK_EFFECT -> {
        binding?.soundWave?.stop()
        binding?.soundWave?.visibility = GONE
      }
    }
    // Returning true marks every message as handled, including codes other than STOP_SPEAK_EFFECT,
    // which do nothing.
    return@Handler true
  }

  private var callback: ((String) -> Unit)? = null

  /**
   * Removing all messages drops a pending STOP_SPEAK_EFFECT, so the handler does not touch the
   * wave after the view is detached.
   */
  private fun destroy() {
    mHandler.removeCallbacksAndMessages(null)
  }

  private fun init(context: Context) {
    // attachToRoot is true, so the inflated layout becomes a child of this view.
    binding = DataBindingUtil.inflate(
      LayoutInflater.from(context),
      LayoutRes.LIVE_VIEW_LOVE_VIDEO_GUEST,
      this,
      true
    ) as PreviewLoveGuestRightBinding
    currentMember = UserManager.getCurrentUser()

    binding?.apply {
      // With autoplay off, the wave animates only when showSoundView calls start.
      soundWave.setAutoPlay(false)
      soundWave.setColor(Color.parseColor("#3371ca6b"))
      soundWave.speed = 500
      soundWave.style = Paint.Style.FILL
    }
  }

  private fun isMine(): Boolean {
    // If both ids are null, or member has not been set and the current user is null, the
    // comparison is true and the member counts as mine.
    return currentMember?.id == member?.id
  }

  private fun playVideo2(liveMember: Member) {
    if (isPlaying) return
    gsyVideoOptionBuilder = GSYVideoOptionBuilder()
    // video_file wins when it is non-empty; otherwise video_url is used as is, even if it is empty
    // or null.
    val url = if (!TextUtils.isEmpty(liveMember.video_file)) {
      LogHolder.log.d(TAG, "playVideo2 :: load from video_file = ${liveMember.video_file}")
      liveMember.video_file
    } else {
      LogHolder.log.d(TAG, "playVideo2 :: load from video_url = ${liveMember.video_url}")
      liveMember.video_url
    }
    // Looping is off, so reaching the end fires onAutoComplete once, which sends "play_end".
    gsyVideoOptionBuilder?.setIsTouchWiget(false)
      ?.setUrl(url)
      ?.setSeekOnStart(1000)
      ?.setVideoTitle("")
      ?.setCacheWithPlay(true)
      ?.setLooping(false)
      ?.setRotateViewAuto(true)
      ?.setNeedShowWifiTip(false)
      ?.setLockLand(true)
      ?.setShowFullAnimation(true)
      ?.setNeedLockFull(true)
      ?.setVideoAllCallBack(object : VideoAllCallBack {

        override fun onPrepared(url: String?, vararg objects: Any?) {
          // The mute flag lives on the shared GSYVideoManager instance, so clearing it applies to
          // that global manager and not only to this tile.
          GSYVideoManager.instance().setNeedMute(false)
          hideLiveBg()
        }

        override fun onAutoComplete(url: String?, vararg objects: Any?) {
          callback?.invoke("play_end")
        }

        override fun onPlayError(url: String?, vararg objects: Any?) {
          callback?.invoke("play_error")
          // The tracked event records video_url even when playback used video_file.
          ApmService.getEventService().track("play_video_error") {
            fillTrackParams(liveMember, this)
          }
        }

        // Null ids and URLs become empty strings, so every key is always present in the map.
        private fun fillTrackParams(target: Member, map: HashMap<String, String>) {
          map["type"] = "live"
          map["targetUserId"] = target.id ?: ""
          map["videoUrl"] = target.video_url ?: ""
          map["errorType"] = "play"
          map["errorMessage"] = "play_error"
        }

        override fun onClickBlank(url: String?, vararg objects: Any?) {}

        override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {}

        override fun onClickResume(url: String?, vararg objects: Any?) {}

        override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {}

        override fun onClickSeekbar(url: String?, vararg objects: Any?) {}

        override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {}

        override fun onClickStartError(url: String?, vararg objects: Any?) {}

        override fun onClickStartIcon(url: String?, vararg objects: Any?) {}

        override fun onClickStartThumb(url: String?, vararg objects: Any?) {}

        override fun onClickStop(url: String?, vararg objects: Any?) {}

        override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {}

        override fun onComplete(url: String?, vararg objects: Any?) {}

        override fun onEnterFullscreen(url: String?, vararg objects: Any?) {}

        override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {}

        override fun onQuitFullscreen(url: String?, vararg objects: Any?) {}

        override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {}

        override fun onStartPrepared(url: String?, vararg objects: Any?) {}

        override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {}

        override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {}

        override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {}
      })
      ?.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
        LogHolder.log.d(
          TAG,
          "initVideoView :: GSYVideoProgressListener -> onProgress ::\n" +
                  "progress = $progress, " +
                  "secProgress = $secProgress, " +
                  "currentPosition = $currentPosition, " +
                  "duration = $duration"
        )
      }
      ?.build(binding?.videoPlayer)

    // Playback starts only after build has applied the options to the player view.
    binding?.videoPlayer?.startPlayLogic()
    binding?.videoPlayer?.hideBar()
    binding?.videoPlayer?.visibility = View.VISIBLE
    // The flag is set even if playback later fails; onPlayError does not reset it.
    isPlaying = true
  }

  private fun releaseVideo() {
    // releaseAllVideos is a global GSYVideoManager call, so it stops every GSY player, not only
    // this tile's.
    GSYVideoManager.releaseAllVideos()
    isPlaying = false
  }

  private fun resetBackgroundMask() {
    binding?.backgroundMask?.let {
      if (cdnMode) {
        liveMember
      }
      it.setBackgroundResource(DrawableRes.BG_PREVIEW_LOVE_GUEST_MASK)
    }
  }

  override fun clearVideoViews() {
    super.clearVideoViews()
    resetBackgroundMask()
    // The mask is reset before the clip is released, after the base class clears its own views.
    releaseVideo()
  }

  override val videoLayout: LinearLayout?
    get() = binding?.videoLayout

  override fun hideLiveBg() {
    binding?.liveBgImage?.visibility = GONE
    binding?.liveBgText?.visibility = GONE
  }

  override fun hideLoading() {
    binding?.loadingView?.visibility = View.GONE
    // Resets the mask as well, so hiding the spinner also restores the default guest mask.
    resetBackgroundMask()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    isRequestFreeAddFriend = 0
    destroy()
  }

  /**
   * Returning true intercepts every touch, so child views such as the player never receive events.
   */
  override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
    LogHolder.log.i(TAG, "onInterceptTouchEvent = $event")
    return true
  }

  override fun refreshVideo(
    isHost: Boolean,
    liveMember: Member,
    agoraManager: IRtcService,
    seatType: String?,
    is8s2fake: Boolean?,
    callback: ((String) -> Unit)?
  ) {
    resetBackgroundMask()
    member = liveMember
    // The callback is stored before branching, so playback events from a later playVideo2 use the
    // latest one.
    this.callback = callback

    isWhiteList = liveMember.isVideo
    // Example: with isVideo true, another user's id and channelJoined true, the clip plays and the
    // loading view hides. With isVideo false, the base class handles it regardless of owner.
    if (isWhiteList) {
      if (isMine()) {
        super.refreshVideo(
          isHost,
          liveMember,
          agoraManager,
          seatType,
          is8s2fake,
          callback
        )
      } else if (!isPlaying) {
        if (binding?.videoPlayer?.visibility != View.VISIBLE) {
          binding?.videoPlayer?.visibility = View.VISIBLE
        }
        // If the channel is not joined yet, nothing plays; a later refreshVideo call retries
        // because isPlaying is still false.
        if (agoraManager.channelJoined) {
          LogHolder.log
            .i(TAG, "onJoinChannelSuccess playvideo is " + System.currentTimeMillis())
          playVideo2(liveMember)
          setTextLoadingView(View.GONE)
        }
      }
    } else {
      super.refreshVideo(
        isHost,
        liveMember,
        agoraManager,
        seatType,
        is8s2fake,
        callback
      )
    }
  }

  override fun setTextLoadingView(visibility: Int) {
    binding?.loadingView?.visibility = visibility
  }

  override fun showLiveBg(url: String, text: String) {
    binding?.liveBgImage?.visibility = View.VISIBLE
    // url is non-null, so this only checks for empty; with an empty url the image becomes visible
    // but keeps whatever it showed before.
    if (!url.isNullOrEmpty()) {
      ImageLoader.load(
        binding?.liveBgImage,
        url,
        DrawableRes.PLACEHOLDER,
        heightPx = 300
      )
    }
    // An empty text leaves liveBgText's visibility and content unchanged.
    if (!text.isNullOrEmpty()) {
      binding?.liveBgText?.text = text
      binding?.liveBgText?.visibility = VISIBLE
    }
  }

  override fun showLoading() {
    binding?.loadingView?.apply {
      visibility = VISIBLE
      show()
    }
  }

  override fun showMic(status: String, isSpeaking: Boolean) {
    // Only "camera_open" hides every overlay; any other status shows the avatar background.
    if (status == "camera_open") {
      binding?.liveBgImage?.visibility = GONE
      binding?.micView?.visibility = GONE
      binding?.soundWave?.visibility = GONE
      binding?.micImage?.visibility = GONE
      binding?.avatarImage?.visibility = GONE
      binding?.avatarMask?.visibility = GONE
    } else {
      binding?.liveBgImage?.visibility = VISIBLE
      // While speaking, the avatar loads without a height limit and the mic indicator shows. When
      // silent, a 300 px background loads and the small avatar with its mask shows instead.
      if (isSpeaking) {
        ImageLoader.load(
          binding?.liveBgImage,
          member?.avatar,
          DrawableRes.PLACEHOLDER
        )
        binding?.micView?.visibility = VISIBLE
        binding?.micImage?.visibility = VISIBLE
        binding?.avatarImage?.visibility = GONE
        binding?.avatarMask?.visibility = GONE
      } else {
        ImageLoader.load(
          binding?.liveBgImage,
          member?.avatar,
          DrawableRes.PLACEHOLDER,
          heightPx = 300
        )
        binding?.micView?.visibility = GONE
        binding?.micImage?.visibility = GONE
        binding?.avatarImage?.visibility = VISIBLE
        binding?.avatarMask?.visibility = VISIBLE
        ImageLoader.load(
          binding?.avatarImage,
          member?.avatar
        )
      }
    }
  }

  override fun showSoundView() {
    binding?.soundWave?.visibility = View.VISIBLE
    binding?.soundWave?.start()
    // Cancelling first restarts the 2000 ms timer on each call: calls at 0 ms and 1500 ms keep the
    // wave visible until 3500 ms.
    mHandler.removeMessages(STOP_SPEAK_EFFECT)
    mHandler.sendEmptyMessageDelayed(
      STOP_SPEAK_EFFECT,
      2000L
    )
  }
}
