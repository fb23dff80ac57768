/*
 * A click that passes the double-click filter records a buy-coins tap from my page, navigates to a
 * pay scene route with title and titleCn, then opens the coin purchase route.
 */
package com.quararo.iwee.live.ui.oioi

import analytics.EventTracker
import android.view.View
import com.core.common.listeners.NoDoubleClickListener
import router.Router

class MyPageClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        EventTracker.trackAppClick(
            "my_page",
            "我的",
            "buy_coins",
            "购买金币",
        )
        Router.navigate("/pay/sensors_scene/my_page") {
            put("title", "my_page")
            put("titleCn", "我的")
        }
        Router.open("/pay/buy_coin_new")
    }
}
