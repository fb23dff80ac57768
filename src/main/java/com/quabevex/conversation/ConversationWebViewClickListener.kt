/*
 * Opens the member-level page from the config store in a title-less web view, adding a click
 * timestamp and the current conversation's target_uid to the URL.
 */
package com.quabevex.conversation

import android.view.View
import com.core.common.listeners.NoDoubleClickListener
import app.config3.ConfigManager
import router.Router

class ConversationWebViewClickListener(private val fragment: ConversationFragment) :
    NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // Picks "&" if the URL already has a query, so "page?a=1" becomes "page?a=1&__t=…", and
        // "page" becomes "page?__t=…".
        val pair = if (ConfigManager.requireConfigStore().memberSetConstant.level.contains("?")) "&" else "?"
        val timeStamp = System.currentTimeMillis()
        // If the fragment's conversation is null, the string template writes the text "null" as
        // target_id.
        val uri =
            "${ConfigManager.requireConfigStore().memberSetConstant.level}${pair}__t=${timeStamp}&target_id=${fragment.conversation?.target_uid}"

        Router.open(
            "/webview",
            "no_title" to true,
            "url" to uri,
            "from_page" to "消息页面"
        )
    }
}
