/*
 * Binds a Video into a list cell. bind stores the video, has loadCover attach a thumbnail, picks a
 * stream url, then configures and builds the embedded player with that url and the row position
 * before hiding its bar. The url field lives on the holder, so it carries over between binds
 * unless a branch replaces it.
 */
package com.quararo.swipe.viewholder

import image.ImageLoader

import databinding.VideoItemBinding

import util.isNullOrNoEmpty

import android.view.View
import android.widget.ImageView

import com.core.common.bean.member.Video
import com.quararo.swipe.SwipeConstants
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

class VideoViewHolder(_binding: VideoItemBinding): AdapterViewHolder(_binding.root) {

  val binding: VideoItemBinding? = _binding
  /**
   * Created once per holder and reused as the player thumbnail on every bind.
   */
  private val coverView: ImageView = ImageView(_binding.root.context)
  /**
   * One builder per holder, so each bind overwrites the options set here before build.
   */
  private val builder = GSYVideoOptionBuilder()
  private var url: String? = null
  var video: Video? = null

  fun bind(position: Int, video: Video?, isLoop: Boolean) {
    this.video = video
    loadCover()
    if (video?.m3u8_url?.isNullOrNoEmpty() == true) {
      // Fall back to the plain url; an existing url is kept when it fails the same check
      if (video.url?.isNullOrNoEmpty() != true) {
        url = video.url
      }
    } else {
      // Also runs when video is null, which sets url to null.
      url = video?.m3u8_url
    }
    builder
      .setIsTouchWiget(false)
      .setUrl(url)
      .setVideoTitle("")
      .setCacheWithPlay(true)
      .setLooping(isLoop)
      .setRotateViewAuto(true) // 是否根据视频尺寸，自动选择横竖屏显示
      .setNeedShowWifiTip(false)
      .setLockLand(true)
      .setPlayTag("RecyclerView2List")
      .setShowFullAnimation(true)
      .setNeedLockFull(true)
      .setPlayPosition(position)
      .build(binding?.player)

    binding?.player?.hideBar()
  }

  fun loadCover() {
    if (coverView.context != null) {
      if (video?.preview != null) {
        ImageLoader.loadImage(coverView, video?.preview, scaleType = SwipeConstants.COVER_IMAGE_OPTION)
      }
      // The scale type and thumbnail attachment happen even without a preview, so the view keeps
      // whatever image it last held.
      coverView.scaleType = ImageView.ScaleType.CENTER_CROP
      binding?.player?.setThumbImageView(coverView)
    }
    binding?.player?.visibility = View.VISIBLE
  }

  companion object

}
