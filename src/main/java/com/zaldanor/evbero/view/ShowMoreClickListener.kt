/*
 * Handles taps on the "new message" label. It jumps the message list to its last item, fades the
 * label out over 200 ms, hides it when the fade ends and marks chat messages as read.
 */
package com.zaldanor.evbero.view

import android.animation.ObjectAnimator
import android.view.View
import com.core.common.listeners.NoDoubleClickListener
import com.zaldanor.evbero.view.publicscreen.adapter.ChatListAdapter

class ShowMoreClickListener(
    private val barrageView: LiveRoomBarrageView,

) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // With an empty or missing adapter this gives 0 - 1 = -1 as the index.
        val lastIndex: Int = (barrageView.binding?.msgList?.adapter?.itemCount ?: 0) - 1
        barrageView.binding?.msgList?.scrollToPosition(lastIndex)
        //隐藏显示更多按钮按钮
        val objectAnimator = ObjectAnimator.ofFloat(
            barrageView.binding?.tvNewMessage,
            "alpha",
            1f,
            0f
        )
        objectAnimator.duration = 200
        objectAnimator.start()
        // The listener is attached just after start(). The 200 ms fade is still running then, so
        // onAnimationEnd still reaches it.
        objectAnimator.addListener(HideViewAnimatorListener(barrageView))
        (barrageView.binding?.msgList?.adapter as? ChatListAdapter)?.markAllRead()
    }
}
