/*
 * Wraps a VideoView with a cover image, a loading indicator and a play button, all inflated
 * through data binding and hidden until setUp runs. setUp stores the path, picks a cover (remote
 * URL or a generated thumbnail) and wires the VideoView callbacks that swap cover, loader and play
 * button as playback advances. start, stop, pause, resume and the play button all act on the same
 * VideoView, and start always reloads from the stored path. Each prepare starts a one-second
 * background ticker that completion, error and destroy shut down through shutDownService.
 */
package com.member.common.view

import databinding.CustomVideoViewBinding
import image.ImageLoader
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.resources.ProfileRouter
import androidx.databinding.DataBindingUtil
import video.VideoThumbnail
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class CustomVideoView : RelativeLayout {

    /**
     * Null until init inflates the layout; every access goes through safe calls, so methods do
     * nothing rather than crash if it is missing.
     */
    private var binding : CustomVideoViewBinding? = null
    private var videoPath: String? = null
    
    private var listener: CustomVideoViewListener? = null
    private var progresser : CustomVideoViewProgresser? = null
    private val TAG = CustomVideoView::class.java.simpleName
    private var hasVideoPrepared = false
    private var showPlayBtn : Boolean = true
    /**
     * Replaced on every prepare; shutDownService calls shutdownNow on it and then clears the
     * field.
     */
    var scheduleAtFixedRate : ScheduledExecutorService? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        binding = DataBindingUtil.inflate<CustomVideoViewBinding>(
            LayoutInflater.from(context),
            com.member.common.R.layout.custom_video_view, this, true
        )
        // This layout is hidden here until setUp shows it together with the inner video view.
        visibility = View.GONE
        // The no-argument Handler binds to the looper of the thread running the constructor; it is
        // used only to delay hiding the cover after prepare.
        mHandler = Handler()
    }

    interface CustomVideoViewListener {

    }

    interface CustomVideoViewProgresser {

    }

    private var mHandler : Handler? = null

    companion object {
        private val ON_PREPARED_STATE = 0x0000
        private val ON_COMPLETION_STATE = 0x0001
        private val ON_ERROR_STATE = 0x0002
        private val ON_INFO_STATE = 0x0003
    }

    enum class PlayMode {
        AUTO_PLAY, NORMAL
    }

    /**
     * Returns early, keeping the reference, when the executor is both shut down and terminated; in
     * every other case, including a null field, it calls shutdownNow and clears the field.
     */
    private fun shutDownService(){
        scheduleAtFixedRate?.let {
            if(it.isShutdown && it.isTerminated){
                return
            }
        }
        scheduleAtFixedRate?.shutdownNow()
        scheduleAtFixedRate = null
    }

    fun destroy(){
        // Clearing the handler first means any later prepared callback skips its delayed cover
        // hide; stopping playback and then the ticker ends all background work.
        mHandler = null
        binding?.videoView?.stopPlayback()
        shutDownService()
    }

    fun pause(){
        binding?.videoView?.pause()
    }

    fun resume(){
        binding?.videoView?.start()
    }
    
    /**
     * Returns this so it can be chained before setUp; setUp and the completion listener read
     * showPlayBtn to decide whether to reveal the button in NORMAL mode.
     */
    fun setCanShowPlayBtn(showPlayBtn : Boolean) : CustomVideoView{
        this.showPlayBtn = showPlayBtn
        binding?.ivPlay?.visibility = if (showPlayBtn) View.VISIBLE else View.GONE
        return this
    }

    public fun setCustomVideoViewListener(listener: CustomVideoViewListener) {
    }

    public fun setCustomVideoViewProgresser(listener: CustomVideoViewProgresser) {
    }

    /**
     * An empty path returns before anything changes, so the view stays hidden and keeps any
     * earlier path and listeners.
     */
    fun setUp(videoPath: String, coverUrl : String?, mode: PlayMode) {
        if(TextUtils.isEmpty(videoPath)){
            return
        }
        this.videoPath = videoPath
        binding?.loadingView?.hide()
        binding?.ivCover?.visibility = View.VISIBLE
        // A non-empty coverUrl is loaded directly; otherwise a thumbnail taken from the video
        // itself fills the cover once the callback returns a non-null bitmap.
        if(!TextUtils.isEmpty(coverUrl)){
            ImageLoader.loadUri(binding?.ivCover, coverUrl)
        }else{
            VideoThumbnail.requestThumbnail(videoPath) {
                it?.let {
                    binding?.ivCover?.setImageBitmap(it)
                }
            }
        }

        visibility = View.VISIBLE
        binding?.videoView?.visibility = View.VISIBLE

        // AUTO_PLAY begins loading at once; NORMAL waits for a tap on the play button, which
        // appears only when showPlayBtn is true.
        if (PlayMode.AUTO_PLAY == mode) {
            start()
        } else if(showPlayBtn == true){
            binding?.ivPlay?.visibility = View.VISIBLE
        }

        // On prepare the cover stays up for 500 ms before hiding, the loader and play button are
        // hidden, and a fresh ticker starts.
        binding?.videoView?.setOnPreparedListener { mp ->
            Log.i(TAG, "onPrepared: ")
            //让封面图停留0.5秒
            mHandler?.postDelayed(
                {
                    binding?.ivCover?.visibility = View.GONE
                }, 500
            )
            binding?.loadingView?.hide()
            binding?.ivPlay?.visibility = View.GONE
            hasVideoPrepared = true

            // Shutting down first means repeated prepares never leave an earlier ticker running
            // next to the new one.
            shutDownService()
            scheduleAtFixedRate = Executors.newSingleThreadScheduledExecutor()
            // First run after one second, then every second on the executor thread; each run posts
            // back to the VideoView so its body runs on the UI thread.
            scheduleAtFixedRate?.scheduleAtFixedRate(Runnable {
                binding?.videoView?.post(
                    Runnable {

                        progresser?.let {

                        }
                    }
                )
            }, 1,1, TimeUnit.SECONDS)
        }
        binding?.videoView?.setOnCompletionListener { mp ->
            Log.i(TAG, "onCompletion: ")
            // stopPlayback releases the player, so AUTO_PLAY restarts by reopening the path
            // through start, which makes it loop; NORMAL shows the cover and, if allowed, the play
            // button again.
            binding?.videoView?.stopPlayback()

            if (PlayMode.AUTO_PLAY == mode) {
                start()
            } else {
                if(showPlayBtn == true){
                    binding?.ivPlay?.visibility = View.VISIBLE
                }
                binding?.ivCover?.visibility = View.VISIBLE
            }
            shutDownService()
        }
        binding?.videoView?.setOnErrorListener { mp, what, extra ->
            ProfileRouter.logger.debug(TAG, "加载失败")
            shutDownService()
            // Returning false leaves the VideoView to run its own error handling after the ticker
            // stops.
            false
        }
        binding?.videoView?.setOnInfoListener { mp, what, extra ->
            Log.i(TAG, "onInfo: " + " what ::" + what + "   extra::  " + extra)
            // Any info event hides the cover; only rendering start and buffering start change the
            // loader.
            binding?.ivCover?.visibility = View.GONE
            when (what) {
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> binding?.loadingView?.hide()
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> binding?.loadingView?.show()
                else->{

                }
            }
            false
        }
        binding?.ivPlay?.setOnClickListener {
            // stop releases the current player and start reopens the stored path, so each tap
            // plays from the beginning with the loader showing until prepare hides it.
            binding?.loadingView?.show()
            stop()
            start()
        }
    }

    public fun start() {
        if(TextUtils.isEmpty(videoPath)){
            ProfileRouter.logger.debug(TAG, "加载失败")
            return
        }
        // Paths starting with http (case-insensitive, which includes https) are parsed as URIs;
        // anything else is handed over as a file path.
        if (videoPath?.lowercase()?.startsWith("http") == true) {
            binding?.videoView?.setVideoURI(Uri.parse(videoPath))
        } else if (videoPath?.lowercase()?.startsWith("https") == true) {
            binding?.videoView?.setVideoURI(Uri.parse(videoPath))
        } else {
            binding?.videoView?.setVideoPath(videoPath)
        }
        // Called right after setting the source; VideoView begins playback once preparation
        // finishes.
        binding?.videoView?.start()
    }

    public fun stop() {
        binding?.videoView?.stopPlayback()
    }
}
