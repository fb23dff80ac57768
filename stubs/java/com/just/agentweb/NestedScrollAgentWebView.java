/*
 * Stand-in for AgentWeb's NestedScrollAgentWebView (com.just.agentweb, not served): a WebView that
 * takes part in nested scrolling, so a sheet around it scrolls with the page.
 */
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

public class NestedScrollAgentWebView extends WebView {
    public NestedScrollAgentWebView(Context context) {
        super(context);
        setNestedScrollingEnabled(true);
    }
}
