/*
 * Plays a gift effect from an MP4 file on an ExoVideoView that is inflated from a ViewStub on
 * first use. showEffect gives the file path to the player and schedules the stop through
 * postStopRunnable. The stop comes when the video completes, after a 10 s cap, or at once if there
 * is no path. Window attach and detach resume and pause the player, and stopEffect stops it and
 * releases it.
 */
package com.business.gift.effect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.log2.LogFacade
import app.refresh.RefreshManager
import app.res.ViewRes
import text.StringUtils
import com.ralnevan.core.ApmService
import com.business.gift.databinding.Mp4Binding
import com.core.uikit.effect.mp4.ExoVideoView
import com.core.uikit.effect.mp4.VideoRes
import com.core.uikit.effect.mp4.VideoResCallback
import java.util.concurrent.TimeUnit

class GiftEffectMp4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftBaseEffectCommon(context, attrs, defStyleAttr) {
    private var _binding: Mp4Binding? = null
    private val binding: Mp4Binding get() = _binding!!
    private val TAG = GiftEffectMp4View::class.java.simpleName
    private val useExoPlayerEffect = RefreshManager.config.useExoPlayerEffect
    private var exoVideoView: ExoVideoView? = null
    private var inflatedVideoView: View? = null

    init {
        _binding = Mp4Binding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Drops any pending stop first, so only the latest delay applies. A delay of 0 still posts, so
     * the stop runs on a later main-loop pass, not inline.
     */
    private fun postStopRunnable(delayMillis: Long) {
        mHandler.removeCallbacks(stopRunnable)
        mHandler.postDelayed(stopRunnable, delayMillis)
    }

    /**
     * The player pauses while the view is off the window and resumes when it comes back.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        exoVideoView?.resume()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        exoVideoView?.pause()
    }

    override fun showEffect() {
        if (mData == null) return
        super.showEffect()
        LogFacade.info(TAG, "showEffect:: ${mData?.effect?.mp4EffectAbsPath} ")
        if (!StringUtils.isEmpty(mData?.effect?.mp4EffectAbsPath)) {
            // ViewStub.inflate works only once, so the inflated view is kept and reused by
            // later calls on the same instance.
            val viewStub = inflatedVideoView ?: binding.videoStub.inflate().also { inflatedVideoView = it }
            viewStub.visibility = VISIBLE
            // The player is looked up again on each show and replaces the earlier reference.
            exoVideoView = viewStub.findViewById(ViewRes.exoVideoView)
            exoVideoView?.setDataRes(VideoRes(path = mData?.effect?.mp4EffectAbsPath))
            exoVideoView?.setListener(object : VideoResCallback{
                override fun onStart(res: VideoRes) {
                }

                override fun onComplete(res: VideoRes) {
                    postStopRunnable(0)
                }

                // Errors are only reported; the effect then ends at the 10 s cap.
                override fun onError(res: VideoRes, e: Throwable) {
                    ApmService.getEventService().track("mp4_effect_error"){
                        put("url","${res.path}")
                        put("type","exo_player")
                        put("reason","${e.message}")
                    }
                }
            })
            // Upper bound on how long the effect shows when the video never completes.
            postStopRunnable(TimeUnit.SECONDS.toMillis(10))
        } else {
            // With no MP4 path there is nothing to play, so the effect stops right away.
            postStopRunnable(0)
        }
    }

    override fun stopEffect() {
        super.stopEffect()
        // The player reference is kept after release; the next show looks it up again and gives it
        // new data.
        exoVideoView?.stop()
        exoVideoView?.release()
    }
}
