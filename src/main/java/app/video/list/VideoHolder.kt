/*
 * Binds one MemberPerson to a list row's video player. bindData hides the row's thumbnail view,
 * installs a cover image, picks the stream URL and configures GSYVideoOptionBuilder with looping,
 * a play tag, the row position and progress callbacks, then builds these options into the row's
 * player. Progress from the player is written back to the item and forwarded to the caller's
 * onProgress lambda, with completion recorded as 100.
 */
package app.video.list

import android.app.Activity
import android.view.View
import android.widget.ImageView
import app.databinding2.ItemBinding
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import image.ImageLoader
import model.MemberPerson
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import text.StringUtils

class VideoHolder(
    private var activity: Activity?, // 上下文
    _binding: ItemBinding
) : AdapterHolder(_binding.root) {
    var binding: ItemBinding? = _binding
        private set
    /**
     * One ImageView per holder, reused as the player's thumbnail on every bind.
     */
    private var coverImage = ImageView(activity)
    /**
     * The same builder is reused across binds, so bindData sets every option again each time.
     */
    private var videoBuilder = GSYVideoOptionBuilder()
    private var url: String? = null
    private var item: MemberPerson? = null
    private var isAutoPlay = false

    /**
     * 绑定播放数据
     */
    fun bindData(
        position: Int,
        item: MemberPerson?,
        isLooping: Boolean,
        onProgress: (Long) -> Unit
    ) {
        // A null item turns autoplay off and leaves url null, since both video addresses read as
        // null.
        isAutoPlay = item?.isAutoPlay ?: false
        this.item = item
        hideThumb()
        loadPreview()
        // m3u8地址为空时改用普通地址
        val m3u8Url = item?.video?.m3u8_url
        // Example: an empty m3u8_url with a non-empty url plays the plain url; a non-empty
        // m3u8_url is used whenever it is present.
        if (m3u8Url == null || StringUtils.isEmpty(m3u8Url)) {
            val videoUrl = item?.video?.url
            if (videoUrl == null || !StringUtils.isEmpty(videoUrl)) {
                url = item?.video?.url
            }
        } else {
            url = item?.video?.m3u8_url
        }
        // The position and the fixed play tag tell the player library which list row owns the
        // playback.
        videoBuilder
            .setIsTouchWiget(false)
            .setUrl(url)
            .setVideoTitle("")
            .setCacheWithPlay(true)
            .setLooping(isLooping) // 视频是否循环
            .setRotateViewAuto(true)
            .setNeedShowWifiTip(false)
            .setLockLand(true)
            .setPlayTag("RecyclerView2List") // 播放key
            .setShowFullAnimation(true)
            .setNeedLockFull(true)
            .setPlayPosition(position)
            .setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                item?.setProgress(progress)
                // Progress is written to the item first, so the model holds the latest value when
                // onProgress runs.
                onProgress(progress)
            }.setVideoAllCallBack(object : GSYSampleCallBack() {
                // 播放完成时进度记为100
                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    // Completion is recorded as 100 on both the item and the callback, whatever
                    // the last progress tick was.
                    super.onAutoComplete(url, *objects)
                    item?.setProgress(100)
                    onProgress(100)
                }
            })
            .build(binding?.videoPlayer)

        // Called after build, so the bar stays hidden on the newly configured player.
        binding?.videoPlayer?.hideBar()
    }

    /**
     * 加载预览图
     */
    private fun loadPreview() {
        // Without an activity the cover is not replaced, but the player is still made visible.
        if (activity != null) {
            coverImage.setImageDrawable(null)
            item?.video?.preview?.let { ImageLoader.loadImage(coverImage, it) }
            coverImage.scaleType = ImageView.ScaleType.CENTER_CROP
            // The same coverImage is reassigned on each bind after its drawable is cleared, so an
            // old preview does not show while the new one loads.
            binding?.videoPlayer?.thumbImageView = coverImage
        }
        binding?.videoPlayer?.visibility = View.VISIBLE
    }

    /**
     * Hides the row's separate thumbImage view, leaving the player's own thumbnail as the cover.
     */
    fun hideThumb(){
        binding?.thumbImage?.visibility = View.GONE
    }

    companion object {
    }
}
