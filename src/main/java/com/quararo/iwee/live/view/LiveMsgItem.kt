/*
 * Shows one live-room chat message as an inflated profile card. setData fills in the avatar, the
 * remote text and its colour, and the local translation with a divider, then limits both text
 * widths by the screen width. Both constructors call init, so the binding exists before setData
 * runs.
 */
package com.quararo.iwee.live.view

import app.fragment2.ScreenUtils
import app.util.DensityUtils
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ProfileCardBinding
import com.quararo.iwee.live.data.event.LiveMessage
import image.ImageLoader
import strings.isEmptyText

class LiveMsgItem : ConstraintLayout {
    var mBinding: ProfileCardBinding? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    fun init(context: Context) {
        mBinding = ProfileCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(msg: LiveMessage) {
        // An empty avatar hides the image view instead of loading anything into it.
        if (msg.avatar.isEmptyText()) {
            mBinding?.avatarImage?.visibility = View.GONE
        } else {
            mBinding?.avatarImage?.visibility = View.VISIBLE
            ImageLoader.loadImage(mBinding?.avatarImage, msg.avatar)
        }
        mBinding?.nameText?.text = msg.remoteMsg
        try {
            // A null textColor falls back to opaque white. Color.parseColor throws on a malformed
            // string, and the catch below absorbs that.
            mBinding?.nameText?.setTextColor(Color.parseColor(msg.textColor ?: "#ffffffff"))
        } catch (e: Exception) {
            // An invalid colour string keeps the current text colour
        }
        // The translation text and the divider are shown or hidden together, so a message without
        // a translation collapses to a single line.
        if (msg.isTranslation) {
            mBinding?.timeText?.visibility = View.VISIBLE
            mBinding?.dividerView?.visibility = View.VISIBLE
            mBinding?.timeText?.text = msg.localMsg
        } else {
            mBinding?.timeText?.visibility = View.GONE
            mBinding?.dividerView?.visibility = View.GONE
        }
        context?.let {
            // The same limit applies to both texts: the screen width in pixels minus
            // DensityUtils.dpToPx(185).
            val widthScreen = ScreenUtils.getScreenWidth(it) - DensityUtils.dpToPx(185)
            mBinding?.nameText?.maxWidth = widthScreen
            mBinding?.timeText?.maxWidth = widthScreen
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }
}
