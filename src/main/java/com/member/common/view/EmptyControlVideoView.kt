/*
 * Configures a player from the GSY video library for inline playback with its controls and
 * gestures turned off. setView pushes the URL, tag and list position into an option builder and
 * hides the inherited title and back button; the overrides remove double-tap and swipe handling
 * and keep two flags that track the first entries into the playing UI.
 */
package com.member.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

class EmptyControlVideoView : MultiSampleVideoView {

    private val TAG = EmptyControlVideoView::class.java.simpleName
    private var mVideoPlayStateListener: VideoPlayStateListener? = null
    private val videoBuilder = GSYVideoOptionBuilder()
    /**
     * Both start in their initial state and are changed only by changeUiToPlayingShow.
     */
    private var isFirstCome = true
    private var isPlayOver = false

    interface VideoPlayStateListener {
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int {
        return com.member.common.R.layout.empty_control_video_view
    }

    override fun getTAG(): String {
        return TAG
    }

    fun setVideoStateListener(videoPlayStateListener: VideoPlayStateListener) {
    }

    fun setView(url: String?, position: Int, tag: String) {
        // Sets no looping, no touch gestures, caching while playing, and no automatic rotation; a
        // null url becomes an empty string, and tag and position identify this player's slot.
        videoBuilder
            .setLooping(false)
            .setIsTouchWiget(false)
            .setUrl(url ?: "")
            .setVideoTitle("")
            .setCacheWithPlay(true)
            .setRotateViewAuto(false)
            .setPlayTag(tag)
            .setShowFullAnimation(false)
            .setShowPauseCover(false)
            .setPlayPosition(position).build(this)

        titleTextView?.visibility = GONE
        backButton?.visibility = GONE
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()

        // First call: isFirstCome is true, so it is only cleared. Second call: both flags false,
        // so isPlayOver becomes true. Later calls change nothing.
        when{
            !isFirstCome && !isPlayOver -> {
                isPlayOver = true
            }
        }

        isFirstCome = false
    }

    override fun touchDoubleUp(e: MotionEvent) {
        // 不需要双击暂停的逻辑
    }

    /**
     * The superclass may set these three flags while deciding how a move gesture is handled;
     * clearing them afterwards stops seeking, volume and brightness changes.
     */
    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        // 不需要滑动的逻辑
        mChangePosition = false
        // 不需要滑动的逻辑
        mChangeVolume = false
        // 不需要滑动的逻辑
        mBrightness = false
    }


}
