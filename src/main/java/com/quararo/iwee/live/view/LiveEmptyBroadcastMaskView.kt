/*
 * An overlay for an empty broadcast. Its close button only hides the overlay. Its quit button
 * posts a quit-room event on the event bus for any subscriber to handle.
 */
package com.quararo.iwee.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources2.LayoutRes
import binding.EmptyBroadcastMaskBinding
import com.core.common.bean.live.VideoRoom
import eventbus.EventBusHelper
import com.quararo.iwee.live.data.event.EventQuitLiveRoom

class LiveEmptyBroadcastMaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var binding: EmptyBroadcastMaskBinding? = null

    init {
        binding = EmptyBroadcastMaskBinding.bind(View.inflate(context, LayoutRes.live_empty_broadcast_mask_view, this))
        binding?.closeButton?.setOnClickListener {
            // This hides only the overlay and leaves the room as it is.
            visibility = View.GONE
        }
        binding?.quitButton?.setOnClickListener {
            EventBusHelper.post(EventQuitLiveRoom())
        }
    }

    /**
     * The quit button is hidden only when forbid_anchor_hang_up_switch equals 1. Any other value,
     * or a null room, shows it.
     */
    fun refreshMaskView(room: VideoRoom?) {
        binding?.quitButton?.visibility =
            if (room?.forbid_anchor_hang_up_switch == 1) View.GONE else View.VISIBLE
    }

}
