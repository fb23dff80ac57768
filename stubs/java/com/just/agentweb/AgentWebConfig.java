/*
 * Stand-in for AgentWeb's AgentWebConfig (com.just.agentweb, not served): the debug switch, which
 * also turns on the platform WebView's remote debugging.
 */
package com.just.agentweb;

import android.webkit.WebView;

public class AgentWebConfig {
    public static boolean DEBUG = false;

    public static void debug() {
        DEBUG = true;
        WebView.setWebContentsDebuggingEnabled(true);
    }
}
