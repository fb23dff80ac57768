/*
 * After the double-click filter, a click posts an event to switch to the partyList tab.
 */
package com.quararo.iwee.live.ui.oioi

import android.view.View
import com.core.common.event.EventChangeTab
import com.core.common.listeners.NoDoubleClickListener
import eventbus.EventBusHelper

class PartyListTabClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        EventBusHelper.post(EventChangeTab("partyList"))
    }
}
