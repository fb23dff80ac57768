/*
 * Opens the "/webview" route with no title at the configured level URL plus a "__t" millisecond
 * timestamp, and tags the source page.
 */
package com.member.detail

import android.view.View
import app.config3.ConfigManager
import com.core.uikit.emoji.utils.NoDoubleClickListener
import router.Router

/**
 * 跳转 WebView，并在链接后追加时间戳参数。
 */
internal class WebViewClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // Uses "&" if the URL already contains "?": "page?a=1" becomes "page?a=1&__t=<ms>" and
        // "page" becomes "page?__t=<ms>".
        val separator = if (ConfigManager.requireConfigStore().memberSetConstant.level.contains("?")) "&" else "?"
        val url = ConfigManager.requireConfigStore().memberSetConstant.level + separator + "__t=" + System.currentTimeMillis()
        Router.navigateWithParams(
            "/webview",
            Pair("no_title", true),
            Pair("url", url),
            Pair("from_page", "个人主页"),
        )
    }
}
