/*
 * Container view that inflates its own layout and lets callers change the background resource of
 * its inner background view.
 */
package com.zaldanor.evbero.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.LiveRoomBgViewBinding
import app.party.room.DrawableIds
import app.party.room.LayoutRes

class LiveRoomBgView : ConstraintLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    )


    /**
     * inflate attaches the layout to this view and returns it, and the binding is then bound to
     * that result.
     */
    private var binding =
        LiveRoomBgViewBinding.bind(inflate(context, LayoutRes.LIVE_ROOM_BG, this))

    fun setBg(
        res: Int? = null,
    ) {
        // Passing null, or calling setBg() with no argument, restores
        // DrawableIds.DEFAULT_BACKGROUND.
        if (res != null) {
            binding?.background?.setBackgroundResource(res)
        } else {
            binding?.background?.setBackgroundResource(DrawableIds.DEFAULT_BACKGROUND)
        }
    }
}
