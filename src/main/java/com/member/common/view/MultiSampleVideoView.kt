package com.member.common.view

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The list player base of the member videos: a StandardGSYVideoPlayer that names itself by
 * [getTAG] (subclasses give their own tag; the play tag and position set through the builder
 * tell the players apart).
 */
open class MultiSampleVideoView : StandardGSYVideoPlayer {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    open fun getTAG(): String = MultiSampleVideoView::class.java.simpleName
}
