package com.member.common.view

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The list player with a cover: the cover comes in through setThumbImageView, and hideBar takes
 * the title and back controls away so only the cover and the picture show.
 */
open class SampleCoverVideo : StandardGSYVideoPlayer {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun hideBar() {
        titleTextView?.visibility = GONE
        backButton?.visibility = GONE
    }
}
