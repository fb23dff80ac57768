/*
 * Opens the member-level page from the config store in a title-less web view, adding a timestamp
 * that changes on each click.
 */
package com.quabevex.conversation

import android.view.View
import com.core.common.listeners.NoDoubleClickListener
import app.config3.ConfigManager
import router.Router

class WebViewClickListener : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        // Adds "&" if the URL already contains "?" and "?" otherwise, so the __t parameter always
        // joins a valid query string.
        val pair = if (ConfigManager.requireConfigStore().memberSetConstant.level.contains("?")) "&" else "?"
        val timeStamp = System.currentTimeMillis()
        val uri = "${ConfigManager.requireConfigStore().memberSetConstant.level}${pair}__t=$timeStamp"
        Router.open(
            "/webview",
            "no_title" to true,
            "url" to uri,
            "from_page" to "消息页面"
        )
    }
}
