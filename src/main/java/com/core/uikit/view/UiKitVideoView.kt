/*
 * Wraps a VideoView with a thumbnail, a loading indicator and a play button, and drives them from
 * player callbacks. setUp must come first: it stores the path, shows a thumbnail taken from a URL
 * or from the video itself, and starts playback when asked. It also installs prepare, completion,
 * error and info listeners that toggle those overlays. start and stop only pass the stored path to
 * the VideoView, while hasVideoPrepared and the handler are shared between setUp's callbacks and
 * destroy.
 */
package com.core.uikit.view

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.VideoView

import databinding.UiKitVideoViewBinding

import image.load

import app.refresh.RefreshLogHolder

import text.StringUtils

import video.VideoThumbnail

class UiKitVideoView : RelativeLayout {


    private  val TAG = UiKitVideoView::class.java.simpleName


    companion object{
        private val ON_PREPARED_STATE = 0
        private val ON_COMPLETION_STATE = 1
        private val ON_ERROR_STATE = 2
        private val ON_INFO_STATE = 3
    }


    private var videoPath: String? = null
    /**
     * 播放模式，是自动播放还是普通模式
     */
    enum class PlayMode {
        AUTO_PLAY, // 自动播放
        NORMAL   // 非自动播放
    }

    private var listener: VideoListener? = null

    constructor(context: Context):this(context,null)
    constructor(context: Context,attrs: AttributeSet?):this(context, attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // The whole view starts GONE and setUp only changes inner views, so callers show this view
        // themselves.
        visibility = View.GONE
        mHandler = Handler()
    }

    interface VideoListener {
    }
    private var mHandler: Handler ?=null


    private val binding:UiKitVideoViewBinding? = UiKitVideoViewBinding.inflate(LayoutInflater.from(context), this, true  )

    val videoView: VideoView
        get() = binding!!.videoView

    /**
     * With the handler gone, the delayed thumbnail hide posted in onPrepared no longer runs after
     * destroy.
     */
    fun destroy() {
        mHandler = null
        binding!!. videoView.stopPlayback()
    }


    private var view:View? = null

    fun setCustomVideoViewListener(listener: VideoListener) {
    }


    /**
     * Set true once the player is prepared, so a thumbnail extracted later cannot cover the
     * playing video.
     */
    private var hasVideoPrepared = false  //视频是否加载成功


    fun setUp(videoPath: String,thumbUrl: String?,playMode: PlayMode) {
        // An empty path returns at once, leaving every view and listener as it was.
        if (StringUtils.isEmpty(videoPath)) {
            return
        }

        this.videoPath = videoPath
        hasVideoPrepared = false
        binding!!. loadingView.show()
        binding!!.  thumbImg.visibility = View.VISIBLE

        // A thumbnail URL takes priority; otherwise a frame is requested from the video, and it is
        // applied only if it arrives before preparation.
        if (thumbUrl!=null && !StringUtils.isEmpty(thumbUrl)) {
            //如果缩略图的地址存在 加载图片
            binding!! .thumbImg.load(thumbUrl)
        } else {
            VideoThumbnail.requestThumbnail(videoPath) { it ->
                it?.let {
                    if (!hasVideoPrepared) {
                        binding!!. thumbImg.setImageBitmap(it)

                    }
                }
            }
        }

        binding!! .videoView.visibility = View.VISIBLE
        // Auto mode starts playback right away; normal mode shows the play button and waits for a
        // tap.
        if (playMode == PlayMode.AUTO_PLAY) {  //判断是否自动播放
            start()
            binding!!.loadingView.show()
        } else {
            binding!! .playButton.visibility = View.VISIBLE
        }

        binding!!.videoView.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(mp: MediaPlayer) {
                Log.i(TAG, "onPrepared: ");

                // The thumbnail stays for 500ms after preparation to cover the gap before the
                // first frame, while the loading view and play button go at once.
                mHandler?.postDelayed(Runnable {
                    binding!! .thumbImg.visibility =View.GONE
                }, 500 )
                binding!!.loadingView.hide()
                binding!!.playButton.visibility = View.GONE
                hasVideoPrepared = true
            }
        })
        binding!!. videoView.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(mp: MediaPlayer) {
                Log.i(TAG, "onCompletion: ");
                // After stopping, auto mode loops by loading the path again through start, while
                // normal mode brings back the play button and the thumbnail.
                binding!! .videoView.stopPlayback()
                if (playMode == PlayMode.AUTO_PLAY) {  //判断是否自动播放
                    start()
                } else {
                    binding!!.playButton.visibility = View.VISIBLE
                    binding!! .thumbImg.visibility =View.VISIBLE
                }
            }
        })

        binding!! .videoView.setOnErrorListener(object : MediaPlayer.OnErrorListener {
            // Returning false reports the error as unhandled, so MediaPlayer then calls the
            // completion listener, which retries or resets according to the mode.
            override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
                RefreshLogHolder.logger.debug(TAG, "加载失败")
                return false
            }
        })


        binding!!.  videoView.setOnInfoListener(object : MediaPlayer.OnInfoListener {
            override fun onInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean {

                Log.i(TAG, "onInfo:  what ::$what   extra::  $extra");
                // Any info event hides the thumbnail; buffering start shows the loading view and
                // rendering start hides it.
                binding!!.thumbImg.visibility = View.GONE
                when (what) {
                    MediaPlayer.MEDIA_INFO_BUFFERING_START -> {   //缓冲开始
                        binding!! .loadingView.show()
                    }
                    MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {  //开始渲染视频画面
                        binding!! .loadingView.hide()
                    }
                }
                return false
            }
        })

        /**
         * 点击重新加载视频按钮，,点击事件被点击之后执行start
         */
        binding!!. playButton.setOnClickListener { _t->
            binding!!.  loadingView.show()
            // Stopping first releases the current playback, so start loads the path again from the
            // beginning.
            stop()
            start()
        }

    }
    fun start() {

        // Without a path stored by setUp there is nothing to play, so the call only logs.
        if (StringUtils.isEmpty(videoPath)) {
            RefreshLogHolder.logger.debug(TAG, "加载失败")
            return

        }
        binding!! .videoView.setVideoPath(videoPath)
        binding!! .videoView.start()

    }
    fun stop() {
        binding!!.videoView.stopPlayback()
    }

}
