/*
 * Click handler for the pairing banner that passes 1 to end only when the user is not the owner
 * and this is not the message's live room.
 */
package com.zaldanor.evbero.view.floatview

import android.view.View
import com.core.common.listeners.NoDoubleClickListener

class ScreenCpClickListener(
    private val isOwner: Boolean,
    private val isLocalLive: Boolean,
    val end: ((Int) -> Unit)
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View?) {
        if (!isOwner && !isLocalLive) {
            end.invoke(1)
        }
    }
}
